// Stand-in for the Ogury SDK's entry class: its version.
package com.ogury.sdk;

public class Ogury {
    public static String getSdkVersion() {
        return "0.0.0-stub";
    }
}
