// Stand-in for the myTarget SDK's MyTargetConfig (a type only).
package com.my.target.common;

public class MyTargetConfig {
}
