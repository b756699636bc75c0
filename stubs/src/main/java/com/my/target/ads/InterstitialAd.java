// Stand-in for the myTarget SDK's InterstitialAd (a type only).
package com.my.target.ads;

public class InterstitialAd extends BaseInterstitialAd {
    public interface InterstitialAdListener {
    }
}
