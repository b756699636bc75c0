// Stand-in for the Ogury SDK's interstitial activity (a type only).
package com.ogury.ad.interstitial.ui;

import android.app.Activity;

public class InterstitialActivity extends Activity {
}
