// Stand-in for the myTarget SDK's CustomParams (a type only).
package com.my.target.common;

public class CustomParams {
}
