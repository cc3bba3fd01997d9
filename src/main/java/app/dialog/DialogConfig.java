/*
 * Immutable holder of a dialog's content view, width, height and background dim amount, with value
 * equality over all four fields. The constructor that takes a mask fills in defaults for optional
 * arguments the caller left unset.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog 基本属性设置
 */
public final class DialogConfig {
    public final View contentView;
    public final int width;
    public final int height;
    public final float dimAmount;

    /**
     * @param contentLayout 设置布局视图
     * @param width         设置宽度, 默认：[ViewGroup.LayoutParams.WRAP_CONTENT]
     * @param height        设置高度, 默认：[ViewGroup.LayoutParams.WRAP_CONTENT]
     * @param dimAmount     设置背景昏暗度，值为0~1, 默认：[0.5].
     */
    public DialogConfig(View contentLayout, int width, int height, float dimAmount) {
        Intrinsics.checkNotNullParameter(contentLayout, "contentLayout");
        this.contentView = contentLayout;
        this.width = width;
        this.height = height;
        this.dimAmount = dimAmount;
    }

    
    public DialogConfig(View view, int width, int height, float dimAmount, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 replaces width with WRAP_CONTENT, bit 4 replaces height, and bit 8 sets dimAmount
        // to 0.5. For example, mask 10 (2|8) keeps the given height but uses WRAP_CONTENT for
        // width and 0.5 for dim. No bit replaces the view.
        this(view, (mask & 2) != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width, (mask & 4) != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height, (mask & 8) != 0 ? 0.5f : dimAmount);
    }

    public final View getContentView() {
        return this.contentView;
    }

    public final float getDimAmount() {
        return this.dimAmount;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override 
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogConfig)) {
            return false;
        }
        DialogConfig dialogConfig = (DialogConfig) obj;
        // dimAmount is compared through Float equality, so NaN equals NaN while 0.0f and -0.0f
        // differ, which is consistent with floatToIntBits in hashCode.
        return Intrinsics.areEqual(this.contentView, dialogConfig.contentView) && this.width == dialogConfig.width && this.height == dialogConfig.height && Intrinsics.areEqual(Float.valueOf(this.dimAmount), Float.valueOf(dialogConfig.dimAmount));
    }

    @Override 
    public int hashCode() {
        // contentView.hashCode is called without a null check; the constructor's check keeps
        // contentView non-null.
        return (((((this.contentView.hashCode() * 31) + this.width) * 31) + this.height) * 31) + Float.floatToIntBits(this.dimAmount);
    }

    @Override 
    public String toString() {
        return "FMDialogConfigure(contentLayout=" + this.contentView + ", width=" + this.width + ", height=" + this.height + ", dimAmount=" + this.dimAmount + ')';
    }
}
