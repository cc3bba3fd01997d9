/*
 * A Dialog that carries a name and logs it under the FMBaseDialog tag when it is created and when
 * it is detached from its window. It also offers a check of whether it is showing on a host that
 * is still alive.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseDialog extends Dialog {

    public static final Companion companion = new Companion(null);

    public final String dialogName;

    public BaseDialog(Context context, String dialogName) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dialogName, "name");
        this.dialogName = dialogName;
    }

    public final String getDialogName() {
        return this.dialogName;
    }

    /**
     * Returns true only when the dialog is showing and its context is non-null. If that context is
     * an Activity, it must also be neither destroyed nor finishing. Any other context type passes
     * without a lifecycle check.
     */
    public boolean isShowingAndAlive() {
        if (!isShowing()) {
            return false;
        }
        Context context = getContext();
        if (context == null) {
            return false;
        }
        if ((context instanceof Activity) && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())) {
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The log line is the dialog's name followed by the lifecycle event, so several dialogs
        // can be told apart in the log.
        FMLog.INSTANCE.info("FMBaseDialog", this.dialogName + " onCreate");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FMLog.INSTANCE.info("FMBaseDialog", this.dialogName + " onDetachedFromWindow");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
