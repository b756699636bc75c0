// Stand-in for the Tapjoy SDK's TJAwardCurrencyListener (a type only).
package com.tapjoy;

public interface TJAwardCurrencyListener {
}
