// Stand-in for the Tapjoy SDK's TJActionRequest (a type only).
package com.tapjoy;

public class TJActionRequest {
}
