// Stand-in for the Tapjoy SDK's TJPlacementVideoListener (a type only).
package com.tapjoy;

public interface TJPlacementVideoListener {
}
