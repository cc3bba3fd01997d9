/*
 * Each function passes its receiver as the first argument to the matching static helper and adds
 * Kotlin default arguments. Kotlin callers can then write member-style calls, while Java keeps
 * calling the statics directly.
 */
package app.ui.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.dialog.BaseDialog
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.bumptech.glide.request.RequestListener
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.framework.core.fragment.BaseFragment
import com.drarirel.veltania.appbase.R

/*
 * Kotlin extension forms of the status, dialog and image helpers in ActivityStatusKt,
 * FragmentStatusKt, DialogExtKt and ImageViewKt, which Java calls as statics.
 */

fun BaseActivity.showEmptyStatus() = ActivityStatusKt.showEmptyStatus(this)

/**
 * retry defaults to null, so a caller can show the error status without giving a retry action.
 */
fun BaseActivity.showErrorStatus(retry: (() -> Unit)? = null) = ActivityStatusKt.showErrorStatus(this, retry)

/**
 * default is a string resource id, used by the helper as the fallback text.
 */
fun BaseActivity.showHttpErrorStatus(errorRsp: HttpErrorRsp?, default: Int = R.string.common_failed_to_load_data) =
    ActivityStatusKt.showHttpErrorStatus(this, errorRsp, default)

/**
 * Unlike showHttpErrorStatus, default here is the fallback text itself, not a resource id, and it
 * has no default value.
 */
fun BaseActivity.showHttpErrorMessage(errorRsp: HttpErrorRsp?, default: String) =
    ActivityStatusKt.showHttpErrorMessage(this, errorRsp, default)

fun BaseFragment.showEmptyStatus() = FragmentStatusKt.showEmptyStatus(this)

/**
 * errorLevel defaults to 0 and is passed through unchanged, together with the optional retry
 * action.
 */
fun BaseFragment.showErrorStatus(errorLevel: Int = 0, retry: (() -> Unit)? = null) =
    FragmentStatusKt.showErrorStatus(this, errorLevel, retry)

fun BaseFragment.showHttpErrorStatus(errorRsp: HttpErrorRsp?, default: Int = R.string.common_failed_to_load_data) =
    FragmentStatusKt.showHttpErrorStatus(this, errorRsp, default)

fun BaseFragment.showHttpErrorMessage(errorRsp: HttpErrorRsp?, default: String) =
    FragmentStatusKt.showHttpErrorMessage(this, errorRsp, default)

/**
 * Needs no arguments, because the dialog itself is the receiver.
 */
fun BaseDialog.showAndRegisterDialog() = DialogExtKt.showAndRegisterDialog(this)

/**
 * url may be null; placeholder 0 is passed through when the caller gives none.
 */
fun ImageView.loadImage(url: String?, placeholder: Int = 0) = ImageViewKt.loadImage(this, url, placeholder)

/**
 * listener defaults to null, so the call can behave like loadImage without a callback.
 */
fun ImageView.loadImageWithCallback(url: String?, placeholder: Int = 0, listener: RequestListener<Drawable>? = null) =
    ImageViewKt.loadImageWithCallback(this, url, placeholder, listener)
