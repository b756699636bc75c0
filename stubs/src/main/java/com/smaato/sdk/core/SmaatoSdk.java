// Stand-in for the Smaato SDK's entry class (SmaatoSdkProvider's probe).
package com.smaato.sdk.core;

public class SmaatoSdk {
}
