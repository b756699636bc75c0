// Stand-in for the Moloco SDK's InterstitialAdShowListener (a type only).
package com.moloco.sdk.publisher;

public interface InterstitialAdShowListener {
}
