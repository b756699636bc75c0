package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

// The parameters of a report: those common to every report and those of this one.
public final class ReportInfo {
    private final JSONObject commonParams;
    private final JSONObject extraParams;

    public ReportInfo(JSONObject commonParams, JSONObject extraParams) {
        this.commonParams = commonParams;
        this.extraParams = extraParams;
    }

    public JSONObject getCommonParams() {
        return commonParams;
    }

    public JSONObject getExtraParams() {
        return extraParams;
    }
}
