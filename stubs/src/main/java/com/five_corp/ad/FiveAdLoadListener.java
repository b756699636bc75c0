// Stand-in for the FiveAd SDK's FiveAdLoadListener (a type only).
package com.five_corp.ad;

public interface FiveAdLoadListener {
}
