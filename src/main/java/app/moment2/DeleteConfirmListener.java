/*
 * Handles a delete confirmation dialog: negative only dismisses it; positive dismisses it, then
 * passes the stored moment to the delete callback given at construction.
 */
package app.moment2;

import android.app.Dialog;

import com.drarirel.veltania.moment.api.pojo.Moment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.dialog2.CommonDialog;

public final class DeleteConfirmListener implements CommonDialog.CommonListener {
    private final Moment moment;
    private final Function1<Moment, Unit> deleteCallback;

    public DeleteConfirmListener(Function1<? super Moment, Unit> deleteCallback, Moment moment) {
        // The unchecked cast drops the wildcard so the callback can be stored and later invoked
        // with a Moment.
        this.deleteCallback = (Function1<Moment, Unit>) deleteCallback;
        this.moment = moment;
    }

    @Override
    public void onNegative(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        dialog.dismiss();
    }

    @Override
    public void onPositive(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        dialog.dismiss();
        deleteCallback.invoke(moment);
    }
}
