/*
 * Turns JSON text or already parsed values into objects of a requested type. parseJson wraps the
 * text as an a, a b or the bare string, chosen by its brackets, then convertValue asks each
 * registered deserializer in turn.
 */
package json.codec;

import app.reflect.TypeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 根据Json来创建对象
 */
public final class JsonDecoder {
    /**
     * Order matters: the first converter that supports the raw class and returns non-null wins, so
     * SetConverter precedes CollectionConverter and the catch-all BeanConverter comes last.
     */
    public static List<JsonDeserializer> deserializers = new ArrayList<JsonDeserializer>();

    static {
        deserializers.add(new PassThroughConverter());
        deserializers.add(new EnumConverter());
        deserializers.add(new DateConverter());
        deserializers.add(new MapConverter());
        deserializers.add(new SetConverter());
        deserializers.add(new CollectionConverter());
        deserializers.add(new ArrayConverter());
        deserializers.add(new BeanConverter());
    }

    @SuppressWarnings("unchecked")
    public static final <T> T convertValue(Object value, Type type) {
        for (JsonDeserializer deserializer : deserializers) {
            if (deserializer.supports(TypeUtils.getRawClass(type))) {
                Object obj = deserializer.deserialize(value, type);
                if (null != obj) {
                    return (T) obj;
                }
            }
        }

        return null;
    }

    public final static Object parseJson(String jsonString, Type type) {
        // The empty check runs before trimming, so a blank string such as "  " becomes "" and is
        // passed on as a plain string.
        if (jsonString == null || jsonString.length() == 0)
            return null;

        jsonString = jsonString.trim();

        Object value = null;
        if (jsonString.startsWith("[") && jsonString.endsWith("]")) {
            value = new org.json.alipay.a(jsonString);
        } else if (jsonString.startsWith("{") && jsonString.endsWith("}")) {
            value = new org.json.alipay.b(jsonString);
        } else {
            value = jsonString;
        }

        return convertValue(value, type);
    }
}
