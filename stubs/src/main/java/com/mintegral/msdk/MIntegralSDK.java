// Stand-in for the Mintegral SDK's entry class under its older com.mintegral name (MBridgeNetworkInfos.MIntegralNetworkInfo's probe).
package com.mintegral.msdk;

public class MIntegralSDK {
}
