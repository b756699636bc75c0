// Stand-in for the Yandex Mobile Ads SDK's interstitial event listener (a type only).
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAdEventListener {
}
