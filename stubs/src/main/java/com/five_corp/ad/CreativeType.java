// Stand-in for the FiveAd SDK's CreativeType (a type only).
package com.five_corp.ad;

public enum CreativeType {
}
