// Stand-in for the newer Vungle SDK's API client (VungleInfo.VungleAdsInfo's probe).
package com.vungle.ads.internal.network;

public class VungleApiClient {
}
