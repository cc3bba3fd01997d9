/*
 * Result callback for a like or unlike request on one moment. It keeps the action and the moment
 * so a failed result can reverse the state already changed locally.
 */
package moment;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.moment.api.pojo.Moment;

import app.response.ResultCallback2WithError;

public final class MomentLikeCallback implements ResultCallback2WithError<Integer, Integer> {

    public final int action;

    public final Moment moment;

    public MomentLikeCallback(int action, Moment moment) {
        this.action = action;
        this.moment = moment;
    }

    @Override
    public void onResult(Integer result, Integer count, HttpErrorRsp httpError) {
        // Any result of 0 or more leaves the moment untouched.
        if (result >= 0) {
            return;
        }
        // A failed request rolls back the like state that was already applied locally.
        if (this.action == 1) {
            this.moment.updateUnlike();
        } else {
            this.moment.updateLike();
        }
    }
}
