// Stand-in for the Yandex Mobile Ads SDK's video playback listener (a type only).
package com.yandex.mobile.ads.video.playback;

public interface VideoAdPlaybackListener {
}
