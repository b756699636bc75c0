/*
 * Sits between a WebView and its chrome client. Each notification goes to the added client first
 * and then to the original one. Where a method returns a value, only the original client's answer
 * goes back to the WebView. Methods that carry a result, callback, handler or message to answer
 * through, and the getters, reach only the original client.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

// Takes a WebView's chrome client's place: the added client sees each event first, then the original client gets it
// and gives the answer. Events that come with a handler to answer through go to the original client only.
public final class WebChromeClientWrapper extends WebChromeClient implements WebViewHooks.ClientWrapper {
    private final WebChromeClient original;
    private final WebChromeClient added;

    public WebChromeClientWrapper(WebChromeClient original, WebChromeClient added) {
        // A plain WebChromeClient stands in when there was no original client, so every forward
        // has a target and gets the default behavior.
        this.original = original != null ? original : new WebChromeClient();
        // added is not checked for null; every notifying method calls it unconditionally.
        this.added = added;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        added.onProgressChanged(view, newProgress);
        original.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        added.onReceivedTitle(view, title);
        original.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        added.onReceivedIcon(view, icon);
        original.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        added.onReceivedTouchIconUrl(view, url, precomposed);
        original.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onRequestFocus(WebView view) {
        added.onRequestFocus(view);
        original.onRequestFocus(view);
    }

    @Override
    public void onCloseWindow(WebView window) {
        added.onCloseWindow(window);
        original.onCloseWindow(window);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // The added client's return value is ignored; whether the console message counts as
        // handled is up to the original client.
        added.onConsoleMessage(consoleMessage);
        return original.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The callback goes only to the original client, so one client alone decides when the
        // custom view is dismissed.
        original.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        original.onHideCustomView();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Only one client may use resultMsg to send back a new WebView, so creating a window is
        // left to the original client.
        return original.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // A JsResult must be confirmed or cancelled once. Sending it to a single client keeps two
        // clients from both answering the dialog.
        return original.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return original.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return original.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return original.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Granting or denying through the callback stays with the original client, as does
        // handling of the later hide prompt.
        original.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        original.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // A PermissionRequest is granted or denied by one client, so the added client does not see
        // these requests.
        original.onPermissionRequest(request);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        original.onPermissionRequestCanceled(request);
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        // Returning true commits a client to calling filePathCallback, so only the original client
        // takes on that duty.
        return original.onShowFileChooser(view, filePathCallback, params);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // The getters return the original client's objects. The added client has no say in the
        // poster or the loading view.
        return original.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return original.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        original.getVisitedHistory(callback);
    }
}
