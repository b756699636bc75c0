// Stand-in for the Moloco SDK's InterstitialAd (a type only).
package com.moloco.sdk.publisher;

public class InterstitialAd {
}
