/*
 * Handles the server reply to a black or unblack request. On success it picks a message for the
 * user, marks the cached IM user record with the new state, posts a BlackStateEvent, and then
 * calls the caller back. On failure it only reports the error, with no message.
 */
package app.user.blacklist;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;
import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseutil.log.FMLog;

import app.db.ImUserInfoDao;
import app.db.ObjectBoxHelper;
import app.keyboard.ResourceUtils;
import app.network.callback.HttpResponseCallback;
import app.response.ResultCallback3;

import event.BlackStateEvent;
import org.greenrobot.eventbus.EventBus;

public final class BlackUserRequest extends HttpResponseCallback<Object> {
    public final ResultCallback3<Boolean, Integer, String> callback;
    public final int black;
    public final String imId;
    public final long uid;

    public BlackUserRequest(ResultCallback3<Boolean, Integer, String> callback, int black, String imId, long uid) {
        this.callback = callback;
        this.black = black;
        this.imId = imId;
        this.uid = uid;
    }

    @Override
    public void onFail(DataFrom origin, HttpErrorRsp error) {
        FMLog.INSTANCE.info("UserBlackModel", "blackUser onFail " + error);
        if (callback != null) {
            callback.onDataResp(false, black, null, error);
        }
    }

    @Override
    public void onResponse(DataFrom origin, HttpResponse<Object> rsp, Object data) {
        FMLog.INSTANCE.debug("UserBlackModel", "blackUser onSuccess rsp=" + data);

        // Only 1 counts as blacked. Any other value is stored and broadcast as 0, while the
        // callback still receives the raw value.
        boolean blacked = black == 1;
        CharSequence msg = rsp != null ? rsp.msg : null;
        String tips;
        // When the server message is null or empty, a local success string is used instead, chosen
        // by the requested state.
        if (msg == null || msg.length() == 0) {
            tips = black == 1 ? ResourceUtils.getString(R.string.black_black_user_success_tips) : ResourceUtils.getString(R.string.black_cancel_black_user_success_tips);
        } else {
            tips = rsp.msg;
        }

        BlackedUserInfoCallback updater = new BlackedUserInfoCallback(blacked ? 1 : 0);
        ImUserInfoDao dao = ObjectBoxHelper.instance.getUserInfoDao();
        // Without a DAO the cache update is skipped, but the event and the callback below still
        // run.
        if (dao != null) {
            dao.loadByImId(imId, updater);
        }

        EventBus.getDefault().post(new BlackStateEvent(uid, imId, blacked ? 1 : 0));
        if (callback != null) {
            callback.onDataResp(true, black, tips, null);
        }
    }
}
