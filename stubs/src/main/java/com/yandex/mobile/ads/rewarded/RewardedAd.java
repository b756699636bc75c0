// Stand-in for the Yandex Mobile Ads SDK's rewarded ad: its info and event listener.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdInfo;

public class RewardedAd {
    private AdInfo info;
    private RewardedAdEventListener listener;

    public AdInfo getInfo() {
        return info;
    }

    public void setAdEventListener(RewardedAdEventListener rewardedAdEventListener) {
        listener = rewardedAdEventListener;
    }
}
