package app.ui.ext;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.framework.core.activity.BaseActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import app.keyboard.ResourceUtils;

import toast.ToastUtils;

/**
 * ActivityStatus实现
 */
public final class ActivityStatusKt {

    /**
     * 显示空状态
     *
     * @param baseActivity 基于活动对象
     */
    public static final void showEmptyStatus(@NotNull BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "<this>");
        // The empty state reuses the activity's error status view with the empty icon and tips,
        // and offers no retry action.
        baseActivity.showErrorStatus(R.drawable.app_empty_icon, ResourceUtils.getString(R.string.app_status_empty_tips));
    }

    /**
     * 显示错误状态
     *
     * @param baseActivity 基于活动对象
     * @param retry        重试
     */
    public static final void showErrorStatus(@NotNull BaseActivity baseActivity, @Nullable Function0<Unit> retry) {
        Intrinsics.checkNotNullParameter(baseActivity, "<this>");

        int icon = R.drawable.app_error_icon;
        String errorTips = ResourceUtils.getString(R.string.app_status_error_tips);
        Intrinsics.checkNotNullExpressionValue(errorTips, "getString(R.string.app_status_error_tips)");
        // Wrapping retry lets callers pass null: tapping retry then does nothing instead of
        // failing.
        baseActivity.showStatusSimple(icon, errorTips, ResourceUtils.getString(R.string.app_status_retry_tips), new Function0<Unit>() {
            public void retry() {
                 {
                    Function0<Unit> function0 = retry;
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
            }

            @Override
            public Unit invoke() {
                retry();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * 显示http错误状态
     *
     * @param baseActivity 基于活动对象
     * @param httpErrorRsp http错误rsp
     * @param default      默认
     */
    public static final void showHttpErrorStatus(@NotNull BaseActivity baseActivity, @Nullable HttpErrorRsp httpErrorRsp, int defaultResId) {
        Intrinsics.checkNotNullParameter(baseActivity, "<this>");
        // defaultResId is a string resource id. It is only the fallback, because a usable server message
        // still wins over it.
        String defaultMessage = ResourceUtils.getString(defaultResId);
        Intrinsics.checkNotNullExpressionValue(defaultMessage, "getString(default)");
        showHttpErrorMessage(baseActivity, httpErrorRsp, defaultMessage);
    }

    public static void showHttpErrorStatus$default(BaseActivity baseActivity, HttpErrorRsp httpErrorRsp, int defaultResId, int mask, Object handler) {
        // When the 2 bit of mask is set, defaultResId was not supplied and common_failed_to_load_data is
        // used.
        if ((mask & 2) != 0) {
            defaultResId = R.string.common_failed_to_load_data;
        }
        showHttpErrorStatus(baseActivity, httpErrorRsp, defaultResId);
    }

    /**
     * 显示http错误消息
     *
     * @param baseActivity 基于活动对象
     * @param httpErrorRsp http错误rsp
     * @param default      默认
     */
    public static final void showHttpErrorMessage(@NotNull BaseActivity baseActivity, @Nullable HttpErrorRsp httpErrorRsp, @NotNull String defaultMessage) {
        String message;
        Intrinsics.checkNotNullParameter(baseActivity, "<this>");
        Intrinsics.checkNotNullParameter(defaultMessage, "default");
        message = defaultMessage;
        if (httpErrorRsp != null) {
            CharSequence charSequence = httpErrorRsp.message;
            // The server message is used only when it is non-empty and code is zero or more. A
            // null response, an empty message or a negative code falls back to defaultMessage; code -1 with
            // any message shows defaultMessage.
            if ((charSequence == null || charSequence.length() == 0) || httpErrorRsp.code < 0) {
                message = defaultMessage;
            } else {
                message = httpErrorRsp.message;
            }
        }
        // The result is shown as a toast; the activity's status view is not changed.
        ToastUtils.showToast(message);
    }
}
