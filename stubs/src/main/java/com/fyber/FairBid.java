// Stand-in for the FairBid SDK's entry class: its start check and its ads config.
package com.fyber;

public class FairBid {
    private static boolean started;

    public static boolean assertStarted() {
        return started;
    }

    public static class AdsConfig {
        public String appId;
        public String store;
    }
}
