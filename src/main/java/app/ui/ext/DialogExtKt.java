/*
 * Shows a BaseDialog or a BottomSheetDialog and then registers it with the owning BaseActivity
 * through showDialog. The activity is found only as the base context of the dialog's
 * ContextThemeWrapper context. When no activity is found, the dialog is still shown but not
 * registered. Both methods follow the same steps.
 */
package app.ui.ext;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.dorrolia.framework.core.activity.BaseActivity;

import kotlin.jvm.internal.Intrinsics;


import org.jetbrains.annotations.NotNull;

import app.dialog.BaseDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * DialogExt实现
 */
public final class DialogExtKt {

    /**
     * 显示并注册对话框
     *
     * @param baseDialog 基于对话框
     */
    public static final void showAndRegisterDialog(@NotNull BaseDialog baseDialog) {
        Intrinsics.checkNotNullParameter(baseDialog, "<this>");
        // The context is read before show and must be non-null; a null context fails this check
        // and the dialog is never shown.
        Context context = baseDialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Shown before the activity lookup, so the dialog appears even when no BaseActivity is
        // found.
        baseDialog.show();
        // ContextThemeWrapper is checked first and ends the method whether or not its base is a
        // BaseActivity. Only one wrapper level is unwrapped; a BaseActivity nested deeper is not
        // registered.
        if (context instanceof ContextThemeWrapper) {
            Context baseContext = ((ContextThemeWrapper) context).getBaseContext();
            if (baseContext instanceof BaseActivity) {
                ((BaseActivity) baseContext).showDialog(baseDialog);
                return;
            }
            return;
        }
        if (context instanceof ContextThemeWrapper) {
            Context baseContext = ((ContextThemeWrapper) context).getBaseContext();
            if (baseContext instanceof BaseActivity) {
                ((BaseActivity) baseContext).showDialog(baseDialog);
            }
        }
    }

    /**
     * 显示并注册弹出
     *
     * @param bottomSheetDialog 底部表对话框
     */
    public static final void showAndRegisterPopup(@NotNull BottomSheetDialog bottomSheetDialog) {
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "<this>");
        Context context = bottomSheetDialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        bottomSheetDialog.show();
        // Same single-level unwrapping as showAndRegisterDialog: any ContextThemeWrapper ends the
        // method here, and a BaseActivity nested deeper is not reached.
        if (context instanceof ContextThemeWrapper) {
            Context baseContext = ((ContextThemeWrapper) context).getBaseContext();
            if (baseContext instanceof BaseActivity) {
                ((BaseActivity) baseContext).showDialog(bottomSheetDialog);
                return;
            }
            return;
        }
        if (context instanceof ContextThemeWrapper) {
            Context baseContext = ((ContextThemeWrapper) context).getBaseContext();
            if (baseContext instanceof BaseActivity) {
                ((BaseActivity) baseContext).showDialog(bottomSheetDialog);
            }
        }
    }
}
