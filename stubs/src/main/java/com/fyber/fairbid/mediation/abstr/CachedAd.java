// Stand-in for the FairBid SDK's cached ad (a type only).
package com.fyber.fairbid.mediation.abstr;

public class CachedAd {
}
