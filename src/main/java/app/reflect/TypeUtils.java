/*
 * Reflection helpers that reduce a generic Type to its raw Class and tell whether a class is a
 * primitive, String or wrapper type.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {
    public static Class<?> getRawClass(Type type) {
        // Unwraps ParameterizedType layers until a Class remains. Wildcards, type variables and
        // generic array types throw IllegalArgumentException.
        while (!(type instanceof Class)) {
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }
        return (Class) type;
    }

    public static boolean isSimpleType(Class<?> param) {
        // Covers int, boolean and the other primitives, including void.class, because isPrimitive
        // is true for it. A null param throws NullPointerException.
        if (param.isPrimitive()) {
            return true;
        }
        if (param.equals(String.class)) {
            return true;
        }
        if (param.equals(Integer.class)) {
            return true;
        }
        if (param.equals(Long.class)) {
            return true;
        }
        if (param.equals(Double.class)) {
            return true;
        }
        if (param.equals(Float.class)) {
            return true;
        }
        if (param.equals(Boolean.class)) {
            return true;
        }
        if (param.equals(Short.class)) {
            return true;
        }
        if (param.equals(Character.class)) {
            return true;
        }
        if (param.equals(Byte.class)) {
            return true;
        }
        if (param.equals(Void.class)) {
            return true;
        }
        // Any other class, including arrays, enums and BigDecimal, counts as not simple.
        return false;
    }

}
