// Stand-in for the Tapjoy SDK's TJWebView (a type only).
package com.tapjoy;

public class TJWebView {
}
