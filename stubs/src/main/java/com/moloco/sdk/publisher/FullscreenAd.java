// Stand-in for the Moloco SDK's FullscreenAd (a type only).
package com.moloco.sdk.publisher;

public class FullscreenAd {
}
