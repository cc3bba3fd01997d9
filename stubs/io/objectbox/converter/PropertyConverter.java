// Stand-in for io.objectbox.converter.PropertyConverter (ObjectBox; its native library is not served for Arm).
package io.objectbox.converter;

/** Turns an entity property of type P into the stored type D and back. */
public interface PropertyConverter<P, D> {
    P convertToEntityProperty(D databaseValue);

    D convertToDatabaseValue(P entityProperty);
}
