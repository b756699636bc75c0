// Stand-in for the FiveAd SDK's FiveAdFormat (a type only).
package com.five_corp.ad;

public enum FiveAdFormat {
}
