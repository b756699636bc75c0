// Stand-in for the Yandex Mobile Ads SDK's interstitial ad: its info and event listener.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdInfo;

public class InterstitialAd {
    private AdInfo info;
    private InterstitialAdEventListener listener;

    public AdInfo getInfo() {
        return info;
    }

    public void setAdEventListener(InterstitialAdEventListener interstitialAdEventListener) {
        listener = interstitialAdEventListener;
    }
}
