// Stand-in for the Inneractive (Fyber Marketplace) SDK's content controller: its events listener.
package com.fyber.inneractive.sdk.external;

public class InneractiveContentController {
    protected EventsListener eventsListener;

    public void setEventsListener(EventsListener listener) {
        eventsListener = listener;
    }

    public interface EventsListener {
    }
}
