// Stand-in for the Moloco SDK's MediationInfo (a type only).
package com.moloco.sdk.publisher;

public class MediationInfo {
}
