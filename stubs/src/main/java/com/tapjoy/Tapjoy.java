// Stand-in for the Tapjoy SDK's entry class: its version.
package com.tapjoy;

public class Tapjoy {
    public static String getVersion() {
        return "0.0.0-stub";
    }
}
