// Stand-in for the myTarget SDK's MyTargetView (a type only).
package com.my.target.ads;

import android.content.Context;
import android.view.ViewGroup;

public class MyTargetView extends ViewGroup {
    public MyTargetView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public static class AdSize {
    }

    public interface MyTargetViewListener {
    }
}
