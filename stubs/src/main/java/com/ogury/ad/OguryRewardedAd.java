// Stand-in for the Ogury SDK's rewarded ad: its listener.
package com.ogury.ad;

public class OguryRewardedAd {
    private OguryRewardedAdListener listener;

    public void setListener(OguryRewardedAdListener rewardedAdListener) {
        listener = rewardedAdListener;
    }
}
