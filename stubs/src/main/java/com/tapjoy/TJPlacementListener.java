// Stand-in for the Tapjoy SDK's TJPlacementListener (a type only).
package com.tapjoy;

public interface TJPlacementListener {
}
