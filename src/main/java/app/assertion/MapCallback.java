/*
 * Callback that receives a named event together with a map of string-keyed data.
 */
package app.assertion;

import java.util.Map;

public interface MapCallback {
    void dispatchEvent(String name, Map<String,Object> data);
}
