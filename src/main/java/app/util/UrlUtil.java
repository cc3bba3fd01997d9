/*
 * Reads query parameters from URL strings through Android Uri parsing. getParam returns a single
 * decoded value, or null for a null or blank URL or an absent key. getIntParam builds on it by
 * parsing that value as an int, and getParams collects every parameter name into an
 * insertion-ordered map. Each lookup logs its result at debug level.
 */
package app.util;

import android.net.Uri;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class UrlUtil {

    public static final UrlUtil INSTANCE = new UrlUtil();

    public final Integer getIntParam(String url, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        String param = getParam(url, key);
        if (param != null) {
            try {
                // Text such as "12a" or a number beyond int range makes parsing throw. The error
                // is logged and the caller receives null.
                return Integer.parseInt(param);
            } catch (Exception e) {
                FMLog.INSTANCE.error("UrlUtil", "getParam", e);
            }
        }
        return null;
    }

    public static String getParam(String url, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (url == null || StringsKt.isBlank(url)) {
            return null;
        }
        // An opaque URI such as "mailto:x" makes the query lookups throw
        // UnsupportedOperationException, and this method does not catch it.
        Uri uri = Uri.parse(url);
        // For a repeated key, Android returns the first value, so "?a=1&a=2" yields "1".
        String param = uri.getQueryParameter(key);
        FMLog.INSTANCE.debugObject("param=" + param);
        return param;
    }

    public final Map<String, String> getParams(String url) {
        if (url == null || StringsKt.isBlank(url)) {
            // A fresh empty mutable map is returned rather than null, so callers can iterate or
            // add entries directly.
            return new LinkedHashMap();
        }
        Uri uri = Uri.parse(url);
        Map<String, String> map = new LinkedHashMap();
        Set<String> keys = uri.getQueryParameterNames();
        if (keys != null) {
            // Names arrive unique and in URL order, which the LinkedHashMap keeps. Each name maps
            // to its first value.
            for (String key : keys) {
                String value = uri.getQueryParameter(key);
                if (value != null) {
                    Intrinsics.checkNotNullExpressionValue(value, "uri.getQueryParameter(key) ?: return@forEach");
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    map.put(key, value);
                }
            }
        }
        FMLog.INSTANCE.debugObject("param=" + map);
        return map;
    }
}
