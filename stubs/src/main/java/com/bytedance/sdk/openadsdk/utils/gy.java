// Stand-in for the Pangle SDK's utils.gy: the two name parts that EventNames.LoadEvents joins.
package com.bytedance.sdk.openadsdk.utils;

public class gy {
    public static String vu() {
        return "vu";
    }

    public static String koa() {
        return "koa";
    }
}
