/*
 * Exposes one method to page script that logs each module, method, data and callback it receives,
 * and keeps the hosting Activity in a field.
 */
package app.jsbridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebBridge {

    @NotNull
    public final Activity activity;

    public WebBridge(@NotNull Activity root) {
        Intrinsics.checkNotNullParameter(root, "activity");
        activity = root;
    }

    @JavascriptInterface
    public final void invoke(@NotNull String module, @NotNull String method, @Nullable String data, @Nullable String callback) {
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(method, "method");
        FMLog.INSTANCE.info("InternalWebViewActivity", "js invoke: " +
                "\nmodule: " + module +
                " \nmethod: " + method +
                " \ndata: " + data +
                " \ncallback: " + callback);

        switch (method) {

            case "acctoff":
                break;
        }
    }
}
