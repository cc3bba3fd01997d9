package json.codec;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ArrayConverter implements JsonDeserializer, JsonSerializer {
    @Override
    public final boolean supports(Class<?> clazz) {
        return clazz.isArray();
    }

    /**
     * A value whose class is not exactly org.json.alipay.a yields null, so JsonDecoder moves on to later
     * converters.
     */
    @Override
    public final Object deserialize(Object value, Type type) {
        Object storage = null;
        if (!value.getClass().equals(org.json.alipay.a.class))
            return storage;
        org.json.alipay.a jsonArray = (org.json.alipay.a) value;
        // Generic arrays such as T[] have no component class to allocate, so they are rejected.
        if (type instanceof GenericArrayType) {
            throw new IllegalArgumentException("Does not support generic array!");
        }

        Class<?> componentType = ((Class<?>) type).getComponentType();
        // The result uses the runtime component type, so each element is converted before
        // Array.set stores it.
        int length = jsonArray.a();
        storage = Array.newInstance(componentType, length);
        for (int i = 0; i < length; i++) {
            Array.set(storage, i, JsonDecoder.convertValue(jsonArray.a(i), componentType));
        }

        return storage;
    }

    @Override
    public final Object serialize(Object value) {
        Object storage = null;
        List<Object> data = new ArrayList<Object>();
        // Elements are read reflectively, so reference arrays and primitive arrays such as int[]
        // are both handled.
        int length = Array.getLength(value);
        for (int i = 0; i < length; i++) {
            data.add(JsonEncoder.serializeValue(Array.get(value, i)));
        }

        storage = data;

        return storage;
    }
}
