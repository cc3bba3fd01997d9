// Stand-in for io.objectbox.Cursor (ObjectBox; its native library is not served for Arm).
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The base of the generated cursors. A generated put hands the values over in one or more
 * collect calls, keyed by property id (0 means "no value"); the first call has flag 1, the last
 * flag 2, which stores the row and returns its id.
 */
public abstract class Cursor<T> {
    private static final int PUT_FLAG_FIRST = 1;
    private static final int PUT_FLAG_COMPLETE = 2;

    /**
     * Real cursor handles are native pointers; here they are counters that only key PENDING, so a
     * handle not made by open() makes collect throw.
     */
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Pending> PENDING = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStore;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStore = boxStore;
    }

    public abstract long put(T entity);

    public abstract long getId(T entity);

    private static final class Pending {
        final Box<?> box;
        HashMap<Integer, Object> values = new HashMap<>();

        Pending(Box<?> box) {
            this.box = box;
        }
    }

    static long open(Box<?> box) {
        long handle = NEXT_HANDLE.getAndIncrement();
        PENDING.put(handle, new Pending(box));
        return handle;
    }

    static void close(long handle) {
        PENDING.remove(handle);
    }

    private static long collect(long cursor, long keyOrId, int flags, Object... idsAndValues) {
        Pending pending = PENDING.get(cursor);
        if (pending == null) {
            throw new IllegalStateException("No put in progress on cursor " + cursor);
        }
        if ((flags & PUT_FLAG_FIRST) != 0) {
            pending.values = new HashMap<>();
        }
        for (int i = 0; i < idsAndValues.length; i += 2) {
            int id = (Integer) idsAndValues[i];
            if (id != 0) {
                pending.values.put(id, idsAndValues[i + 1]);
            }
        }
        if ((flags & PUT_FLAG_COMPLETE) != 0) {
            // In ObjectBox the collect methods are native and write into the cursor's transaction,
            // which lasts only once committed; this stub ignores tx and writes the row through the
            // box at once, so nothing is ever rolled back.
            return pending.box.write(keyOrId, pending.values);
        }
        return keyOrId;
    }

    protected static long collect400000(long cursor, long keyOrId, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return collect(cursor, keyOrId, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idStr4, valueStr4);
    }

    protected static long collect313311(long cursor, long keyOrId, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return collect(cursor, keyOrId, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idBA1, valueBA1,
                idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3, idInt1, valueInt1, idInt2, valueInt2,
                idInt3, valueInt3, idFloat1, valueFloat1, idDouble1, valueDouble1);
    }

    protected static long collect004000(long cursor, long keyOrId, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return collect(cursor, keyOrId, flags, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3, idLong4, valueLong4);
    }
}
