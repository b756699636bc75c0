// Stand-in for the Yandex Mobile Ads SDK's reward data (a type only).
package com.monetization.ads.base.model.reward;

public class RewardData {
}
