// Stand-in for the Tapjoy SDK's TJAdUnitJSBridge (a type only).
package com.tapjoy;

public class TJAdUnitJSBridge {
}
