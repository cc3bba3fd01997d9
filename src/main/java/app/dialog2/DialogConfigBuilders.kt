package app.dialog2

import android.view.Gravity
import app.keyboard.ResourceUtils
import com.drarirel.veltania.appbase.R

/*
 * Kotlin forms of the Java dialog configs, so Kotlin callers can name the arguments they set and
 * leave the rest at the configs' own defaults (the same defaults as their mask constructors).
 * The title is a CharSequence here so these don't clash with the Java constructors.
 */

fun CommonDialogConfig(
    title: CharSequence? = "",
    titleRes: Int = 0,
    message: String? = "",
    messageRes: Int = 0,
    messageHtmlStyle: Boolean = false,
    negativeButton: String? = "",
    negativeButtonRes: Int = 0,
    positiveButton: String? = "",
    positiveJumpUrl: String? = null,
    positiveButtonRes: Int = 0,
    cancelable: Boolean = true,
    canceledOnTouchOutside: Boolean = true,
    negativeButtonColor: Int = ResourceUtils.getColor(R.color.dialog_btn_normal_color),
    positiveButtonColor: Int = ResourceUtils.getColor(R.color.dialog_btn_highlight_color),
    messageMaxHeight: Int = 0,
): CommonDialogConfig = CommonDialogConfig(
    title?.toString(), titleRes, message, messageRes, messageHtmlStyle, negativeButton, negativeButtonRes,
    positiveButton, positiveJumpUrl, positiveButtonRes, cancelable, canceledOnTouchOutside,
    negativeButtonColor, positiveButtonColor, messageMaxHeight, 0, null
)

fun CommonStatusDialogConfig(
    title: CharSequence?,
    message: String?,
    dialogIcon: Int = 0,
    positiveButton: String? = null,
    positiveJumpUrl: String? = null,
    negativeButton: String? = null,
    cancelable: Boolean = true,
    canceledOnTouchOutside: Boolean = true,
    messageGravity: Int = Gravity.TOP or Gravity.START,
    messageHtmlStyle: Boolean = false,
): CommonStatusDialogConfig = CommonStatusDialogConfig(
    title?.toString(), message, dialogIcon, positiveButton, positiveJumpUrl, negativeButton, cancelable,
    canceledOnTouchOutside, messageGravity, messageHtmlStyle, 0, null
)
