// Stand-in for the Facebook SDK's GraphResponse: the JSON object a graph request answered.
package app.progress;

import org.json.JSONObject;

public class p0_2 {

    public final JSONObject jsonObject;

    public p0_2(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /** The answered JSON object. */
    public JSONObject c() {
        return jsonObject;
    }
}
