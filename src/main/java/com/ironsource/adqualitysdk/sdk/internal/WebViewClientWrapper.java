/*
 * Sits between a WebView and its WebViewClient. Page, resource, error and navigation notifications
 * go to the added client and then to the original one. Where a decision is returned, only the
 * original client's decision goes back to the WebView. Requests that carry a handler, callback or
 * message for the answer reach only the original client.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Takes a WebView's client's place: the added client sees each event first, then the original client (a plain
// WebViewClient when the WebView had none) gets it and gives the answer. Events that come with a handler to answer
// through go to the original client only.
public final class WebViewClientWrapper extends WebViewClient implements WebViewHooks.ClientWrapper {
    private final WebViewClient original;
    private final WebViewClient added;

    public WebViewClientWrapper(WebViewClient original, WebViewClient added) {
        // Falling back to a plain WebViewClient keeps default behavior when the WebView had no
        // client before.
        this.original = original != null ? original : new WebViewClient();
        this.added = added;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The added client's verdict is dropped, so it can see navigations but cannot cancel or
        // redirect them.
        added.shouldOverrideUrlLoading(view, request);
        return original.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        added.onPageStarted(view, url, favicon);
        original.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        added.onPageFinished(view, url);
        original.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        added.onLoadResource(view, url);
        original.onLoadResource(view, url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        added.onPageCommitVisible(view, url);
        original.onPageCommitVisible(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Any response built by the added client is thrown away. It can only observe requests; the
        // original client decides whether a response replaces the network load.
        added.shouldInterceptRequest(view, request);
        return original.shouldInterceptRequest(view, request);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        added.onReceivedError(view, request, error);
        original.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        added.onReceivedHttpError(view, request, response);
        original.onReceivedHttpError(view, request, response);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        added.doUpdateVisitedHistory(view, url, isReload);
        original.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        added.onScaleChanged(view, oldScale, newScale);
        original.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        added.onReceivedLoginRequest(view, realm, account, args);
        original.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // The added client learns of the crash, but only the original client's return value tells
        // the WebView whether it was handled.
        added.onRenderProcessGone(view, detail);
        return original.onRenderProcessGone(view, detail);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Only one client may send either dontResend or resend, so the choice stays with the
        // original client.
        original.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The SslErrorHandler must be told proceed or cancel by exactly one client; the added
        // client never sees SSL errors.
        original.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        original.onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // The auth handler is answered by the original client alone, so credentials are never
        // supplied twice.
        original.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        // The SafeBrowsingResponse callback is likewise left to the original client only.
        original.onSafeBrowsingHit(view, request, threatType, callback);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        // Key events skip the added client entirely, so it cannot take keys away from the page or
        // the app.
        return original.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        original.onUnhandledKeyEvent(view, event);
    }
}
