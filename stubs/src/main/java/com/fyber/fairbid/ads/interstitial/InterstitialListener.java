// Stand-in for the FairBid SDK's interstitial listener (a type only).
package com.fyber.fairbid.ads.interstitial;

public interface InterstitialListener {
}
