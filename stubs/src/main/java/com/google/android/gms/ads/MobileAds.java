// Stand-in for the Google Mobile Ads SDK's entry class (GoogleMobileAdsInfo's probe).
package com.google.android.gms.ads;

public class MobileAds {
}
