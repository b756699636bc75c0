// Stand-in for the Inneractive (Fyber Marketplace) SDK's fullscreen video content controller: its events listener.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController extends InneractiveContentController {
    public EventsListener getEventsListener() {
        return eventsListener;
    }
}
