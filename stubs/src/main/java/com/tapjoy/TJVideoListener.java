// Stand-in for the Tapjoy SDK's TJVideoListener (a type only).
package com.tapjoy;

public interface TJVideoListener {
}
