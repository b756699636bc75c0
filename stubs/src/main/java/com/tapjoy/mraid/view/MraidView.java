// Stand-in for the Tapjoy SDK's MRAID MraidView (a type only).
package com.tapjoy.mraid.view;

public class MraidView {
}
