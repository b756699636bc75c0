// Stand-in for the Yandex Mobile Ads SDK's ad type (a type only).
package com.yandex.mobile.ads.common;

public enum AdType {
}
