// Stand-in for the Inneractive (Fyber Marketplace) SDK's ad manager: its version.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    public static String getVersion() {
        return "0.0.0-stub";
    }
}
