/*
 * Reads a key from an org.json JSONObject and falls back to a supplied default when the key is
 * absent or reading throws.
 */
package app.json;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * 用于对JSONObject处理时的扩展
 */
public final class JsonUtils {

    public static final <T> T getOrDefault(JSONObject jsonObject, String key, T defaultValue) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // Checking has first returns the default for a missing key without logging.
        if (!jsonObject.has(key)) {
            return defaultValue;
        }
        try {
            // Through erasure the cast to T is not checked here, so a wrong-typed value passes
            // through this line.
            return (T) jsonObject.get(key);
        } catch (Exception e) {
            FMLog.INSTANCE.error("JSONObject", "JSONObject.getOrDef", e);
            return defaultValue;
        }
    }
}
