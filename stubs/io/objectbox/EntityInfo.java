// Stand-in for io.objectbox.EntityInfo (ObjectBox; its native library is not served for Arm).
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** The generated description of an entity class (the "Entity_" classes). */
public interface EntityInfo<T> {
    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    CursorFactory<T> getCursorFactory();

    IdGetter<T> getIdGetter();

    String getDbName();

    Class<T> getEntityClass();

    String getEntityName();

    int getEntityId();
}
