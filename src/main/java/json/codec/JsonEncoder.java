/*
 * Turns objects into JSON text. serializeValue reduces a value to simple values, lists and maps by
 * asking each registered serializer in order, and toJson wraps that result according to its kind.
 */
package json.codec;

import app.reflect.TypeUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * json编码器
 */
public final class JsonEncoder {
    /**
     * No SetConverter is registered here, so Sets are encoded by CollectionConverter;
     * BeanConverter accepts any class and must remain last.
     */
    public static List<JsonSerializer> serializers = new ArrayList<JsonSerializer>();

    static {
        serializers.add(new PassThroughConverter());
        serializers.add(new EnumConverter());
        serializers.add(new DateConverter());
        serializers.add(new MapConverter());
        serializers.add(new CollectionConverter());
        serializers.add(new ArrayConverter());
        serializers.add(new BeanConverter());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String toJson(Object value) {
        if (value == null) {
            return null;
        }

        Object json = serializeValue(value);
        // Simple results are passed as text to b.c, lists become an a, and maps, such as the
        // TreeMap from BeanConverter, become a b.
        if (TypeUtils.isSimpleType(json.getClass())) {
            return org.json.alipay.b.c(json.toString());
        } else if (Collection.class.isAssignableFrom(json.getClass())) {
            // The cast to List holds for the output of both CollectionConverter and
            // ArrayConverter, each of which returns an ArrayList.
            return new org.json.alipay.a((List) json).toString();
        } else if (Map.class.isAssignableFrom(json.getClass())) {
            return new org.json.alipay.b((Map) json).toString();
        } else {
            throw new IllegalArgumentException("Unsupported Class : " + String.valueOf(json.getClass()));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object serializeValue(Object value) {
        if (value == null)
            return null;

        for (JsonSerializer serializer : serializers) {
            if (serializer.supports(value.getClass())) {
                Object obj = serializer.serialize(value);
                if (obj != null)
                    return obj;
            }
        }

        throw new IllegalArgumentException("Unsupported Class : " + String.valueOf(value.getClass()));
    }
}
