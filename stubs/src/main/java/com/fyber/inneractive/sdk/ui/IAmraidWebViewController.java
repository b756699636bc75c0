// Stand-in for the Inneractive (Fyber Marketplace) SDK's MRAID WebView controller (a type only).
package com.fyber.inneractive.sdk.ui;

public class IAmraidWebViewController {
}
