package json.codec;

/**
 * A null result makes JsonEncoder move on to the next serializer in its list.
 */
public interface JsonSerializer {
	/**
	 * The class type is supported by the current serialization
	 */
	boolean supports(Class<?> clazz);

	/**
	 * Serialize object as json
	 */
	Object serialize(Object value);
}
