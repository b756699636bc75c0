// Stand-in for the Yandex Mobile Ads SDK's banner view: its event listener.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.view.View;

public class BannerAdView extends View {
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setBannerAdEventListener(BannerAdEventListener bannerAdEventListener) {
        listener = bannerAdEventListener;
    }
}
