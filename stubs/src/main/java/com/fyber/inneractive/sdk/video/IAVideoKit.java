// Stand-in for the Inneractive (Fyber Marketplace) SDK's video kit (a type only).
package com.fyber.inneractive.sdk.video;

public class IAVideoKit {
}
