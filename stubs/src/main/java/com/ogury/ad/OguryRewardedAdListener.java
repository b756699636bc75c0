// Stand-in for the Ogury SDK's OguryRewardedAdListener (a type only).
package com.ogury.ad;

public interface OguryRewardedAdListener {
}
