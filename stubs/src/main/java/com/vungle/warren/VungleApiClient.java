// Stand-in for the older Vungle SDK's API client (VungleInfo.VungleWarrenInfo's probe).
package com.vungle.warren;

public class VungleApiClient {
}
