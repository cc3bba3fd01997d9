/*
 * Stores objects in CommonDBCache under int keys as JSON. put serialises the object with
 * JsonConverter, get reads the string back and converts it to the requested class, and remove
 * writes null for the key.
 */
package app.dbcache;

import com.dorrolia.baseutil.db.CommonDBCache;

import kotlin.jvm.internal.Intrinsics;

import app.keyboard.JsonConverter;

public final class DbCacheStore {
    public static final DbCacheStore INSTANCE = new DbCacheStore();

    public final void remove(int key) {
        CommonDBCache.INSTANCE.put(key, null);
    }

    public final <T> T get(int key, Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "cls");
        String json = CommonDBCache.INSTANCE.getString(key, null);
        return JsonConverter.INSTANCE.fromJson(json, cls);
    }

    public final void put(int key, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        CommonDBCache.INSTANCE.put(key, JsonConverter.INSTANCE.toJson(obj));
    }
}
