/*
 * Builds and shows a modal AlertDialog. createBuilder adds a positive or negative button only when
 * both its label and its listener are given. showDialog then sets the title and message, blocks
 * outside touches and the back key, and shows the dialog. If show fails, it logs the error instead
 * of throwing.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import app.pay.util.AlipayLog;

public class DialogUtils {
    /**
     * The title argument is not applied here; showDialog sets it on the returned builder.
     */
    public static AlertDialog.Builder createBuilder(Context context, String title, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(positiveText) && positiveListener != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (!TextUtils.isEmpty(negativeText) && negativeListener != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder;
    }

    public static Dialog showDialog(Context context, String title, String message, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = createBuilder(context, title, negativeText, negativeListener, positiveText, positiveListener);
        builder.setTitle(title);
        builder.setMessage(message);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Swallow the back key so the dialog can only be closed through its buttons
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Key code 4 is KeyEvent.KEYCODE_BACK. Returning true consumes that event, and
                // every other key passes through.
                return keyCode == 4;
            }
        });
        // If show throws, the error is logged and the dialog is still returned, unshown.
        try {
            dialog.show();
        } catch (Throwable th) {
            AlipayLog.error("mspl", "showDialog ", th);
        }
        return dialog;
    }
}
