// Stand-in for the Facebook SDK's GraphRequest as used for the "me" request: built with a token and
// a JSON-object callback, given parameters, then executed.
package app.progress;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class k0_2 {

    /** Stand-in for the callback that receives the "me" request's JSON object and its response. */
    public interface d_2 {
        void a(JSONObject object, p0_2 response);
    }

    /** The JSON object every executed "me" request answers. A test sets it. */
    public static JSONObject meResponse = new JSONObject();

    /** Every request executed so far, in order, with its token and parameters. */
    public static final List<k0_2> executed = new ArrayList<>();

    public final a_2 accessToken;
    public final d_2 callback;
    public Bundle parameters = new Bundle();

    public k0_2(a_2 accessToken, d_2 callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** A new "me" request for the token. */
    public static k0_2 B(a_2 accessToken, d_2 callback) {
        return new k0_2(accessToken, callback);
    }

    /** Sets the request parameters. */
    public void J(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Executes the request: it is recorded, then the callback answers meResponse at once. */
    public void l() {
        executed.add(this);
        if (callback != null) {
            callback.a(meResponse, new p0_2(meResponse));
        }
    }
}
