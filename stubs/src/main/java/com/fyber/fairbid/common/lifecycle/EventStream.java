// Stand-in for the FairBid SDK's event stream (a type only).
package com.fyber.fairbid.common.lifecycle;

public class EventStream {
}
