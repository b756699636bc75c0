/*
 * An eager singleton: the Build values are read once when the class initialises, and every getInfo
 * call returns that same DeviceInfo.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Build;

// The device's info, read once from android.os.Build.
public final class DeviceInfoHolder {
    private static final DeviceInfoHolder instance = new DeviceInfoHolder();
    private final DeviceInfo info = new DeviceInfo(Build.MANUFACTURER, Build.MODEL, Build.TIME, Build.ID);

    private DeviceInfoHolder() {
    }

    public static DeviceInfoHolder getInstance() {
        return instance;
    }

    public DeviceInfo getInfo() {
        return info;
    }
}
