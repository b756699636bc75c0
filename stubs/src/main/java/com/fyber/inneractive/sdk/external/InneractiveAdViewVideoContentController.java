// Stand-in for the Inneractive (Fyber Marketplace) SDK's InneractiveAdViewVideoContentController (a type only).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdViewVideoContentController {
}
