// Stand-in for the myTarget SDK's version class (a type only; its version field's name is hidden).
package com.my.target.common;

public class MyTargetVersion {
}
