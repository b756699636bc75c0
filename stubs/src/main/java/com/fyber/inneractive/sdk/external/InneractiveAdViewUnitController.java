// Stand-in for the Inneractive (Fyber Marketplace) SDK's ad view unit controller: its ad spot.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdViewUnitController {
    private InneractiveAdSpot adSpot;

    public InneractiveAdSpot getAdSpot() {
        return adSpot;
    }
}
