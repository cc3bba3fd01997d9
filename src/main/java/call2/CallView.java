/*
 * Declares a call view driven through showCall, which hands it a CallListener for its clicks, then
 * through onStop, onResume and dismiss; CallViewKt.dismiss is an empty static body.
 */
package call2;

import android.view.View;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;

public interface CallView {
    void showCall(long selfUid, String imId, CallParam callParam, int toUid, int channelId, CallListener listener);

    void setUserInfo(UserInfo info);

    void setCallTipsText(String text);

    View getView();

    void dismiss();

    void onStop();

    void onResume();

    final class CallViewKt {
        public static void dismiss(CallView this_) {
        }
    }
}
