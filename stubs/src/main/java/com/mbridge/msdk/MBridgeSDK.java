// Stand-in for the Mintegral SDK's entry class under its com.mbridge name (MBridgeNetworkInfos.MBridgeNetworkInfo's probe).
package com.mbridge.msdk;

public class MBridgeSDK {
}
