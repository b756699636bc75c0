// Stand-in for the Yandex Mobile Ads SDK's entry class: the library version.
package com.yandex.mobile.ads.common;

public class MobileAds {
    public static String getLibraryVersion() {
        return "0.0.0-stub";
    }
}
