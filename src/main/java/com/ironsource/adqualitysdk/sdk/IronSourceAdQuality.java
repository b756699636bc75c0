/*
 * Holds the library's version string, which getSDKVersion returns; the private constructor means
 * no instances are ever made.
 */
package com.ironsource.adqualitysdk.sdk;

// The library's entry class.
public final class IronSourceAdQuality {
    private static final String VERSION = "1.0";

    private IronSourceAdQuality() {
    }

    public static String getSDKVersion() {
        return VERSION;
    }
}
