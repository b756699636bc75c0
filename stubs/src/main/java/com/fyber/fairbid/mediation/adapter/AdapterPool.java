// Stand-in for the FairBid SDK's adapter pool (a type only).
package com.fyber.fairbid.mediation.adapter;

public class AdapterPool {
}
