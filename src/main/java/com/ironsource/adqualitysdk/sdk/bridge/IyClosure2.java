package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// A job that posts its payload to its URL.
final class IyClosure2 implements ClickReporter.JobSource {
    private final JSONObject payload;
    private final String url;

    IyClosure2(JSONObject payload, String url) {
        this.payload = payload;
        this.url = url;
    }

    @Override
    public AdEvent getEvent() {
        return HttpPoster.post(payload, url);
    }
}
