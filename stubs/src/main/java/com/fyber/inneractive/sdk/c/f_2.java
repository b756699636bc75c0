// Stand-in for the Inneractive (Fyber Marketplace) SDK's ad content: click-through URL, fullscreen and video flags.
package com.fyber.inneractive.sdk.c;

public class f_2 {
    private String clickThroughUrl;
    private boolean fullscreenAd;
    private boolean videoAd;

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public boolean isFullscreenAd() {
        return fullscreenAd;
    }

    public boolean isVideoAd() {
        return videoAd;
    }
}
