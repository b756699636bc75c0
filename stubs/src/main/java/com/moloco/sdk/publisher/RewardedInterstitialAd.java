// Stand-in for the Moloco SDK's RewardedInterstitialAd (a type only).
package com.moloco.sdk.publisher;

public class RewardedInterstitialAd {
}
