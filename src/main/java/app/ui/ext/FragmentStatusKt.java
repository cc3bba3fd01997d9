package app.ui.ext;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.framework.core.fragment.BaseFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import app.keyboard.ResourceUtils;

import toast.ToastUtils;

/**
 * FragmentStatus实现
 */
public final class FragmentStatusKt {

    /**
     * 显示空状态
     *
     * @param baseFragment 基于碎片对象
     */
    public static final void showEmptyStatus(@NotNull BaseFragment baseFragment) {
        Intrinsics.checkNotNullParameter(baseFragment, "<this>");
        // The empty state uses the fragment's showError with the empty icon and tips, with no
        // retry action.
        baseFragment.showError(R.drawable.app_empty_icon, ResourceUtils.getString(R.string.app_status_empty_tips));
    }

    /**
     * 显示错误状态
     *
     * @param baseFragment 基于碎片对象
     * @param errorLevel   错误级
     * @param retry        重试
     */
    public static final void showErrorStatus(@NotNull BaseFragment baseFragment, int errorLevel, @Nullable Function0<Unit> retry) {
        Intrinsics.checkNotNullParameter(baseFragment, "<this>");
        int icon = R.drawable.app_error_icon;
        String errorTips = ResourceUtils.getString(R.string.app_status_error_tips);
        Intrinsics.checkNotNullExpressionValue(errorTips, "getString(R.string.app_status_error_tips)");
        // errorLevel is passed unchanged to showStatus. A null retry makes the retry
        // button do nothing.
        baseFragment.showStatus(icon, errorTips, ResourceUtils.getString(R.string.app_status_retry_tips), errorLevel, new Function0<Unit>() {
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

    public static void showErrorStatus$default(BaseFragment baseFragment, int errorLevel, Function0 function0, int mask, Object handler) {
        // When the 1 bit of mask is set, the error level defaults to 0.
        if ((mask & 1) != 0) {
            errorLevel = 0;
        }
        showErrorStatus(baseFragment, errorLevel, function0);
    }

    /**
     * 显示http错误状态
     *
     * @param baseFragment 基于碎片对象
     * @param httpErrorRsp http错误rsp
     * @param default      默认
     */
    public static final void showHttpErrorStatus(@NotNull BaseFragment baseFragment, @Nullable HttpErrorRsp httpErrorRsp, int defaultResId) {
        Intrinsics.checkNotNullParameter(baseFragment, "<this>");
        // defaultResId is a string resource id used only as the fallback message.
        String defaultMessage = ResourceUtils.getString(defaultResId);
        Intrinsics.checkNotNullExpressionValue(defaultMessage, "getString(default)");
        showHttpErrorMessage(baseFragment, httpErrorRsp, defaultMessage);
    }

    /**
     * 显示http错误消息
     *
     * @param baseFragment 基于碎片对象
     * @param httpErrorRsp http错误rsp
     * @param default      默认
     */
    public static final void showHttpErrorMessage(@NotNull BaseFragment baseFragment, @Nullable HttpErrorRsp httpErrorRsp, @NotNull String defaultMessage) {
        String message;
        Intrinsics.checkNotNullParameter(baseFragment, "<this>");
        Intrinsics.checkNotNullParameter(defaultMessage, "default");
        message = defaultMessage;
        if (httpErrorRsp != null) {
            CharSequence charSequence = httpErrorRsp.message;
            // The server message is used only when it is non-empty and code is zero or more.
            // Otherwise, including a null response, defaultMessage is shown; code -1 shows defaultMessage.
            if ((charSequence == null || charSequence.length() == 0) || httpErrorRsp.code < 0) {
                message = defaultMessage;
            } else {
                message = httpErrorRsp.message;
            }
        }
        // Shown as a toast; the fragment's status view is left as it is.
        ToastUtils.showToast(message);
    }

    public static void showHttpErrorStatus$default(BaseFragment baseFragment, HttpErrorRsp httpErrorRsp, int defaultResId, int mask, Object handler) {
        // When the 2 bit of mask is set, the message falls back to common_failed_to_load_data.
        if ((mask & 2) != 0) {
            defaultResId = R.string.common_failed_to_load_data;
        }
        showHttpErrorStatus(baseFragment, httpErrorRsp, defaultResId);
    }
}
