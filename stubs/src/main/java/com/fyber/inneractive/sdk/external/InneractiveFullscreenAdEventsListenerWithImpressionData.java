// Stand-in for the Inneractive (Fyber Marketplace) SDK's InneractiveFullscreenAdEventsListenerWithImpressionData (a type only).
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullscreenAdEventsListenerWithImpressionData {
}
