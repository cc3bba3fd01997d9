/*
 * Startup task that reports completion at once, then fires the app-launch request only when the
 * account has a non-empty token.
 */
package app.launch;

import android.content.Context;

import cn.com.dranelix.network.HttpMaster;

import com.dorrolia.baseutil.log.FMLog;

import app.account.AccountManager;
import app.startup.StartupTask;

public final class AppLaunchTask implements StartupTask {
    @Override
    public void execute(Context context, StartupTask.Callback callback) {
        FMLog log = FMLog.INSTANCE;
        log.debug("AppLaunchTask", "execute AppLaunchTask");
        // Completion is signalled before the request is made, so startup never waits on the
        // network; the request's outcome reaches only AppLaunchCallback.
        callback.onComplete(context);
        CharSequence token = AccountManager.INSTANCE.getToken();
        if (token == null || token.length() == 0) {
            return;
        }
        HttpMaster.INSTANCE.request(new AppLaunchRequest(), new AppLaunchCallback());
    }
}
