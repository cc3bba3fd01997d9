/*
 * Wraps one default Gson: toJson writes a value, parseObject reads JSON back by class, and
 * parseType reads it by a generic Type that keeps its type arguments.
 */
package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson reading and writing for the network cache.
 */
public class JsonParser {
    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T parseObject(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public <T> T parseType(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
