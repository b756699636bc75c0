// Stand-in for the FiveAd SDK's FiveAdListener (a type only).
package com.five_corp.ad;

public interface FiveAdListener {
}
