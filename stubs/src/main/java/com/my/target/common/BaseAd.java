// Stand-in for the myTarget SDK's BaseAd (a type only).
package com.my.target.common;

public class BaseAd {
}
