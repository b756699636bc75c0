// Stand-in for the Inneractive (Fyber Marketplace) SDK's InneractiveAdRenderer (a type only).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRenderer {
}
