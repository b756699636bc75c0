// Stand-in for the Tapjoy SDK's TJAdUnit (a type only).
package com.tapjoy;

public class TJAdUnit {
    public interface TJAdUnitWebViewListener {
    }

    public interface TJAdUnitVideoListener {
    }
}
