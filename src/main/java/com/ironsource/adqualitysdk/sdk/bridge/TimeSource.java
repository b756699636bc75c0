package com.ironsource.adqualitysdk.sdk.bridge;

// A time reference: the server's time (0 when unknown), with the wall clock and the monotonic clock read with it.
public final class TimeSource {
    private final long time;
    private final long wallTime;
    private final long elapsedTime;

    public TimeSource(long time, long wallTime, long elapsedTime) {
        this.time = time;
        this.wallTime = wallTime;
        this.elapsedTime = elapsedTime;
    }

    public long getTime() {
        return time;
    }

    public long getWallTime() {
        return wallTime;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }
}
