/*
 * Shows an HTTP error as an error toast, preferring the server message and otherwise a fallback
 * text. Each overload narrows down to showErrorMessage, resolving the default resource to a string
 * on the way.
 */
package app.system;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import app.keyboard.ResourceUtils;
import toast.ToastUtils;
import com.drarirel.veltania.appbase.R;

public final class HttpErrorUtil {
    public static final HttpErrorUtil INSTANCE = new HttpErrorUtil();

    public static void showError(HttpErrorRsp rspErr) {
        showError(rspErr, R.string.common_failed_to_load_data);
    }

    public static void showError(HttpErrorRsp rspErr, int defaultRes) {
        showErrorMessage(rspErr, ResourceUtils.getString(defaultRes));
    }

    public static void showErrorMessage(HttpErrorRsp rspErr, String defaultMessage) {
        HttpErrorRsp err = rspErr;
        // Falls back to the default text when there is no error, when the message is null or
        // empty, or when the code is negative; code -1 with message "busy" shows the default text.
        if (err == null || err.message == null || err.message.length() == 0 || err.code < 0) {
            ToastUtils.showError(defaultMessage);
        } else {
            ToastUtils.showError(err.message);
        }
    }
}
