// Stand-in for the Tapjoy SDK's MRAID Browser (a type only).
package com.tapjoy.mraid.view;

public class Browser {
}
