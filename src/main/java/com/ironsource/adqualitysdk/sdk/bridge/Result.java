package com.ironsource.adqualitysdk.sdk.bridge;

// The value of an evaluated node or statement, with the flags that leave a loop or a block.
public class Result {
    private final Object value;
    private boolean completed;
    private boolean breakFlag;

    public Result(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public Number getIndex() {
        return (Number) value;
    }

    public boolean isTrue() {
        return value instanceof Boolean ? (Boolean) value : value != null;
    }

    // The return flag: set by a return statement, it leaves every enclosing block and loop.
    public Result setCompleted(boolean completed) {
        this.completed = completed;
        return this;
    }

    public boolean isCompleted() {
        return completed;
    }

    // The break flag: leaves the enclosing loop.
    public boolean isBreak() {
        return breakFlag;
    }
}
