package com.facebook;

import org.json.JSONObject;

/** STAND-IN for the Facebook SDK. */
public class GraphResponse {
    /**
     * Unlike the SDK's response, carries no error, only the JSON.
     */
    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
