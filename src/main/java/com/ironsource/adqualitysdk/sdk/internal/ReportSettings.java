package com.ironsource.adqualitysdk.sdk.internal;

// Settings of a report: whether its flag is set.
public final class ReportSettings {
    private final boolean enabled;

    public ReportSettings(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
