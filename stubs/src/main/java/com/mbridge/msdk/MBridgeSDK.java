// Stand-in for the Mintegral SDK's entry class under its com.mbridge name (NetworkRegistry.MBridgeNetworkInfo's probe).
package com.mbridge.msdk;

public class MBridgeSDK {
}
