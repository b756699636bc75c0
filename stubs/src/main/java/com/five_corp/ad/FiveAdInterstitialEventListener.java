// Stand-in for the FiveAd SDK's FiveAdInterstitialEventListener (a type only).
package com.five_corp.ad;

public interface FiveAdInterstitialEventListener {
}
