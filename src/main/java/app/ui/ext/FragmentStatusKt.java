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
    public static final void showErrorStatus(@NotNull BaseFragment baseFragment, int i10, @Nullable Function0<Unit> retry) {
        Intrinsics.checkNotNullParameter(baseFragment, "<this>");
        int i11 = R.drawable.app_error_icon;
        String strE = ResourceUtils.getString(R.string.app_status_error_tips);
        Intrinsics.checkNotNullExpressionValue(strE, "getString(R.string.app_status_error_tips)");
        // i10 is the error level, passed unchanged to showStatus. A null retry makes the retry
        // button do nothing.
        baseFragment.showStatus(i11, strE, ResourceUtils.getString(R.string.app_status_retry_tips), i10, new Function0<Unit>() {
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

    public static void showErrorStatus$default(BaseFragment baseFragment, int i10, Function0 function0, int i11, Object obj) {
        // When the 1 bit of i11 is set, the error level defaults to 0.
        if ((i11 & 1) != 0) {
            i10 = 0;
        }
        showErrorStatus(baseFragment, i10, function0);
    }

    /**
     * 显示http错误状态
     *
     * @param baseFragment 基于碎片对象
     * @param httpErrorRsp http错误rsp
     * @param default      默认
     */
    public static final void showHttpErrorStatus(@NotNull BaseFragment baseFragment, @Nullable HttpErrorRsp httpErrorRsp, int i10) {
        Intrinsics.checkNotNullParameter(baseFragment, "<this>");
        // i10 is a string resource id used only as the fallback message.
        String strE = ResourceUtils.getString(i10);
        Intrinsics.checkNotNullExpressionValue(strE, "getString(default)");
        showHttpErrorMessage(baseFragment, httpErrorRsp, strE);
    }

    /**
     * 显示http错误消息
     *
     * @param baseFragment 基于碎片对象
     * @param httpErrorRsp http错误rsp
     * @param default      默认
     */
    public static final void showHttpErrorMessage(@NotNull BaseFragment baseFragment, @Nullable HttpErrorRsp httpErrorRsp, @NotNull String str) {
        String str2;
        Intrinsics.checkNotNullParameter(baseFragment, "<this>");
        Intrinsics.checkNotNullParameter(str, "default");
        str2 = str;
        if (httpErrorRsp != null) {
            CharSequence charSequence = httpErrorRsp.message;
            // The server message is used only when it is non-empty and code is zero or more.
            // Otherwise, including a null response, str is shown; code -1 shows str.
            if ((charSequence == null || charSequence.length() == 0) || httpErrorRsp.code < 0) {
                str2 = str;
            } else {
                str2 = httpErrorRsp.message;
            }
        }
        // Shown as a toast; the fragment's status view is left as it is.
        ToastUtils.showToast(str2);
    }

    public static void showHttpErrorStatus$default(BaseFragment baseFragment, HttpErrorRsp httpErrorRsp, int i10, int i11, Object obj) {
        // When the 2 bit of i11 is set, the message falls back to common_failed_to_load_data.
        if ((i11 & 2) != 0) {
            i10 = R.string.common_failed_to_load_data;
        }
        showHttpErrorStatus(baseFragment, httpErrorRsp, i10);
    }
}
