// Stand-in for the Ogury SDK's OguryInterstitialAdListener (a type only).
package com.ogury.ad;

public interface OguryInterstitialAdListener {
}
