// Stand-in for the Inneractive (Fyber Marketplace) SDK's InneractiveFullscreenAdEventsListenerAdapter (a type only).
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenAdEventsListenerAdapter implements InneractiveFullscreenAdEventsListener {
}
