// Stand-in for the Facebook ads SDK's AdSettings (CpuInfoSource's probe).
package com.facebook.ads;

public class AdSettings {
}
