package com.ironsource.adqualitysdk.sdk.bridge;

// A time reference: the server's time (0 when unknown), with the wall clock and the monotonic clock read with it.
public final class TimeSource {
    private final long time;
    private final long offset;
    private final long baseTime;

    public TimeSource(long time, long offset, long baseTime) {
        this.time = time;
        this.offset = offset;
        this.baseTime = baseTime;
    }

    public long getTime() {
        return time;
    }

    public long getOffset() {
        return offset;
    }

    public long getBaseTime() {
        return baseTime;
    }
}
