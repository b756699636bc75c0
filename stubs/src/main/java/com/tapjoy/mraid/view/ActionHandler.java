// Stand-in for the Tapjoy SDK's MRAID ActionHandler (a type only).
package com.tapjoy.mraid.view;

public class ActionHandler {
}
