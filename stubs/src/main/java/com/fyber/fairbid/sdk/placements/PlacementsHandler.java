// Stand-in for the FairBid SDK's placements handler (a type only).
package com.fyber.fairbid.sdk.placements;

public class PlacementsHandler {
}
