// Stand-in for the Inneractive (Fyber Marketplace) SDK's MRAID kit (a type only).
package com.fyber.inneractive.sdk.mraid;

public class IAMraidKit {
}
