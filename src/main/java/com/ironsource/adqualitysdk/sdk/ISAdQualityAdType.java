package com.ironsource.adqualitysdk.sdk;

// The ad formats that the library tells apart, by their number in configs and scripts.
public enum ISAdQualityAdType {
    UNKNOWN(0),
    BANNER(1),
    INTERSTITIAL(2),
    REWARDED(3);

    private final int value;

    ISAdQualityAdType(int value) {
        this.value = value;
    }

    // The format of that number, UNKNOWN for any other.
    public static ISAdQualityAdType fromInt(int value) {
        for (ISAdQualityAdType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
