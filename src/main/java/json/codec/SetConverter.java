package json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Decoding only; every Set target, a sorted one included, is filled into a HashSet.
 */
public final class SetConverter implements JsonDeserializer {
    @Override
    public final boolean supports(Class<?> clazz) {
        return Set.class.isAssignableFrom(clazz);
    }

    @Override
    public final Object deserialize(Object value, Type type) {
        Object storage = null;
        if (!value.getClass().equals(org.json.alipay.a.class))
            return storage;

        org.json.alipay.a jsonArray = (org.json.alipay.a) value;
        storage = new HashSet<Object>();
        // Without type arguments, each element is decoded against Object.class.
        Type itemType = (type instanceof ParameterizedType) ? ((ParameterizedType) type).getActualTypeArguments()[0]
                : Object.class;

        for (int i = 0; i < jsonArray.a(); i++) {
            ((Collection<Object>) storage).add(JsonDecoder.convertValue(jsonArray.a(i), itemType));
        }

        return storage;
    }
}
