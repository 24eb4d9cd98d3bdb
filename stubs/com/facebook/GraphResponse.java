// Stand-in for com.facebook.GraphResponse (Facebook SDK 4.x).
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    /**
     * No getError here, unlike the SDK.
     */
    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
