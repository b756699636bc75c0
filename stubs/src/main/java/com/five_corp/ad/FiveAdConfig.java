// Stand-in for the FiveAd SDK's config: its app id.
package com.five_corp.ad;

public class FiveAdConfig {
    public String appId;
}
