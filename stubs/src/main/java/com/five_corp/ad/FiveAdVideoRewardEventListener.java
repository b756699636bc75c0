// Stand-in for the FiveAd SDK's FiveAdVideoRewardEventListener (a type only).
package com.five_corp.ad;

public interface FiveAdVideoRewardEventListener {
}
