/*
 * Keeps weak references to one WebView and to the WebViewClient wrapper installed on it, so this
 * holder keeps neither of them alive. setWebViewClient reads the view's current client, wraps it
 * together with a new one, installs the wrapper and records success in clientSet, which
 * isClientSet reports. setWebChromeClient does the same for the chrome client, but only when one
 * is already set and is not yet a wrapper. Errors go to ErrorReporter with texts from
 * decodeString, which maps reversed input through a static table while holding
 * ReverseTableState.LOCK.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.os.Process;
import android.text.AndroidCharacter;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState;
import com.ironsource.adqualitysdk.sdk.bridge.ErrorReporter;

import java.lang.ref.WeakReference;

/**
 * Wrapper for WebView with {@link WebViewHooks.ClientWrapper} reference to current WebViewClient wrapper.
 */
public final class WebViewHolder {

    /**
     * Once the view is garbage collected, getWebView returns null and both setters return without
     * touching the view.
     */
    private WeakReference<WebView> webViewRef;
    /**
     * Assigned before the wrapper is installed on the view, so it can point to a wrapper even when
     * installation then throws and clientSet is false.
     */
    private WeakReference<WebViewHooks.ClientWrapper> callbackRef;
    /**
     * False after construction, after a collected view and after a failed attempt. It is true only
     * when the latest setWebViewClient call installed its wrapper.
     */
    private boolean clientSet;

    public WebViewHolder(WebView view) {
        webViewRef = new WeakReference<>(view);
    }

    /**
     * Holds current WebViewClient callback
     *
     * @param client new WebViewClient callback
     */
    private void setCallback(WebViewHooks.ClientWrapper client) {
        callbackRef = new WeakReference<>(client);
    }

    /**
     * Creates a weak reference to the callback without keeping it
     *
     * @param client callback to reference
     */
    private static void holdCallbackStatic(WebViewHooks.ClientWrapper client) {
        WeakReference<WebViewHooks.ClientWrapper> wc = new WeakReference<>(client);
    }

    /**
     * Returns current WebViewClient callback or null when not set
     *
     * @return current callback
     */
    public final WebViewHooks.ClientWrapper getCallback() {
        // Null before any setWebViewClient wrap, and also once the wrapper has been garbage
        // collected.
        if (callbackRef == null) {
            return null;
        }
        return callbackRef.get();
    }

    /**
     * Returns current WebView
     *
     * @return WebView instance being held
     */
    public final WebView getWebView() {
        // Null once the view has been collected, so every caller has to check the result.
        return webViewRef.get();
    }

    /**
     * Wraps the WebView's current WebViewClient together with the given one
     *
     * @param client WebViewClient callback
     */
    public final void setWebViewClient(WebViewClient client) {
        WebView webView = getWebView();
        if (webView == null) {
            clientSet = false;
            return;
        }
        try {
            // The client currently set on the view becomes the inner client of the wrapper, next
            // to the given one. Each call wraps whatever client is present at that moment.
            WebViewClient original = WebViewClients.getWebViewClient(webView);
            WebViewClientWrapper webViewClientWrapper = new WebViewClientWrapper(original, client);
            // The wrapper is recorded before it is installed, so getCallback refers to it as soon
            // as the view uses it.
            setCallback(webViewClientWrapper);
            webView.setWebViewClient(webViewClientWrapper);
            clientSet = true;
        } catch (Exception e) {
            // An exception from the lookup, the wrapping or the installation is reported rather
            // than thrown. clientSet is then cleared so that isClientSet reflects the failure.
            ErrorReporter.report(decodeString(null, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, null, "").intern(), decodeString(null, View.MeasureSpec.getSize(0) + 127, null, "").intern(), e, false);
            clientSet = false;
        }
    }

    /**
     * Wraps the WebView's current WebChromeClient together with the given one
     *
     * @param client WebChromeClient callback
     */
    public final void setWebChromeClient(WebChromeClient client) {
        WebView webView = getWebView();
        if (webView == null) {
            return;
        }
        try {
            WebChromeClient original = WebViewClients.getWebChromeClient(webView);
            // Nothing is installed when the view has no chrome client. A client that is already a
            // WebChromeClientWrapper is left in place, so repeated calls do not nest wrappers.
            if (null != original) {
                if (!(original instanceof WebChromeClientWrapper)) {
                    WebChromeClientWrapper webChromeClientWrapper = new WebChromeClientWrapper(original, client);
                    holdCallbackStatic(webChromeClientWrapper);
                    webView.setWebChromeClient(webChromeClientWrapper);
                }
            }
        } catch (Exception e) {
            // Failures here are only reported; unlike setWebViewClient, no field records the
            // outcome.
            ErrorReporter.report(decodeString(null, 175 - AndroidCharacter.getMirror('0'), null, "").intern(), decodeString(null, 127 - (Process.getThreadPriority(0) + 20 >> 6), null, "").intern(), e, false);
        }
    }

    /**
     * Whether the last setWebViewClient call installed its wrapper
     */
    public final boolean isClientSet() {
        return clientSet;
    }

    /**
     * Table and flags used to decode obfuscated string constants
     */
    private static char[] table = {};
    /**
     * Subtracted from every table entry read by decodeString.
     */
    private static int key = 129;
    /**
     * Used only when flagB is false: it selects the characters of input, otherwise the int array
     * is used.
     */
    private static boolean flagA = true;
    /**
     * When true, the bytes of salt are the source and both other arguments are ignored.
     */
    private static boolean flagB = true;
    /**
     * Produces one character per source element, read in reverse order. Each character is the
     * table entry at the element adjusted by offset, minus key. For a three-element source, output
     * index 0 reads element 2, and with key 129 a table entry of 200 yields character 71.
     */
    private static String decodeString(String input, int offset, int[] arr, String salt) {
        try {
            
            byte[] saltBytes;
            if (salt != null) {
                saltBytes = salt.getBytes("");
            } else {
                saltBytes = null;
            }
            char[] inp;
            if (input != null) {
                inp = input.toCharArray();
            } else {
                inp = null;
            }
            // The length and index are static ReverseTableState fields shared by all calls, so the
            // lock keeps concurrent decodes from corrupting each other.
            synchronized(ReverseTableState.LOCK) {
                char[] tab = table;
                int k = key;
                
                char[] buf;
                if (flagB) {
                    ReverseTableState.length = saltBytes.length;
                    buf = new char[ReverseTableState.length];
                    ReverseTableState.index = 0;
                    while (ReverseTableState.index < ReverseTableState.length) {
                        // On this path offset is added, so a byte of 5 with offset 127 reads
                        // tab[132]. Bytes are signed, so negative values reach lower indices.
                        buf[ReverseTableState.index] = (char)(tab[saltBytes[ReverseTableState.length - 1 - ReverseTableState.index] + offset] - k);
                        ReverseTableState.index++;
                    }
                } else {
                    if (flagA) {
                        ReverseTableState.length = inp.length;
                        buf = new char[ReverseTableState.length];
                        ReverseTableState.index = 0;
                        while (ReverseTableState.index < ReverseTableState.length) {
                            // On the input and array paths offset is subtracted instead of added.
                            buf[ReverseTableState.index] = (char)(tab[inp[ReverseTableState.length - 1 - ReverseTableState.index] - offset] - k);
                            ReverseTableState.index++;
                        }
                    } else {
                        ReverseTableState.length = arr.length;
                        buf = new char[ReverseTableState.length];
                        ReverseTableState.index = 0;
                        while (ReverseTableState.index < ReverseTableState.length) {
                            buf[ReverseTableState.index] = (char)(tab[arr[ReverseTableState.length - 1 - ReverseTableState.index] - offset] - k);
                            ReverseTableState.index++;
                        }
                    }
                }
                return new String(buf);
            }
        } catch (Throwable t) {
            // Any Throwable, including a checked one from getBytes, is thrown again unchanged
            // through rethrow rather than wrapped.
            throw rethrow(t);
        }
    }

    /**
     * The cast to the type parameter T is unchecked, so the compiler accepts throwing a checked
     * exception without declaring it. The RuntimeException return type lets callers write throw
     * rethrow(t), so the compiler treats the call as ending the method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
}
