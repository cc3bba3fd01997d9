/*
 * Fills a Set target from an a value, converting each item through JsonDecoder with the set's type
 * argument.
 */
package json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Decoding only; a sorted Set target is filled into a TreeSet, any other Set target into a
 * LinkedHashSet, which also fits a HashSet or LinkedHashSet field.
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
        // For Set<String> the raw type is Set, which is not a SortedSet, so items go into a
        // LinkedHashSet in input order; for SortedSet<Integer> they go into a TreeSet and come out
        // sorted.
        Type rawType = (type instanceof ParameterizedType) ? ((ParameterizedType) type).getRawType() : type;
        storage = (rawType instanceof Class && SortedSet.class.isAssignableFrom((Class<?>) rawType))
                ? new TreeSet<Object>() : new LinkedHashSet<Object>();
        // A raw Set has no type argument, so its items are converted as Object. Duplicate items
        // collapse into one entry.
        Type itemType = (type instanceof ParameterizedType) ? ((ParameterizedType) type).getActualTypeArguments()[0]
                : Object.class;

        for (int i = 0; i < jsonArray.a(); i++) {
            ((Collection<Object>) storage).add(JsonDecoder.convertValue(jsonArray.a(i), itemType));
        }

        return storage;
    }
}
