// Stand-in for the Tapjoy SDK's TJAdUnitActivity (a type only).
package com.tapjoy;

import android.app.Activity;

public class TJAdUnitActivity extends Activity {
}
