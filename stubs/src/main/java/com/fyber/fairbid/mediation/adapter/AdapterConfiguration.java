// Stand-in for the FairBid SDK's adapter configuration (a type only).
package com.fyber.fairbid.mediation.adapter;

public class AdapterConfiguration {
}
