// Stand-in for the InMobi SDK's entry class (InMobiNetworkInfo's probe).
package com.inmobi.sdk;

public class InMobiSdk {
}
