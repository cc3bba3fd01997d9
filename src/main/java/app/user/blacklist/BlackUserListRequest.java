/*
 * Receives the result of a paged blacklist fetch and passes it to the listener together with the
 * page number this object was created for, so the caller can tell which page answered. Success
 * passes the data with a null error. Failure passes null data with the error.
 */
package app.user.blacklist;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.baseutil.log.FMLog;

import app.network.callback.DataCallback;
import app.response.ResultCallback2WithError;

import userapi.BlackUserListResp;

public final class BlackUserListRequest implements DataCallback<BlackUserListResp> {
    public final ResultCallback2WithError<Integer, BlackUserListResp> listener;
    public final int page;

    public BlackUserListRequest(ResultCallback2WithError<Integer, BlackUserListResp> listener, int page) {
        this.listener = listener;
        this.page = page;
    }

    @Override
    public void onFail(DataFrom origin, HttpErrorRsp error) {
        // Failures are logged at info level, while successes are logged only at debug.
        FMLog.INSTANCE.info("UserBlackModel", "getBlackUserList failed " + error);
        listener.onResult(page, null, error);
    }

    @Override
    public void onData(DataFrom origin, BlackUserListResp data) {
        FMLog.INSTANCE.debug("UserBlackModel", "getBlackUserList success " + data);
        listener.onResult(page, data, null);
    }
}
