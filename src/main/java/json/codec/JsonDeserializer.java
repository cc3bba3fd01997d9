package json.codec;

import java.lang.reflect.Type;

/**
 * An implementation returns null to let JsonDecoder try the next registered converter.
 */
public interface JsonDeserializer {
	/**
	 * The object type is supported by the current deserialization
	 */
	boolean supports(Class<?> clazz);

	/**
	 * Converts a parsed json value to the given type, or returns null if it cannot
	 */
	Object deserialize(Object value, Type type);
}
