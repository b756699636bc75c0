// Stand-in for the FiveAd SDK's FiveAdState (a type only).
package com.five_corp.ad;

public enum FiveAdState {
}
