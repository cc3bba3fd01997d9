package app.invite;

import android.app.Dialog;

import com.dorrolia.baseutil.db.CommonDBCache;

import app.dialog2.CommonDialog;

/**
 * Listener for the protocol dialog. Declining only dismisses the dialog, so the stored flag stays
 * unset and the callback does not run. Agreeing dismisses the dialog, stores true under dbKey and
 * then runs the callback.
 */
public final class DialogAgreeCallback implements CommonDialog.CommonListener {
  public final String dbKey;
  public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

  public DialogAgreeCallback(String dbKey, kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
    this.dbKey = dbKey;
    this.callback = callback;
  }

  @Override
  public void onNegative(Dialog dialog) {
    dialog.dismiss();
  }

  @Override
  public void onPositive(Dialog dialog) {
    dialog.dismiss();
    // Remember the agreement so the protocol is not asked for again.
    CommonDBCache.INSTANCE.put(this.dbKey, true);
    // Runs after the flag is stored, so any work started here already sees the agreement.
    this.callback.invoke();
  }
}
