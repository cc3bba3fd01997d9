/*
 * Maps a Date to its epoch milliseconds and back.
 */
package json.codec;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateConverter implements JsonDeserializer, JsonSerializer {
    @Override
    public final boolean supports(Class<?> clazz) {
        return Date.class.isAssignableFrom(clazz);
    }

    @Override
    public final Object deserialize(Object value, Type type) {
        // The value must be a Long; any other type, such as an Integer, fails the cast with
        // ClassCastException.
        return new Date(((Long) value).longValue());
    }

    @Override
    public final Object serialize(Object value) {
        return ((Date) value).getTime();
    }
}
