// Stand-in for the FiveAd SDK's ad activity (a type only).
package com.five_corp.ad;

import android.app.Activity;

public class AdActivity extends Activity {
}
