/*
 * Decodes an a value into a Collection and encodes any Collection as an ArrayList of encoded
 * elements. createCollection picks a concrete collection for the target's raw class, deserialize
 * fills it with each item converted through JsonDecoder using the type argument, and serialize
 * runs each element through JsonEncoder.
 */
package json.codec;

import app.reflect.TypeUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

public final class CollectionConverter implements JsonDeserializer, JsonSerializer {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Collection<Object> createCollection(Class<?> rawClass, Type type) {
        Collection<Object> collection;
        if (rawClass == AbstractCollection.class) {
            collection = new ArrayList<Object>();
        } else if (rawClass.isAssignableFrom(HashSet.class)) {
            collection = new HashSet<Object>();
        } else if (rawClass.isAssignableFrom(LinkedHashSet.class)) {
            collection = new LinkedHashSet<Object>();
        } else if (rawClass.isAssignableFrom(TreeSet.class)) {
            collection = new TreeSet<Object>();
        } else if (rawClass.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList<Object>();
        } else if (rawClass.isAssignableFrom(EnumSet.class)) {
            // EnumSet needs its element class, taken from the first type argument; a raw target
            // passes Object.class, which EnumSet.noneOf rejects because it is not an enum.
            Type itemType = (type instanceof ParameterizedType)
                    ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            collection = EnumSet.noneOf((Class) itemType);
        } else {
            // Any other class is built through its no-argument constructor; any failure becomes an
            // IllegalArgumentException naming the class.
            try {
                collection = (Collection<Object>) rawClass.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class " + rawClass.getName());
            }
        }

        return collection;
    }

    @Override
    public final boolean supports(Class<?> clazz) {
        return Collection.class.isAssignableFrom(clazz);
    }

    @Override
    public final Object deserialize(Object value, Type type) {
        Object storage = null;
        if (!value.getClass().equals(org.json.alipay.a.class))
            return storage;

        Class<?> rawClass = TypeUtils.getRawClass(type);
        org.json.alipay.a jsonArray = (org.json.alipay.a) value;
        storage = createCollection(rawClass, type);
        // A raw Collection type has no item type, and items need the first type argument to be
        // converted, so it is rejected here.
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }

        Type itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
        for (int i = 0; i < jsonArray.a(); i++) {
            ((Collection<Object>) storage).add(JsonDecoder.convertValue(jsonArray.a(i), itemType));
        }

        return storage;
    }

    @Override
    public final Object serialize(Object value) {
        Object storage;
        List<Object> data = new ArrayList<Object>();
        // Elements are encoded in iteration order, so a TreeSet gives sorted output and a HashSet
        // an unspecified order.
        for (Object obj : (Iterable<?>) value) {
            data.add(JsonEncoder.serializeValue(obj));
        }

        storage = data;

        return storage;
    }
}
