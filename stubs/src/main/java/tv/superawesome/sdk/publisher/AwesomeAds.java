// Stand-in for the SuperAwesome SDK's entry class (AwesomeAdsProvider's probe).
package tv.superawesome.sdk.publisher;

public class AwesomeAds {
}
