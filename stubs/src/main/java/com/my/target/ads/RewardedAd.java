// Stand-in for the myTarget SDK's RewardedAd (a type only).
package com.my.target.ads;

public class RewardedAd extends BaseInterstitialAd {
    public interface RewardedAdListener {
    }
}
