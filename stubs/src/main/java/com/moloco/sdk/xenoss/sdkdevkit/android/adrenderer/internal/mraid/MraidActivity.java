// Stand-in for the Moloco SDK's MRAID activity (a type only).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import android.app.Activity;

public class MraidActivity extends Activity {
}
