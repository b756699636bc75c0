package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// A job that posts its payload to its URL.
final class HttpPostJob implements JobDispatcher.JobSource {
    private final JSONObject payload;
    private final String url;

    HttpPostJob(JSONObject payload, String url) {
        this.payload = payload;
        this.url = url;
    }

    @Override
    public HttpResult getResult() {
        return HttpPoster.post(payload, url);
    }
}
