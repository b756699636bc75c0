// Stand-in for the com.ironsource.mediationsdk SDK's entry class (IronSourceProvider's probe).
package com.ironsource.mediationsdk;

public class IronSource {
}
