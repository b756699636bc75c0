/*
 * Checks that OguryBridge reports the version string from Ogury.getSdkVersion, and that
 * resolveClass gives null for a class name that cannot be found.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ogury.sdk.Ogury;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OguryBridgeTest {
    @Test
    public void reportsTheSdksVersion() {
        assertEquals(Ogury.getSdkVersion(), new OguryBridge("").getSdkVersion());
    }

    @Test
    public void unknownClassNamesResolveToNull() {
        assertNull(new OguryBridge("").resolveClass("com.example.Unknown"));
    }
}
