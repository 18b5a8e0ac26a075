// Stand-in for the Facebook SDK's GraphRequest as used for the "me" request: built with a token and
// a JSON-object callback, given parameters, then executed.
package com.facebook;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GraphRequest {

    /** Stand-in for the callback that receives the "me" request's JSON object and its response. */
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    /** The JSON object every executed "me" request answers. A test sets it. */
    public static JSONObject meResponse = new JSONObject();

    /** Every request executed so far, in order, with its token and parameters. */
    public static final List<GraphRequest> executed = new ArrayList<>();

    public final AccessToken accessToken;
    public final GraphJSONObjectCallback callback;
    public Bundle parameters = new Bundle();

    public GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** A new "me" request for the token. */
    public static GraphRequest newMeRequest(AccessToken accessToken,
            GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /** Sets the request parameters. */
    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Executes the request: it is recorded, then the callback answers meResponse at once. */
    public void executeAsync() {
        executed.add(this);
        if (callback != null) {
            callback.onCompleted(meResponse, new GraphResponse(meResponse));
        }
    }
}
