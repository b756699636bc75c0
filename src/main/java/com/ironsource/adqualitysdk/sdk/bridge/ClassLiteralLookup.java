package com.ironsource.adqualitysdk.sdk.bridge;

// How ad SDKs are looked for: true = through each entry's class literal (NetworkInfo.getSdkClass()), false = by the
// class name that the entry decodes (getSdkName()). What sets it is not in the tree.
public final class ClassLiteralLookup {
    static boolean enabled;

    private ClassLiteralLookup() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
