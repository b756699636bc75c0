// Stand-in for the Inneractive (Fyber Marketplace) SDK's InneractiveFullscreenAdEventsListener (a type only).
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullscreenAdEventsListener {
}
