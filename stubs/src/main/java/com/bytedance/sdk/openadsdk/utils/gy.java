// Stand-in for the ByteDance ads SDK's utils class gy: the two name parts that EventNames.LoadEvents joins.
package com.bytedance.sdk.openadsdk.utils;

public class gy {
    public static String vu() {
        return "vu";
    }

    public static String koa() {
        return "koa";
    }
}
