/*
 * Rolls back a moment's local like state when the like request fails. onResult converts the boxed
 * result and count to ints for handleResult, which only reacts to a negative result.
 */
package app.moment.viewmodel;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.moment.api.pojo.Moment;

import app.response.ResultCallback2WithError;

public final class MomentLikeCallback implements ResultCallback2WithError {
    public final Moment moment;
    public final int action;

    @Override
    public void onResult(Object result, Object count, HttpErrorRsp rsp) {
        // Either cast throws if its argument is null or not a Number.
        handleResult(((Number) result).intValue(), ((Number) count).intValue(), rsp);
    }

    public void handleResult(int result, int count, HttpErrorRsp rsp) {
        // A negative result undoes the local like state
        if (result < 0) {
            // Action 1 is reversed with updateUnlike and every other action with updateLike; count
            // and rsp go unused.
            if (this.action == 1) {
                this.moment.updateUnlike();
            } else {
                this.moment.updateLike();
            }

        }

    }

    public MomentLikeCallback(int action, Moment moment) {
        this.action = action;
        this.moment = moment;
    }
}
