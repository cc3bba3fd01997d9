/*
 * Starts two blacklist network calls through the shared HttpMaster: changing one user's black
 * state, and fetching one page of the blacklist. Each call pairs a request object with a callback
 * object that carries the caller's arguments, so the reply reaches the right caller without the
 * model holding any state.
 */
package app.user.blacklist;

import cn.com.dranelix.network.HttpMaster;

import com.dorrolia.baseutil.log.FMLog;

import app.response.ResultCallback2WithError;
import app.response.ResultCallback3;

import request.UpdateBlackStateRequest;

import userapi.BlackUserListResp;

import user.api.task.GetUserIntimacyTask;

public final class BlackUserModel {

    public static final Companion companion = new Companion();

    public final void updateBlackState(long uid, String imId, int black, ResultCallback3<Boolean, Integer, String> callback) {
        FMLog.INSTANCE.debug("UserBlackModel", "blackUser uid=" + uid + " black=" + black);
        UpdateBlackStateRequest req = new UpdateBlackStateRequest(uid, black);
        // imId and uid go with the callback rather than the request, because the reply handler
        // needs them to update the local cache and to broadcast the change.
        HttpMaster.INSTANCE.request(req, new BlackUserRequest(callback, black, imId, uid));
    }

    public final void fetchBlackUserList(int page, ResultCallback2WithError<Integer, BlackUserListResp> listener) {
        FMLog.INSTANCE.debug("UserBlackModel", "getBlackUserList page=" + page);
        GetUserIntimacyTask task = new GetUserIntimacyTask(page);
        HttpMaster.INSTANCE.request(task, new BlackUserListRequest(listener, page));
    }

    /**
     * Nothing is held, so this has no effect.
     */
    public final void release() {
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
