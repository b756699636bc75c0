/*
 * An immutable holder of two name and value pairs: the constructor fixes all four strings and the
 * getters return them unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// The names and values that the host app gives a session.
public class SessionSettings {
    private final String primaryName;
    private final String secondaryName;
    private final String primary;
    private final String secondary;

    /**
     * No argument is checked, so any of the four may be null and its getter then returns null.
     */
    public SessionSettings(String primaryName, String secondaryName, String primary, String secondary) {
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
        this.primary = primary;
        this.secondary = secondary;
    }

    public String getPrimaryName() {
        return primaryName;
    }

    public String getSecondaryName() {
        return secondaryName;
    }

    public String getPrimary() {
        return primary;
    }

    public String getSecondary() {
        return secondary;
    }
}
