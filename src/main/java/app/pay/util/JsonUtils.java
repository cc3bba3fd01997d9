/*
 * Merges two JSON objects shallowly into a new object.
 */
package app.pay.util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static JSONObject mergeJson(JSONObject jSONObject, JSONObject jSONObject2) {
        JSONObject jSONObject3 = new JSONObject();
        try {
            // The second object is copied after the first, so its value wins when both share a
            // key. A null argument is skipped, and a JSONException returns the entries merged so
            // far.
            for (JSONObject jSONObject4 : new JSONObject[]{jSONObject, jSONObject2}) {
                if (jSONObject4 != null) {
                    Iterator<String> keys = jSONObject4.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        jSONObject3.put(next, jSONObject4.get(next));
                    }
                }
            }
        } catch (JSONException e11) {
            AlipayLog.logException(e11);
        }
        return jSONObject3;
    }
}
