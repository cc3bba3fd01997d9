/*
 * Passes values whose class TypeUtils.isSimpleType accepts through unchanged in both directions;
 * it is first in both converter lists, so such values bypass every other converter.
 */
package json.codec;

import app.reflect.TypeUtils;

import java.lang.reflect.Type;

public final class PassThroughConverter implements JsonDeserializer, JsonSerializer {
    @Override
    public final boolean supports(Class<?> clazz) {
        return TypeUtils.isSimpleType(clazz);
    }

    @Override
    public final Object deserialize(Object value, Type type) {
        return value;
    }

    @Override
    public final Object serialize(Object value) {
        return value;
    }
}
