// Stand-in for the maio SDK's entry class (MaioProvider's probe).
package jp.maio.sdk.android;

public class MaioAds {
}
