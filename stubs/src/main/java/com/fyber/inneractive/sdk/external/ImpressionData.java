// Stand-in for the Inneractive (Fyber Marketplace) SDK's impression data: the advertiser domain.
package com.fyber.inneractive.sdk.external;

public class ImpressionData {
    private String advertiserDomain;

    public String getAdvertiserDomain() {
        return advertiserDomain;
    }
}
