package com.ironsource.adqualitysdk.sdk.bridge;

// Two entries of CheckRegistry (one SDK, two generations, laid out as StringDecoder's) whose network is not in the tree.
public abstract class StringDecoderBase extends UnknownNetworkInfo {
    public static final class TtAdSdkDecoder extends StringDecoderBase {
    }

    public static final class PagSdkDecoder extends StringDecoderBase {
    }
}
