// Stand-in for the Inneractive (Fyber Marketplace) SDK's config manager (a type only).
package com.fyber.inneractive.sdk.config;

public class IAConfigManager {
}
