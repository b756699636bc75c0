// Stand-in for the FiveAd SDK's FiveAdInterstitial (a type only).
package com.five_corp.ad;

public class FiveAdInterstitial {
}
