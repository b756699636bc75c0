// Stand-in for the Inneractive (Fyber Marketplace) SDK's InneractiveMediationName (a type only).
package com.fyber.inneractive.sdk.external;

public class InneractiveMediationName {
}
