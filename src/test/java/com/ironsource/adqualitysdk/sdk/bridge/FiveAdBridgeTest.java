/*
 * Checks that FiveAdBridge reports the same version string as FiveAd.getSdkSemanticVersion, and
 * that its resolveClass gives null for a class name that cannot be found.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.five_corp.ad.FiveAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FiveAdBridgeTest {
    @Test
    public void reportsTheSdksVersion() {
        assertEquals(FiveAd.getSdkSemanticVersion(), new FiveAdBridge("").getSdkVersion());
    }

    @Test
    public void unknownClassNamesResolveToNull() {
        assertNull(new FiveAdBridge("").resolveClass("com.example.Unknown"));
    }
}
