// Stand-in for the myTarget SDK's MyTargetActivity (a type only).
package com.my.target.common;

import android.app.Activity;

public class MyTargetActivity extends Activity {
    public interface ActivityEngine {
    }
}
