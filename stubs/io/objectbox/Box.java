// Stand-in for io.objectbox.Box (ObjectBox; its native library is not served for Arm).
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The objects of one entity class. A put goes through the entity's generated cursor, which hands
 * each property value over by its model id; the rows (id to values) are written to the box's file
 * after every change and read back into new objects through the entity's properties.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final File file;
    private TreeMap<Long, HashMap<Integer, Object>> rows = new TreeMap<>();
    private long lastId;

    @SuppressWarnings("unchecked")
    Box(BoxStore store, EntityInfo<T> info, File file) {
        this.store = store;
        this.info = info;
        this.file = file;
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                lastId = in.readLong();
                rows = (TreeMap<Long, HashMap<Integer, Object>>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    /** Stores the object (a new one gets the next id, which is set on it) and returns its id. */
    public synchronized long put(T entity) {
        long handle = Cursor.open(this);
        try {
            Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(), handle, store);
            return cursor.put(entity);
        } finally {
            Cursor.close(handle);
        }
    }

    /** Called by the cursor once all values of a put are collected. */
    synchronized long write(long id, HashMap<Integer, Object> values) {
        if (id == 0) {
            id = lastId + 1;
        }
        lastId = Math.max(lastId, id);
        rows.put(id, values);
        save();
        return id;
    }

    public synchronized boolean remove(T entity) {
        boolean removed = rows.remove(info.getIdGetter().getId(entity)) != null;
        if (removed) {
            save();
        }
        return removed;
    }

    public synchronized long count() {
        return rows.size();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Every stored object, as new instances, in id order. */
    public synchronized List<T> getAll() {
        List<T> list = new ArrayList<>();
        for (Map.Entry<Long, HashMap<Integer, Object>> row : rows.entrySet()) {
            list.add(read(row.getKey(), row.getValue()));
        }
        return list;
    }

    private T read(long id, Map<Integer, Object> values) {
        try {
            T entity = info.getEntityClass().getDeclaredConstructor().newInstance();
            for (Property<T> p : info.getAllProperties()) {
                Object value = p.isId ? Long.valueOf(id) : values.get(p.id);
                if (p.converterClass != null) {
                    @SuppressWarnings("unchecked")
                    PropertyConverter<Object, Object> converter =
                            (PropertyConverter<Object, Object>) p.converterClass.getDeclaredConstructor().newInstance();
                    value = value == null ? null : converter.convertToEntityProperty(value);
                }
                Field field = field(p.name);
                if (value == null) {
                    if (!field.getType().isPrimitive()) {
                        field.set(entity, null);
                    }
                } else {
                    field.set(entity, fit(value, field.getType()));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + info.getEntityName() + " " + id, e);
        }
    }

    private Field field(String name) throws NoSuchFieldException {
        for (Class<?> c = info.getEntityClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Numbers are stored in the cursor's slot type (long, int, float, double); this fits them to the field. */
    private static Object fit(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number n = (Number) value;
        if (type == int.class || type == Integer.class) {
            return n.intValue();
        } else if (type == long.class || type == Long.class) {
            return n.longValue();
        } else if (type == float.class || type == Float.class) {
            return n.floatValue();
        } else if (type == double.class || type == Double.class) {
            return n.doubleValue();
        } else if (type == short.class || type == Short.class) {
            return n.shortValue();
        } else if (type == boolean.class || type == Boolean.class) {
            return n.longValue() != 0;
        }
        return value;
    }

    private void save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeLong(lastId);
            out.writeObject(rows);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }
}
