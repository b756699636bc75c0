// Stand-in for the Inneractive (Fyber Marketplace) SDK's InneractiveAdViewEventsListenerWithImpressionData (a type only).
package com.fyber.inneractive.sdk.external;

public interface InneractiveAdViewEventsListenerWithImpressionData {
}
