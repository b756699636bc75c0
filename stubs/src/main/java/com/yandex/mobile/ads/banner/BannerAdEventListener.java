// Stand-in for the Yandex Mobile Ads SDK's banner event listener (a type only).
package com.yandex.mobile.ads.banner;

public interface BannerAdEventListener {
}
