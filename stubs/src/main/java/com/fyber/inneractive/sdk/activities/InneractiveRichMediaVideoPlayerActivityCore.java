// Stand-in for the Inneractive (Fyber Marketplace) SDK's rich media video player activity (a type only).
package com.fyber.inneractive.sdk.activities;

import android.app.Activity;

public class InneractiveRichMediaVideoPlayerActivityCore extends Activity {
}
