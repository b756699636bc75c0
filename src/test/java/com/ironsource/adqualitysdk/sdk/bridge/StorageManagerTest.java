/*
 * Checks that StorageManager entries outlive the instance that wrote them: a new instance on the
 * same tag and name reads, counts, lists and removes them by key prefix, while another name gives
 * a separate store.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savesReadsCountsAndRemovesByPrefixAcrossInstances() {
        StorageManager storage = new StorageManager(context, "tag", "events");
        storage.save("ev.1", "one");
        storage.save("ev.2", "two");
        storage.save("other", "three");

        StorageManager again = new StorageManager(context, "tag", "events");
        assertEquals("one", again.getString("ev.1"));
        assertEquals(2, again.getCount("ev."));
        // The second argument caps the entries returned: 1 gives one of the two "ev." keys and 10
        // gives both; "other" never matches the prefix.
        HashMap<String, String> some = again.getMap("ev.", 1);
        assertEquals(1, some.size());
        assertEquals(2, again.getMap("ev.", 10).size());

        again.remove("ev.1");
        assertNull(storage.getString("ev.1"));
        assertEquals(1, storage.getCount("ev."));
        assertNull(new StorageManager(context, "tag", "other").getString("ev.2"));
    }
}
