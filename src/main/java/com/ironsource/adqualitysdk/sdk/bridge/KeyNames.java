/*
 * Constant key strings for report JSON; JsonStore.buildDeviceJson writes the device record's time
 * under timestampKey, so the reader must use the same constant.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// JSON key names of the library's reports.
public final class KeyNames {
    public static final String timestampKey = "timestamp";
    public static final String KEY_VALUE3 = "value3";
    public static final String KEY_VALUE4 = "value4";
    public static final String KEY_VALUE5 = "value5";
    public static final String KEY_VALUE6 = "value6";
    public static final String KEY_VALUE7 = "value7";
    public static final String KEY_VALUE8 = "value8";
    public static final String KEY_VALUE9 = "value9";
    public static final String KEY_VALUE10 = "value10";
    public static final String KEY_VALUE12 = "value12";

    /**
     * Private, so the class only ever serves as a holder of constants.
     */
    private KeyNames() {
    }
}
