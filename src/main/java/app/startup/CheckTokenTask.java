/*
 * Sends a CheckStatusRequest through HttpMaster and only logs the Boolean result or the failure.
 * execute signals completion as soon as request() returns, so the startup queue does not depend on
 * how the token check turns out.
 */
package app.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.baseutil.log.FMLog;

import app.network.callback.DataCallback;
import app.user.request2.CheckStatusRequest;

public final class CheckTokenTask implements StartupTask {
    public static final Companion Companion = new Companion();

    @Override
    public void execute(@NonNull Context context, @NonNull Callback callback) {
        FMLog.INSTANCE.debug("CheckTokenTask", "execute CheckTokenTask");
        checkToken();
        callback.onComplete(context);
    }

    /**
     * The returned Boolean is used only in the log line, so callers get no result from this
     * method.
     */
    public final void checkToken() {
        CheckStatusRequest request = new CheckStatusRequest();
        HttpMaster.INSTANCE.request(request, new DataCallback<Boolean>() {
            @Override
            public void onFail(@NonNull DataFrom from, @Nullable HttpErrorRsp rsp) {
                // rsp may be null, and then the log reads code=null.
                FMLog.INSTANCE.error("CheckTokenTask", "checkToken onFail code=" + rsp);
            }

            @Override
            public void onData(@NonNull DataFrom from, Boolean rsp) {
                FMLog.INSTANCE.info("CheckTokenTask", "checkToken onSuccess rsp=" + rsp);
            }
        });
    }

    public static final class Companion {
    }
}
