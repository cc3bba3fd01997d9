/*
 * Maps objects to and from their own fields by reflection, and is the fallback converter for both
 * directions. Decoding creates the target through its no-argument constructor and walks from the
 * class up to Object, filling each declared field that the b value reports, after converting the
 * field's value through JsonDecoder with the field's generic type. Encoding walks the same chain
 * into a TreeMap keyed by field name and encodes each non-null field through JsonEncoder, so
 * nested beans recurse. Reflection errors leave unchanged through sneakyThrow.
 */
package json.codec;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.TreeMap;

public final class BeanConverter implements JsonDeserializer, JsonSerializer {
    @Override
    public final boolean supports(Class<?> clazz) {
        // Accepts every class, so it must stay last in both converter lists, letting earlier
        // converters claim the types they handle first.
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object deserialize(Object value, Type type) {
        try {
            Object storage = null;
            // Only an org.json.alipay.b value can fill a bean; any other value yields null.
            if (!value.getClass().equals(org.json.alipay.b.class))
                return storage;

            org.json.alipay.b jsonObject = (org.json.alipay.b) value;
            Class<?> storeClass = (Class<?>) type;

            Class<?> clazz = null;
            // newInstance needs an accessible no-argument constructor; its exception otherwise
            // reaches the catch below and is rethrown as is.
            storage = storeClass.newInstance();
            clazz = storeClass;
            while (!clazz.equals(Object.class)) {
                Field[] declaredFields = clazz.getDeclaredFields();
                if (declaredFields != null && declaredFields.length > 0) {
                    for (Field field : declaredFields) {
                        String fieldName = field.getName();
                        Type fieldType = field.getGenericType();
                        if (jsonObject.b(fieldName)) {
                            field.setAccessible(true);
                            // Passing the generic type rather than the raw class lets a field such
                            // as List<String> reach the converters as a parameterized type.
                            field.set(storage, JsonDecoder.<Object>convertValue(jsonObject.a(fieldName), fieldType));
                        }
                    }
                }

                clazz = clazz.getSuperclass();
            }

            return storage;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object serialize(Object value) {
        try {
            Object storage = null;
            TreeMap<String, Object> map = new TreeMap<String, Object>();
            Class<?> clazz = value.getClass();
            Object elementValue = null;
            while (true) {
                Field[] declaredFields = clazz.getDeclaredFields();
                if (clazz.equals(Object.class)) {
                    break;
                }

                if (declaredFields != null && declaredFields.length > 0) {
                    for (Field field : declaredFields) {
                        elementValue = null;

                        // this$0 is the hidden field an inner class uses to reach its enclosing
                        // instance; skipping it keeps the outer object out of the output.
                        if (field == null || "this$0".equals(field.getName())) {
                            continue;
                        }

                        boolean accessable = field.isAccessible();
                        field.setAccessible(true);
                        Object object = field.get(value);
                        if (object != null) {
                            field.setAccessible(accessable);
                            elementValue = JsonEncoder.serializeValue(object);
                        }

                        // Null fields, and fields whose encoding is null, are left out of the map.
                        // Superclasses are visited after the class itself, so a superclass field
                        // with the same name overwrites the subclass entry.
                        if (elementValue != null) {
                            map.put(field.getName(), elementValue);
                        }
                    }
                }

                clazz = clazz.getSuperclass();
            }

            storage = map;

            return storage;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked reflection exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original Throwable propagates as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e), and nothing
        // is ever returned.
        throw (T) thrown;
    }
}
