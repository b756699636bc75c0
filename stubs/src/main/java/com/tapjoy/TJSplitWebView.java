// Stand-in for the Tapjoy SDK's split web view: its last URL.
package com.tapjoy;

import android.content.Context;
import android.view.View;

public class TJSplitWebView extends View {
    private String lastUrl;

    public TJSplitWebView(Context context) {
        super(context);
    }

    public String getLastUrl() {
        return lastUrl;
    }
}
