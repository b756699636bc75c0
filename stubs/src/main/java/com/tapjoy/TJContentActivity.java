// Stand-in for the Tapjoy SDK's TJContentActivity (a type only).
package com.tapjoy;

import android.app.Activity;

public class TJContentActivity extends Activity {
}
