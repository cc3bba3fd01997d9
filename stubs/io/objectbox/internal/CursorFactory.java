// Stand-in for io.objectbox.internal.CursorFactory (ObjectBox; its native library is not served for Arm).
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/** Builds the generated cursor of an entity. */
public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore);
}
