/*
 * Checks that YandexAdapter, built with an empty string, reports the version
 * MobileAds.getLibraryVersion() gives and resolves an unknown class name to null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.yandex.mobile.ads.common.MobileAds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YandexAdapterTest {
    @Test
    public void reportsTheSdksVersion() {
        assertEquals(MobileAds.getLibraryVersion(), new YandexAdapter("").getSdkVersion());
    }

    @Test
    public void unknownClassNamesResolveToNull() {
        assertNull(new YandexAdapter("").resolveClass("com.example.Unknown"));
    }
}
