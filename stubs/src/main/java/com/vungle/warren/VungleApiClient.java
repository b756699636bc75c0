// Stand-in for the older Vungle SDK's API client (StringDecoder.SecondaryStringDecoder's probe).
package com.vungle.warren;

public class VungleApiClient {
}
