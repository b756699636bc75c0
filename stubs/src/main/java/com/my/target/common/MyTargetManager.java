// Stand-in for the myTarget SDK's MyTargetManager (a type only).
package com.my.target.common;

public class MyTargetManager {
}
