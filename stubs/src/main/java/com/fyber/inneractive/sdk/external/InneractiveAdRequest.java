// Stand-in for the Inneractive (Fyber Marketplace) SDK's ad request: its spot id.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequest {
    private String spotId;

    public String getSpotId() {
        return spotId;
    }
}
