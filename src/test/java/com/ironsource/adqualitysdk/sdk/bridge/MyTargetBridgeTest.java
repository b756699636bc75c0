/*
 * Checks that MyTargetBridge reads a Reward's type field, and that resolveClass gives null for an
 * unknown class name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.my.target.ads.Reward;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTargetBridgeTest {
    @Test
    public void readsARewardsType() {
        Reward reward = new Reward();
        // type is a public field, set directly without going through the SDK.
        reward.type = "coins";
        assertEquals("coins", MyTargetBridge.readRewardType(reward));
    }

    @Test
    public void unknownClassNamesResolveToNull() {
        assertNull(new MyTargetBridge("").resolveClass("com.example.Unknown"));
    }
}
