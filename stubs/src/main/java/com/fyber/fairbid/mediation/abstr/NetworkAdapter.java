// Stand-in for the FairBid SDK's network adapter (a type only).
package com.fyber.fairbid.mediation.abstr;

public class NetworkAdapter {
}
