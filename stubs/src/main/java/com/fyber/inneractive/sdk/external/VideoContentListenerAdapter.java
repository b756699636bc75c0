// Stand-in for the Inneractive (Fyber Marketplace) SDK's video content listener adapter (a type only).
package com.fyber.inneractive.sdk.external;

public class VideoContentListenerAdapter implements VideoContentListener {
}
