// Stand-in for io.objectbox.query.QueryFilter (ObjectBox; its native library is not served for Arm).
package io.objectbox.query;

/** Keeps the objects of a query that it accepts. */
public interface QueryFilter<T> {
    boolean keep(T entity);
}
