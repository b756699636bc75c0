// Stand-in for the Yandex Mobile Ads SDK's rewarded event listener (a type only).
package com.yandex.mobile.ads.rewarded;

public interface RewardedAdEventListener {
}
