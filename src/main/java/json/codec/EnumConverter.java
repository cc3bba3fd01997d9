/*
 * Encodes an enum as its constant name and decodes a name back through Enum.valueOf.
 */
package json.codec;

import java.lang.reflect.Type;

public final class EnumConverter implements JsonDeserializer, JsonSerializer {
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final boolean supports(Class<?> clazz) {
        return Enum.class.isAssignableFrom(clazz);
    }

    @SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
    @Override
    public final Object deserialize(Object value, Type type) {
        // valueOf needs an exact name match; an unknown name throws IllegalArgumentException.
        return Enum.valueOf((Class) type, value.toString());
    }

    @Override
    public final Object serialize(Object value) {
        return ((Enum<?>) value).name();
    }
}
