// Stand-in for the Ogury SDK's reward (a type only; PresageProvider.OguryProvider's probe).
package com.ogury.ad;

public class OguryReward {
}
