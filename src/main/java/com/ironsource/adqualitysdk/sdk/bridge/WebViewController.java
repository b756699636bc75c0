/*
 * Runs a fixed script in one WebView without keeping that WebView alive. The instance is built
 * through create, and invoke runs the script on each call until dispose is called or the WebView
 * is collected.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

// Runs a script in a WebView while the WebView lives and until disposed.
public final class WebViewController {
    /**
     * The reference is weak, so this controller does not stop the WebView from being garbage
     * collected; after collection, invoke finds null.
     */
    private final WeakReference<WebView> webViewRef;
    private final String script;

    private WebViewController(WebView webView, String script) {
        this.webViewRef = new WeakReference<>(webView);
        this.script = script;
    }

    static WebViewController create(WebView webView, String script) {
        return new WebViewController(webView, script);
    }

    /**
     * Does nothing once the WebView is gone or dispose has run. The null callback means the
     * script's result is dropped.
     */
    void invoke() {
        WebView webView = webViewRef.get();
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }

    /**
     * Clearing the reference makes every later invoke a no-op; there is no way to point the
     * controller at the WebView again.
     */
    void dispose() {
        webViewRef.clear();
    }
}
