// Stand-in for the FiveAd SDK's FiveAdViewEventListener (a type only).
package com.five_corp.ad;

public interface FiveAdViewEventListener {
}
