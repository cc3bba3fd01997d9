/*
 * Puts an action behind the invite protocol. checkProtocol runs the callback at once if the
 * per-account agreement flag is set; otherwise it fetches the protocol text, and
 * UserProtocolCallback then either runs the callback or calls openProtocolDialog to show the
 * agreement dialog. Agreeing in that dialog stores the flag under the same key, so later checks go
 * straight to the callback.
 */
package app.invite;

import android.app.Activity;
import android.content.Context;

import com.drarirel.veltania.me.R;
import com.drarirel.veltania.mix.api.IMixApiService;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.core.axis.Axis;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import app.channel.UserKeyBuilder;
import app.dialog2.CommonDialog;
import app.dialog2.CommonDialogConfig;
import dimen.DimenUtil;

public final class InviteProtocolHelper {
  public static final InviteProtocolHelper INSTANCE = new InviteProtocolHelper();

  /**
   * Static forwarder to showProtocolDialog, used by UserProtocolCallback.
   */
  public static final void openProtocolDialog(InviteProtocolHelper helper, Context context, String text, Function0 callback) {
    helper.showProtocolDialog(context, text, callback);
  }

  public final void checkProtocol(Context context, Function0<kotlin.Unit> callback) {
    String resourceKey = UserKeyBuilder.INSTANCE.getResourceKey(R.string.db_had_agree_user_invite_protocol);
    if (CommonDBCache.INSTANCE.getBoolean(resourceKey, false)) {
      callback.invoke();
      return;
    }
    UserProtocolCallback userProtocolCallback = new UserProtocolCallback(context, callback);
    IMixApiService iMixApiService = Axis.Companion.getService(IMixApiService.class);
    // If the service lookup returns null, no request is made and neither the dialog nor the
    // callback runs.
    if (iMixApiService != null) {
      iMixApiService.getUserProtocol(1, userProtocolCallback);
    }
  }

  public final void showProtocolDialog(Context context, String text, Function0<kotlin.Unit> callback) {
    // Only an Activity context that is neither finishing nor destroyed shows the dialog; in any
    // other case the method returns and the callback does not run.
    if (context instanceof Activity) {
      Activity activity = (Activity) context;
      if (activity.isFinishing() || activity.isDestroyed()) {
        return;
      }
      // This key must match the one read in checkProtocol; both get the account uid as suffix
      // through UserKeyBuilder.
      DialogAgreeCallback dialogAgreeCallback = new DialogAgreeCallback(UserKeyBuilder.INSTANCE.getResourceKey(R.string.db_had_agree_user_invite_protocol), callback);
      // Turn escaped "\n" sequences in the text into real line breaks.
      String content = StringsKt.replace(text, "\\n", "\n", false);
      CommonDialogConfig commonDialogConfig = new CommonDialogConfig(null, R.string.share_invite_protocol_dialog_title, content, 0, false, null, R.string.share_invite_protocol_dialog_neg, null, null, R.string.share_invite_protocol_dialog_pos, false, false, 0, 0, DimenUtil.dpToPx(300), 15801, null);

      CommonDialog commonDialog = new CommonDialog(context, commonDialogConfig, dialogAgreeCallback, "shareInviteProtocol");

      commonDialog.show();
    }
  }
}
