// Stand-in for the Amazon ads SDK's ad request class (AmazonAdInfo's probe).
package com.amazon.device.ads;

public class DTBAdRequest {
}
