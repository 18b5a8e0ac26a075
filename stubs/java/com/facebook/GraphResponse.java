// Stand-in for the Facebook SDK's GraphResponse: the JSON object a graph request answered.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    public final JSONObject jsonObject;

    public GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /** The answered JSON object. */
    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
