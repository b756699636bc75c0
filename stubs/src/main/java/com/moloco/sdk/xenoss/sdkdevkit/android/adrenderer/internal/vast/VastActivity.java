// Stand-in for the Moloco SDK's VAST activity (a type only).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import android.app.Activity;

public class VastActivity extends Activity {
}
