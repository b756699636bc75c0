// Stand-in for the FiveAd SDK's FiveAdVideoReward (a type only).
package com.five_corp.ad;

public class FiveAdVideoReward {
}
