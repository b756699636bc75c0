/*
 * Checks that TapjoyPlacementBridge, built with an empty string, reports the version
 * Tapjoy.getVersion() gives and resolves an unknown class name to null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tapjoy.Tapjoy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TapjoyPlacementBridgeTest {
    @Test
    public void reportsTheSdksVersion() {
        assertEquals(Tapjoy.getVersion(), new TapjoyPlacementBridge("").getSdkVersion());
    }

    @Test
    public void unknownClassNamesResolveToNull() {
        assertNull(new TapjoyPlacementBridge("").resolveClass("com.example.Unknown"));
    }
}
