package com.ironsource.adqualitysdk.sdk.internal;

// The hooks that the library puts into a WebView.
public final class WebViewHooks {
    private WebViewHooks() {
    }

    // A client installed in a WebView in place of the client it had, passing the WebView's callbacks to that client
    // and to the library's.
    public interface ClientWrapper {
    }
}
