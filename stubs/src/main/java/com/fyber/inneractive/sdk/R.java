// Stand-in for the Inneractive (Fyber Marketplace) SDK's resource ids: the MRAID WebView's id (not final, so it is read at run time).
package com.fyber.inneractive.sdk;

public class R {
    public static class id {
        public static int inneractive_webview_mraid;
    }
}
