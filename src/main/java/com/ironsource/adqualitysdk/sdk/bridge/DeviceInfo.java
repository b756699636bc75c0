/*
 * An immutable record of a device's maker, model, build time and build id, built by
 * DeviceInfoHolder from android.os.Build and read through plain getters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// The device's maker, model, and the build it runs: its time and id.
public final class DeviceInfo {
    private final String manufacturer;
    private final String model;
    private final long timestamp;
    private final String id;

    /**
     * The constructor is package-private, so only this package can build one; no value is checked,
     * so any field may hold whatever was passed.
     */
    DeviceInfo(String manufacturer, String model, long timestamp, String id) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.timestamp = timestamp;
        this.id = id;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getId() {
        return id;
    }
}
