// Stand-in for the Facebook SDK class com.facebook.GraphResponse, written from the app's calls.
package com.facebook;

import org.json.JSONObject;

/**
 * The answer of the Graph replacement to one GraphRequest.
 */
public class GraphResponse {

    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * The answer body; null after an HTTP error or an unreadable body.
     */
    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
