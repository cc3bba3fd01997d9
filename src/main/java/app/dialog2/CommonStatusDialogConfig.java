/*
 * Carries the options that CommonStatusDialog reads, shaped like a Kotlin data class with a full
 * constructor, a mask constructor for defaults, getters, and equals, hashCode and toString over
 * all ten fields. Title and message have no defaults and are always taken as passed. The button
 * texts and jump URL may be null, which the dialog treats as hidden or absent.
 */
package app.dialog2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommonStatusDialogConfig {
    public final String title;
    public final String message;
    /**
     * A drawable resource id; 0 keeps the icon out of view.
     */
    public final int dialogIcon;
    public String positiveButton;
    public String positiveJumpUrl;
    /**
     * A null or blank value hides the negative button.
     */
    public String negativeButton;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    /**
     * Passed straight to TextView.setGravity.
     */
    public int messageGravity;
    public final boolean messageHtmlStyle;

    public CommonStatusDialogConfig(String title, String message, int dialogIcon, String positiveButton, String positiveJumpUrl, String negativeButton, boolean cancelable, boolean canceledOnTouchOutside, int messageGravity, boolean messageHtmlStyle) {
        this.title = title;
        this.message = message;
        this.dialogIcon = dialogIcon;
        this.positiveButton = positiveButton;
        this.positiveJumpUrl = positiveJumpUrl;
        this.negativeButton = negativeButton;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.messageGravity = messageGravity;
        this.messageHtmlStyle = messageHtmlStyle;
    }

    public CommonStatusDialogConfig(String title, String message, int dialogIcon, String positiveButton, String positiveJumpUrl, String negativeButton, boolean cancelable, boolean canceledOnTouchOutside, int messageGravity, boolean messageHtmlStyle, int mask, DefaultConstructorMarker marker) {
        // Bits map to parameters in order, from 1 for title to 512 for messageHtmlStyle, but bits
        // 1 and 2 are not checked, so title and message always pass through. Example: mask 8 + 32
        // = 40 sets both button texts to null, which hides both buttons. The other defaults are
        // icon 0, a null jump URL, true for both cancel flags, HTML off and a fixed gravity value.
        this(title, message, (mask & 4) != 0 ? 0 : dialogIcon, (mask & 8) != 0 ? null : positiveButton, (mask & 16) != 0 ? null : positiveJumpUrl, (mask & 32) != 0 ? null : negativeButton, (mask & 64) != 0 ? true : cancelable, (mask & 128) != 0 ? true : canceledOnTouchOutside, (mask & 256) != 0 ? 8388659 : messageGravity, (mask & 512) != 0 ? false : messageHtmlStyle);
    }

    public final boolean isCancelable() {
        return this.cancelable;
    }

    public final boolean isCanceledOnTouchOutside() {
        return this.canceledOnTouchOutside;
    }

    public final int getDialogIcon() {
        return this.dialogIcon;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getMessageGravity() {
        return this.messageGravity;
    }

    public final boolean isMessageHtmlStyle() {
        return this.messageHtmlStyle;
    }

    public final String getNegativeButton() {
        return this.negativeButton;
    }

    public final String getPositiveButton() {
        return this.positiveButton;
    }

    public final String getPositiveJumpUrl() {
        return this.positiveJumpUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Compares the ten fields in declaration order, and Intrinsics.areEqual handles null strings.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonStatusDialogConfig)) {
            return false;
        }
        CommonStatusDialogConfig other = (CommonStatusDialogConfig) obj;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (this.dialogIcon != other.dialogIcon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positiveButton, other.positiveButton)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positiveJumpUrl, other.positiveJumpUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.negativeButton, other.negativeButton)) {
            return false;
        }
        if (this.cancelable != other.cancelable) {
            return false;
        }
        if (this.canceledOnTouchOutside != other.canceledOnTouchOutside) {
            return false;
        }
        if (this.messageGravity != other.messageGravity) {
            return false;
        }
        if (this.messageHtmlStyle != other.messageHtmlStyle) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Title and message are hashed directly, each of the three nullable strings adds 0 when
        // null, and booleans add 1 or 0, with a multiplier of 31 between fields in the same order
        // as equals.
        int result = this.title.hashCode();
        result = ((((result * 31) + this.message.hashCode()) * 31) + this.dialogIcon) * 31;
        String positiveButton = this.positiveButton;
        result = (result + (positiveButton == null ? 0 : positiveButton.hashCode())) * 31;
        String positiveJumpUrl = this.positiveJumpUrl;
        result = (result + (positiveJumpUrl == null ? 0 : positiveJumpUrl.hashCode())) * 31;
        String negativeButton = this.negativeButton;
        result = (result + (negativeButton == null ? 0 : negativeButton.hashCode())) * 31;
        result = (result + (this.cancelable ? 1 : 0)) * 31;
        result = (((result + (this.canceledOnTouchOutside ? 1 : 0)) * 31) + this.messageGravity) * 31;
        return result + (this.messageHtmlStyle ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists all fields in declaration order.
        return "CommonStatusDialogConfig(title=" + this.title + ", message=" + this.message + ", dialogIcon=" + this.dialogIcon + ", positiveButton=" + this.positiveButton + ", positiveJumpUrl=" + this.positiveJumpUrl + ", negativeButton=" + this.negativeButton + ", cancelable=" + this.cancelable + ", canceledOnTouchOutside=" + this.canceledOnTouchOutside + ", messageGravity=" + this.messageGravity + ", messageHtmlStyle=" + this.messageHtmlStyle + ")";
    }
}
