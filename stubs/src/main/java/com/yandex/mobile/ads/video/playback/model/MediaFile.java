// Stand-in for the Yandex Mobile Ads SDK's video media file.
package com.yandex.mobile.ads.video.playback.model;

public interface MediaFile {
    String getUrl();
}
