// Stand-in for the Yandex Mobile Ads SDK's ad activity (a type only).
package com.yandex.mobile.ads.common;

import android.app.Activity;

public class AdActivity extends Activity {
}
