/*
 * Checks that the load event names in EventNames.LoadEvents are built from the strings gy.vu() and
 * gy.koa() joined with underscores. The three load events use only the prefix, while base name,
 * show and progress build on prefix plus gy.koa().
 */
package com.bytedance.sdk.openadsdk.event.load;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.utils.gy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventNamesTest {
    @Test
    public void loadEventNamesJoinTheSdksPartsWithUnderscores() {
        // The expected names are built at runtime from the same gy calls, so the test holds
        // whatever those calls return.
        String prefix = gy.vu() + "_";
        // If gy.vu() gives "a" and gy.koa() gives "b", base is "a_b" and the show event is
        // "a_b_show".
        String base = prefix + gy.koa();
        assertEquals(prefix + "load_start", EventNames.LoadEvents.loadStart);
        assertEquals(prefix + "load_finish", EventNames.LoadEvents.loadFinish);
        assertEquals(prefix + "load_url", EventNames.LoadEvents.loadUrl);
        assertEquals(base, EventNames.LoadEvents.baseName);
        assertEquals(base + "_show", EventNames.LoadEvents.showEvent);
        assertEquals(base + "_progress", EventNames.LoadEvents.progressEvent);
    }
}
