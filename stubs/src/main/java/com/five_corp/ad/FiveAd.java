// Stand-in for the FiveAd SDK's entry class: its version and singleton.
package com.five_corp.ad;

public class FiveAd {
    private static final FiveAd singleton = new FiveAd();

    public static String getSdkSemanticVersion() {
        return "0.0.0-stub";
    }

    public static FiveAd getSingleton() {
        return singleton;
    }
}
