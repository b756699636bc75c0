// Stand-in for the GDT ads SDK's entry class (GdtAdSdkProvider's probe).
package com.qq.e.comm.managers;

public class GDTAdSdk {
}
