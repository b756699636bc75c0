// Stand-in for the Facebook ads SDK's AdSettings (FacebookInfo's probe).
package com.facebook.ads;

public class AdSettings {
}
