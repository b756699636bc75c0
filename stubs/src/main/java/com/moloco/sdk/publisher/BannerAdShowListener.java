// Stand-in for the Moloco SDK's BannerAdShowListener (a type only).
package com.moloco.sdk.publisher;

public interface BannerAdShowListener {
}
