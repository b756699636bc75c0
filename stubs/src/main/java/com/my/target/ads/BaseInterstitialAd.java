// Stand-in for the myTarget SDK's BaseInterstitialAd (a type only).
package com.my.target.ads;

public class BaseInterstitialAd {
}
