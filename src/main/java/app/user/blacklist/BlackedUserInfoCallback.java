/*
 * Writes a black state into a cached IM user record. BlackUserRequest hands this object to the DAO
 * lookup by IM id, and the changed user info is saved back asynchronously.
 */
package app.user.blacklist;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.appbase.db.user.ImUserInfo;

import app.db.ImUserInfoDao;
import app.db.ObjectBoxHelper;
import app.response.ResultCallback;

public final class BlackedUserInfoCallback implements ResultCallback<ImUserInfo> {
    public final int black;

    public BlackedUserInfoCallback(int black) {
        this.black = black;
    }

    @Override
    public void onSuccess(ImUserInfo data) {
        ResultCallback.DefaultImpls.onSuccess(this, data);
    }

    @Override
    public void onError(ImUserInfo data, HttpErrorRsp error) {
        // Only the onError path writes. A null record, or a record without user info, leaves the
        // cache unchanged.
        UserInfo info = data != null ? data.getUserInfo() : null;
        if (info == null) return;

        info.setBlacked(black);
        ImUserInfoDao dao = ObjectBoxHelper.instance.getUserInfoDao();
        if (dao != null) {
            dao.updateFromUserInfoAsync(info);
        }
    }
}
