// Stand-in for the Moloco SDK's MolocoAd (a type only).
package com.moloco.sdk.publisher;

public class MolocoAd {
}
