// Stand-in for the Inneractive (Fyber Marketplace) SDK's InneractiveFullscreenUnitController (a type only).
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenUnitController {
}
