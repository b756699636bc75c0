// Stand-in for the Inneractive (Fyber Marketplace) SDK's internal browser activity (a type only).
package com.fyber.inneractive.sdk.activities;

import android.app.Activity;

public class InneractiveInternalBrowserActivity extends Activity {
    public interface InternalBrowserListener {
    }
}
