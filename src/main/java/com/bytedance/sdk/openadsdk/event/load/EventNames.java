/*
 * Event-name strings, each built at runtime by joining the gy.vu() prefix and suffixes with
 * underscores.
 */
package com.bytedance.sdk.openadsdk.event.load;

import com.bytedance.sdk.openadsdk.utils.gy;

public class EventNames {

    /**
     * Interface fields are implicitly static final, computed once when LoadEvents initializes.
     */
    public interface LoadEvents {
        String loadStart = String.join("_", gy.vu(), "load_start");
        String loadFinish = String.join("_", gy.vu(), "load_finish");
        String loadUrl = String.join("_", gy.vu(), "load_url");
        String baseName = String.join("_", gy.vu(), gy.koa());
        /**
         * The same two parts as baseName, plus a third suffix.
         */
        String showEvent = String.join("_", gy.vu(), gy.koa(), "show");
        String progressEvent = String.join("_", gy.vu(), gy.koa(), "progress");
    }

}
