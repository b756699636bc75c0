// Stand-in for the Ogury SDK's interstitial ad: its listener.
package com.ogury.ad;

public class OguryInterstitialAd {
    private OguryInterstitialAdListener listener;

    public void setListener(OguryInterstitialAdListener interstitialAdListener) {
        listener = interstitialAdListener;
    }
}
