/*
 * Checks how WebViewHolder hooks into a WebView's clients. Setting a script-driven WebViewClient
 * makes the holder install its own callback, which passes each event to the script and then to the
 * client the app had set. A chrome client is wrapped only over one the app set, and only once.
 * script() logs the view, url and extra values each call gets.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.ironsource.adqualitysdk.sdk.bridge.Action;
import com.ironsource.adqualitysdk.sdk.bridge.Statement;
import com.ironsource.adqualitysdk.sdk.bridge.Result;
import com.ironsource.adqualitysdk.sdk.bridge.RuntimeContext;
import com.ironsource.adqualitysdk.sdk.bridge.Session;
import com.ironsource.adqualitysdk.sdk.bridge.WebViewBridge;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final WebView webView = new WebView(context);
    private final WebViewHolder holder = new WebViewHolder(webView);
    private final List<Object> log = new ArrayList<>();

    private Action script() {
        List<String> params = Arrays.asList("client", "view", "url", "extra");
        return new Action("page", params, new Statement() {
            @Override
            public Result handle(RuntimeContext context, Session session) {
                log.add(Arrays.asList(context.get("view"), context.get("url"), context.get("extra")));
                return new Result(null);
            }
        });
    }

    @Test
    public void bothTheAppsAndTheScriptsClientGetTheWebViewsCallbacks() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                log.add("app " + url);
            }
        });
        Session session = new Session(context, "tag", "id", null, new HashMap<>(), new HashMap<>(), null, null);
        // Arguments for newWebViewClient: two script functions, an extra-argument list whose "x"
        // arrives as the extra parameter, and false.
        List<Object> args = new ArrayList<>(Arrays.asList(script(), script(), Arrays.asList("x"), false));
        WebViewClient scripted = (WebViewClient) new WebViewBridge().newWebViewClient(session, args, new RuntimeContext(null));

        holder.setWebViewClient(scripted);

        assertTrue(holder.isClientSet());
        WebViewClient installed = WebViewBridge.getWebViewClient(new ArrayList<>(Arrays.asList(webView)));
        // The WebView's client is now the holder's callback, not the scripted client itself.
        assertSame(holder.getCallback(), installed);
        installed.onPageFinished(webView, "https://a");
        // One onPageFinished reaches the script first, with the WebView, the url and "x", and then
        // the app's client.
        assertEquals(Arrays.asList(Arrays.asList(webView, "https://a", "x"), "app https://a"), log);
    }

    @Test
    public void aChromeClientIsWrappedOnlyOverOneThatIsNotAWrapperAlready() {
        holder.setWebChromeClient(new WebChromeClient());
        // With no chrome client on the WebView there is nothing to wrap, so the holder leaves it
        // null.
        assertNull(webView.getWebChromeClient());

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                log.add("app " + progress);
            }
        });
        holder.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                log.add("added " + progress);
            }
        });
        WebChromeClient installed = webView.getWebChromeClient();
        assertTrue(installed instanceof WebChromeClientWrapper);
        holder.setWebChromeClient(new WebChromeClient());
        // Once the app has set a client, the holder installs a WebChromeClientWrapper; a later
        // call keeps that same wrapper on the WebView instead of wrapping it again.
        assertSame(installed, webView.getWebChromeClient());

        installed.onProgressChanged(webView, 40);
        // The wrapper calls the added client before the app's, giving "added 40" then "app 40".
        assertEquals(Arrays.asList("added 40", "app 40"), log);
    }
}
