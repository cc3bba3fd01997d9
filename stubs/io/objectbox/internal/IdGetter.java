// Stand-in for io.objectbox.internal.IdGetter (ObjectBox; its native library is not served for Arm).
package io.objectbox.internal;

/** Reads the id of an entity. */
public interface IdGetter<T> {
    long getId(T entity);
}
