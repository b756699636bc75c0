// Stand-in for the Inneractive (Fyber Marketplace) SDK's tap enum (a type only).
package com.fyber.inneractive.sdk.config.enums;

public enum Tap {
}
