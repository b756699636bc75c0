// Stand-in for the Moloco SDK's RewardedInterstitialAdShowListener (a type only).
package com.moloco.sdk.publisher;

public interface RewardedInterstitialAdShowListener {
}
