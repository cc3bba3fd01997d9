package app.ui.ext

import android.content.Context
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.R
import toast.ToastUtils

/*
 * Toasts a failed request: the server's message when it has one and its code is not negative,
 * else the default text (as ActivityStatusKt.showHttpErrorMessage), for any screen.
 */

fun Context.showHttpError(errorRsp: HttpErrorRsp?, default: Int = R.string.common_failed_to_load_data) {
    val message = errorRsp?.message
    ToastUtils.showToast(if (message.isNullOrEmpty() || (errorRsp?.code ?: -1) < 0) getString(default) else message)
}

@JvmName("showHttpErrorIn")
fun showHttpError(context: Context, errorRsp: HttpErrorRsp?, default: Int = R.string.common_failed_to_load_data) =
    context.showHttpError(errorRsp, default)

fun Context.showHttpErrorOrDefault(errorRsp: HttpErrorRsp?, default: Int) = showHttpError(errorRsp, default)
