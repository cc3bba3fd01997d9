/*
 * Handles the outcome of the app-launch request. A failure is only logged. A response has its
 * server timestamp logged and passed to ServerClock to sync the server time.
 */
package app.launch;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;
import cn.com.dranelix.network.respon.HttpResponse;

import com.dorrolia.baseutil.log.FMLog;

import app.network.callback.HttpResponseCallback;
import app.util.ServerClock;

public final class AppLaunchCallback extends HttpResponseCallback<Object> {

    @Override
    public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
        FMLog.INSTANCE.debug("AppLaunchTask", "AppLaunchTask failed " + httpErrorRsp);
    }

    @Override
    public void onResponse(DataFrom dataFrom, HttpResponse<Object> httpResponse, Object data) {
        FMLog.INSTANCE.debug("AppLaunchTask", "AppLaunchTask success time=" + (httpResponse != null ? Long.valueOf(httpResponse.timestamp) : null));
        // A null response is logged as time=null and skips the sync entirely.
        if (httpResponse != null) {
            ServerClock.INSTANCE.syncServerTime(httpResponse.timestamp);
        }
    }
}
