// Stand-in for the FairBid SDK's show options (a type only).
package com.fyber.fairbid.ads;

public class ShowOptions {
}
