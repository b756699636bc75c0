// Stand-in for the Yandex Mobile Ads SDK's video event listener (a type only).
package com.yandex.mobile.ads.common;

public interface VideoEventListener {
}
