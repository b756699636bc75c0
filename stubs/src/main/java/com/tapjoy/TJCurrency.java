// Stand-in for the Tapjoy SDK's TJCurrency (a type only).
package com.tapjoy;

public class TJCurrency {
}
