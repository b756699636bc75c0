// Stand-in for the Yandex Mobile Ads SDK's ad info: the ad unit id.
package com.yandex.mobile.ads.common;

public class AdInfo {
    private String adUnitId;

    public String getAdUnitId() {
        return adUnitId;
    }
}
