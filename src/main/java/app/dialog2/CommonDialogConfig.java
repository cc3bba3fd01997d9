/*
 * Holds every option that CommonDialog reads, in the style of a Kotlin data class: fifteen fields,
 * a full constructor, a mask constructor that fills in defaults, getters, and equals, hashCode and
 * toString over all fields. Each text has both a string form and a resource-id form; the dialog
 * uses the string when it is non-empty and otherwise the id, with 0 meaning none. The no-argument
 * constructor passes a mask with all fifteen bits set, so every field takes its default. Some
 * fields are final, while others can be reassigned after construction.
 */
package app.dialog2;

import com.drarirel.veltania.appbase.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.keyboard.ResourceUtils;

public final class CommonDialogConfig {
    public final String title;
    public final int titleRes;
    public final String message;
    public final int messageRes;
    public final boolean messageHtmlStyle;
    public String negativeButton;
    public int negativeButtonRes;
    public String positiveButton;
    /**
     * This is the only field whose default is null. When it is non-empty, the positive click
     * routes to it instead of calling the listener.
     */
    public String positiveJumpUrl;
    public int positiveButtonRes;
    /**
     * Defaults to true through the mask constructor, as does canceledOnTouchOutside.
     */
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    /**
     * Holds resolved color ints, not resource ids; both button colors are passed straight to
     * setTextColor.
     */
    public final int negativeButtonColor;
    public final int positiveButtonColor;
    /**
     * A value of 0, the default, means no max height is applied to the message.
     */
    public int messageMaxHeight;

    public CommonDialogConfig(String title, int titleRes, String message, int messageRes, boolean messageHtmlStyle, String negativeButton, int negativeButtonRes, String positiveButton, String positiveJumpUrl, int positiveButtonRes, boolean cancelable, boolean canceledOnTouchOutside, int negativeButtonColor, int positiveButtonColor, int messageMaxHeight) {
        this.title = title;
        this.titleRes = titleRes;
        this.message = message;
        this.messageRes = messageRes;
        this.messageHtmlStyle = messageHtmlStyle;
        this.negativeButton = negativeButton;
        this.negativeButtonRes = negativeButtonRes;
        this.positiveButton = positiveButton;
        this.positiveJumpUrl = positiveJumpUrl;
        this.positiveButtonRes = positiveButtonRes;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.negativeButtonColor = negativeButtonColor;
        this.positiveButtonColor = positiveButtonColor;
        this.messageMaxHeight = messageMaxHeight;
    }

    /**
     * Each bit of mask stands for one parameter in declaration order, from 1 for title up to 16384
     * for messageMaxHeight; a set bit replaces the passed value with the default. Example: mask 5
     * (1 + 4) replaces title and message with "" and keeps the other thirteen arguments. The
     * defaults are "" for texts, 0 for ids and max height, null for the jump URL, true for both
     * cancel flags, and resource colors for the buttons.
     */
    public CommonDialogConfig(String title, int titleRes, String message, int messageRes, boolean messageHtmlStyle, String negativeButton, int negativeButtonRes, String positiveButton, String positiveJumpUrl, int positiveButtonRes, boolean cancelable, boolean canceledOnTouchOutside, int negativeButtonColor, int positiveButtonColor, int messageMaxHeight, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? 0 : titleRes, (mask & 4) != 0 ? "" : message, (mask & 8) != 0 ? 0 : messageRes, (mask & 16) != 0 ? false : messageHtmlStyle, (mask & 32) != 0 ? "" : negativeButton, (mask & 64) != 0 ? 0 : negativeButtonRes, (mask & 128) == 0 ? positiveButton : "", (mask & 256) != 0 ? null : positiveJumpUrl, (mask & 512) != 0 ? 0 : positiveButtonRes, (mask & 1024) != 0 ? true : cancelable, (mask & 2048) != 0 ? true : canceledOnTouchOutside, (mask & 4096) != 0 ? ResourceUtils.getColor(R.color.dialog_btn_normal_color) : negativeButtonColor, (mask & 8192) != 0 ? ResourceUtils.getColor(R.color.dialog_btn_highlight_color) : positiveButtonColor, (mask & 16384) != 0 ? 0 : messageMaxHeight);
    }

    public final boolean isCancelable() {
        return this.cancelable;
    }

    public final boolean isCanceledOnTouchOutside() {
        return this.canceledOnTouchOutside;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isMessageHtmlStyle() {
        return this.messageHtmlStyle;
    }

    public final int getMessageMaxHeight() {
        return this.messageMaxHeight;
    }

    public final int getMessageRes() {
        return this.messageRes;
    }

    public final String getNegativeButton() {
        return this.negativeButton;
    }

    public final int getNegativeButtonColor() {
        return this.negativeButtonColor;
    }

    public final int getNegativeButtonRes() {
        return this.negativeButtonRes;
    }

    public final String getPositiveButton() {
        return this.positiveButton;
    }

    public final int getPositiveButtonColor() {
        return this.positiveButtonColor;
    }

    public final int getPositiveButtonRes() {
        return this.positiveButtonRes;
    }

    public final String getPositiveJumpUrl() {
        return this.positiveJumpUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public CommonDialogConfig() {
        // 32767 is 2^15 − 1, which sets every bit from 1 to 16384, so all the null and zero
        // arguments here are discarded for defaults; title, message and button texts end up as ""
        // rather than null.
        this(null, 0, null, 0, false, null, 0, null, null, 0, false, false, 0, 0, 0, 32767, null);
    }

    /**
     * Compares all fifteen fields in declaration order and stops at the first difference; strings
     * go through Intrinsics.areEqual, which accepts null on either side.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonDialogConfig)) {
            return false;
        }
        CommonDialogConfig other = (CommonDialogConfig) obj;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (this.titleRes != other.titleRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (this.messageRes != other.messageRes) {
            return false;
        }
        if (this.messageHtmlStyle != other.messageHtmlStyle) {
            return false;
        }
        if (!Intrinsics.areEqual(this.negativeButton, other.negativeButton)) {
            return false;
        }
        if (this.negativeButtonRes != other.negativeButtonRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positiveButton, other.positiveButton)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positiveJumpUrl, other.positiveJumpUrl)) {
            return false;
        }
        if (this.positiveButtonRes != other.positiveButtonRes) {
            return false;
        }
        if (this.cancelable != other.cancelable) {
            return false;
        }
        if (this.canceledOnTouchOutside != other.canceledOnTouchOutside) {
            return false;
        }
        if (this.negativeButtonColor != other.negativeButtonColor) {
            return false;
        }
        if (this.positiveButtonColor != other.positiveButtonColor) {
            return false;
        }
        if (this.messageMaxHeight != other.messageMaxHeight) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, multiplying by 31 between each.
        // Booleans add 1 or 0 and a null positiveJumpUrl adds 0, while the other strings are
        // hashed directly.
        int result = this.title.hashCode();
        result = ((((((result * 31) + this.titleRes) * 31) + this.message.hashCode()) * 31) + this.messageRes) * 31;
        result = ((((((result + (this.messageHtmlStyle ? 1 : 0)) * 31) + this.negativeButton.hashCode()) * 31) + this.negativeButtonRes) * 31 + this.positiveButton.hashCode()) * 31;
        String positiveJumpUrl = this.positiveJumpUrl;
        result = (((result + (positiveJumpUrl == null ? 0 : positiveJumpUrl.hashCode())) * 31) + this.positiveButtonRes) * 31;
        result = (result + (this.cancelable ? 1 : 0)) * 31;
        return ((((((result + (this.canceledOnTouchOutside ? 1 : 0)) * 31) + this.negativeButtonColor) * 31) + this.positiveButtonColor) * 31) + this.messageMaxHeight;
    }

    @Override
    public String toString() {
        // Lists all fields in declaration order, in the form name=value.
        return "CommonDialogConfig(title=" + this.title + ", titleRes=" + this.titleRes + ", message=" + this.message + ", messageRes=" + this.messageRes + ", messageHtmlStyle=" + this.messageHtmlStyle + ", negativeButton=" + this.negativeButton + ", negativeButtonRes=" + this.negativeButtonRes + ", positiveButton=" + this.positiveButton + ", positiveJumpUrl=" + this.positiveJumpUrl + ", positiveButtonRes=" + this.positiveButtonRes + ", cancelable=" + this.cancelable + ", canceledOnTouchOutside=" + this.canceledOnTouchOutside + ", negativeButtonColor=" + this.negativeButtonColor + ", positiveButtonColor=" + this.positiveButtonColor + ", messageMaxHeight=" + this.messageMaxHeight + ")";
    }
}
