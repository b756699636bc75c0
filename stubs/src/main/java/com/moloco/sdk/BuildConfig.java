// Stand-in for the Moloco SDK's build config (a type only; its version field's name is hidden).
package com.moloco.sdk;

public class BuildConfig {
}
