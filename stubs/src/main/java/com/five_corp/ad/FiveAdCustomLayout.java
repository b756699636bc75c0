// Stand-in for the FiveAd SDK's custom layout: the advertiser name.
package com.five_corp.ad;

public class FiveAdCustomLayout {
    private String advertiserName;

    public String getAdvertiserName() {
        return advertiserName;
    }
}
