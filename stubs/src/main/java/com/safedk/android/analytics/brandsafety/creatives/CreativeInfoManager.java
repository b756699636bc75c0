// Stands in for SafeDK's CreativeInfoManager (com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager):
// the hook told of a finished video; the stand-in has no SDK to tell.
package com.safedk.android.analytics.brandsafety.creatives;

import android.media.MediaPlayer;

public final class CreativeInfoManager {
    private CreativeInfoManager() {
    }

    public static void onVideoCompleted(String sdkPackage, MediaPlayer player, String source) {
    }
}
