// Stand-in for the Yandex Mobile Ads SDK's ad request (a type only).
package com.yandex.mobile.ads.common;

public class AdRequest {
}
