package maps;

import java.util.Map;

/** Null-safe map lookups with a fallback value. */
public final class MapUtils {
    private MapUtils() {
    }

    /** The value stored for key (even a stored null), or def when the map is null or lacks the key. */
    public static <V> V getOrDefault(Map<?, ? extends V> map, Object key, V def) {
        if (map == null || !map.containsKey(key)) {
            return def;
        }
        return map.get(key);
    }

    public static <V> V getOrDefaultValue(Map<?, ? extends V> map, Object key, V def) {
        return getOrDefault(map, key, def);
    }

    public static <V> V getValue(Map<?, ? extends V> map, Object key, V def) {
        return getOrDefault(map, key, def);
    }
}
