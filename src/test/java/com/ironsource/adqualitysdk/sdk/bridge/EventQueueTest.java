/*
 * Saves three values straight into StorageManager, runs EventQueue's FetchEventsTask and idles the
 * main looper before checking what reached the callback. Only the value that both parses and sits
 * under the queue's "ev." prefix comes back, with its stored name and JSON unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EventQueueTest {

    @Test
    public void fetchedEventsKeepTheNameTheyWereStoredUnderAndBadEntriesAreSkipped() throws Exception {
        StorageManager storage = new StorageManager(RuntimeEnvironment.getApplication(), "tag", "queue");
        EventQueue queue = new EventQueue("ev.", "ev.", storage);
        Event event = new Event(new JSONObject().put("a", "x/y").put("n", 1.5));
        // The two events differ only in n and must get different names, so the final name check
        // would catch a fetched event whose n was lost.
        assertNotEquals(event.getName(), new Event(new JSONObject().put("a", "x/y")).getName());
        storage.save(queue.withPrefix(event.getName()), event.toJson().toString());
        // This key has the prefix but its value is not valid JSON, so the fetch must skip it.
        storage.save(queue.withPrefix("bad"), "{not json");
        // This value is valid JSON but its key lacks the prefix, so it is outside the queue.
        storage.save("other", event.toJson().toString());

        List<Event> fetched = new ArrayList<>();
        queue.new FetchEventsTask(10, fetched::addAll).run();
        ShadowLooper.idleMainLooper();

        // Only one of the three saved values comes back, although the limit of 10 would allow
        // more.
        assertEquals(1, fetched.size());
        assertEquals(event.getName(), fetched.get(0).getName());
        assertEquals(event.toJson().toString(), fetched.get(0).toJson().toString());
    }
}
