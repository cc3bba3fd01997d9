/*
 * Receives the result of the protocol fetch and decides between running the callback directly and
 * showing the agreement dialog. That decision is made in onError, while onSuccess defers to the
 * interface's default implementation.
 */
package app.invite;

import android.app.Activity;
import android.content.Context;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import app.privacy.UserProtocolRsp;
import app.response.ResultCallback;

public final class UserProtocolCallback implements ResultCallback<UserProtocolRsp> {
  public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;
  public final Context context;

  public UserProtocolCallback(Context context, kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
    this.context = context;
    this.callback = callback;
  }

  @Override
  public void onError(UserProtocolRsp userProtocolRsp, HttpErrorRsp httpErrorRsp) {
      // Nothing happens unless the context is an Activity that is still alive. For example, a null
      // response or empty content runs the callback with no dialog, while non-empty content opens
      // the dialog, which runs the callback only if the user agrees.
      if (this.context instanceof Activity && !((Activity) this.context).isFinishing() && !((Activity) this.context).isDestroyed()) {
          CharSequence content;
          if (userProtocolRsp == null) {
              content = null;
          } else {
              content = userProtocolRsp.getContent();
          }
          if (content == null || content.length() == 0) {
              this.callback.invoke();
          } else {
              InviteProtocolHelper.openProtocolDialog(InviteProtocolHelper.INSTANCE, this.context, userProtocolRsp.getContent(), this.callback);
          }
      }
  }

  @Override
  public void onSuccess(UserProtocolRsp userProtocolRsp) {
    ResultCallback.DefaultImpls.onSuccess(this, userProtocolRsp);
  }
}
