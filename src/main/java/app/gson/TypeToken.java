/*
 * Captures a full generic type at runtime, either from the type argument of an anonymous subclass
 * or from a given Type, canonicalized by Gson's internal helpers. The raw class and the hash code
 * are computed once at construction. Equality compares the canonical types, not the raw classes.
 */
package app.gson;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import util.Preconditions;

public class TypeToken<T> {

   public final Class<? super T> rawType;
   public final Type type;
   public final int cachedHashCode;

   public TypeToken() {
      // For new TypeToken<List<String>>(){}, the generic superclass is TypeToken<List<String>>, so
      // type becomes List<String> and rawType becomes List.
      this.type = getSuperclassTypeParameter(this.getClass());
      this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
      this.cachedHashCode = this.type.hashCode();
   }

   public TypeToken(Type type) {
      this.type = $Gson$Types.canonicalize(Preconditions.checkNotNull(type));
      this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
      this.cachedHashCode = this.type.hashCode();
   }

   public static Type getSuperclassTypeParameter(Class<?> subclass) {
      Type superclass = subclass.getGenericSuperclass();
      if(superclass instanceof Class) {
         // Reached when the superclass carries no type argument, for example a plain new
         // TypeToken() whose class is TypeToken itself, with Object as its superclass.
         throw new RuntimeException("Missing type parameter.");
      } else {
         ParameterizedType parameterized = (ParameterizedType)superclass;
         return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
      }
   }

   public static <T> TypeToken<T> get(Class<T> type) {
      return new TypeToken(type);
   }

   public static TypeToken<?> fromType(Type type) { return new TypeToken(type);}

   public final Class<? super T> getRawType() {
      return this.rawType;
   }

   public final Type getType() {
      return this.type;
   }

   public final boolean equals(Object other) {
      return other instanceof TypeToken && $Gson$Types.equals(this.type, ((TypeToken)other).type);
   }

   public final int hashCode() {
      return this.cachedHashCode;
   }

   public final String toString() {
      return $Gson$Types.typeToString(this.type);
   }
}
