/*
 * Receives a JSON string from page script and acts on two of its fields: exitWeb asks the host to
 * close the page through ExitListener, and url is passed to Router.
 */
package app.jsbridge;

import android.webkit.JavascriptInterface;

import app.router.Router;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import text.StringUtils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class JsBridge {

    public final ExitListener listener;

    public interface ExitListener {
        void onExit();
    }

    public static final Companion companion = new Companion(null);

    public JsBridge(@NotNull ExitListener exitListener) {
        Intrinsics.checkNotNullParameter(exitListener, "listener");
        listener = exitListener;
    }

    @JavascriptInterface
    public final void jsCallAndroid(@NotNull String jsonParam) {
        Intrinsics.checkNotNullParameter(jsonParam, "jsonParam");
        try {
            FMLog.INSTANCE.debug("FlJavaScriptInterface", "jsCallAndroid param=" + jsonParam);
            JSONObject json = new JSONObject(jsonParam);
            json.optInt("type", 0);
            boolean exitWeb = json.optBoolean("exitWeb", false);
            String url = json.optString("url", null);
            if (exitWeb) {
                listener.onExit();
            }
            if (StringUtils.isNotEmpty(url)) {
                Router.route$default(Router.INSTANCE, url, null, 0, 6, null);
            }
        } catch (Exception exception) {
            FMLog.INSTANCE.error("FlJavaScriptInterface", "jsCallAndroid", exception);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
