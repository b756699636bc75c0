// Stand-in for the AppLovin SDK's entry class (AppLovinInfo's probe).
package com.applovin.sdk;

public class AppLovinSdk {
}
