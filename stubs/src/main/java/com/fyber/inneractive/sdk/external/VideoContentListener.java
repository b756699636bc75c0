// Stand-in for the Inneractive (Fyber Marketplace) SDK's video content listener (a type only).
package com.fyber.inneractive.sdk.external;

public interface VideoContentListener extends InneractiveContentController.EventsListener {
}
