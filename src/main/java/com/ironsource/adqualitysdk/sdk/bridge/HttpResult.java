package com.ironsource.adqualitysdk.sdk.bridge;

// The result of an HTTP call: the response body, status and message, and how long the call took.
public final class HttpResult {
    private final String body;
    private final int status;
    private final String message;
    private final long elapsedMs;

    // The request that a result answers.
    public interface Request {
        int getId();
    }

    public HttpResult(String body, int status, String message, long elapsedMs) {
        this.body = body;
        this.status = status;
        this.message = message;
        this.elapsedMs = elapsedMs;
    }

    public String getBody() {
        return body;
    }

    // HttpPoster keeps no request with its results.
    public Request getRequest() {
        return null;
    }
}
