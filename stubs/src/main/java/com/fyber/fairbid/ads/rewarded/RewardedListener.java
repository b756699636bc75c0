// Stand-in for the FairBid SDK's rewarded listener (a type only).
package com.fyber.fairbid.ads.rewarded;

public interface RewardedListener {
}
