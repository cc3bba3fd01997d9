// Stand-in for io.objectbox.BoxStore (ObjectBox; its native library is not served for Arm).
package io.objectbox;

import java.io.Closeable;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** A store in a directory: one Box per entity class, each kept in its own file there. */
public class BoxStore implements Closeable {
    private final File directory;
    private final Map<Class<?>, EntityInfo<?>> infos;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private boolean closed;

    BoxStore(File directory, Map<Class<?>, EntityInfo<?>> infos) {
        this.directory = directory;
        this.infos = infos;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        if (closed) {
            throw new IllegalStateException("Store is closed");
        }
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) infos.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not an entity of this store");
            }
            box = new Box<>(this, info, new File(directory, info.getDbName() + ".rows"));
            boxes.put(entityClass, box);
        }
        return box;
    }

    /** The stand-in keeps no per-thread readers, so there is nothing to release. */
    public void closeThreadResources() {
    }

    /** The directory and the number of objects in each box. */
    public synchronized String diagnose() {
        StringBuilder sb = new StringBuilder("dir=").append(directory);
        for (Class<?> cls : infos.keySet()) {
            sb.append(", ").append(infos.get(cls).getDbName()).append('=').append(boxFor(cls).count());
        }
        return sb.toString();
    }

    @Override
    public synchronized void close() {
        closed = true;
        boxes.clear();
    }
}
