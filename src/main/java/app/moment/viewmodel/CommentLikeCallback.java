/*
 * Rolls back the local like state of one comment when the server reports failure. onResult unboxes
 * result and count to ints and hands them to handleResult, which acts only when result is
 * negative.
 */
package app.moment.viewmodel;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.moment.api.pojo.CyviLix;

import app.response.ResultCallback2WithError;

public final class CommentLikeCallback implements ResultCallback2WithError {
    public final CyviLix comment;
    public final int action;

    @Override
    public void onResult(Object result, Object count, HttpErrorRsp rsp) {
        handleResult(((Number) result).intValue(), ((Number) count).intValue(), rsp);
    }

    public void handleResult(int result, int count, HttpErrorRsp rsp) {
        // A negative result undoes the local like state
        if (result < 0) {
            // Action 1 is undone with updateUnlike and any other action with updateLike; count and
            // rsp are not read.
            if (this.action == 1) {
                this.comment.updateUnlike();
            } else {
                this.comment.updateLike();
            }

        }

    }

    public CommentLikeCallback(int action, CyviLix comment) {
        this.action = action;
        this.comment = comment;
    }
}
