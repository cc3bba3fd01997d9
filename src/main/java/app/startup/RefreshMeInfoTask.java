/*
 * Waits 3000 ms on FMTaskExecutor, then reloads user configs through UserConfigModel and, when
 * Axis provides an IMeApiService, requests a switch value from it. execute signals completion
 * before the delay ends, so later startup tasks run without waiting for this refresh.
 */
package app.startup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.drarirel.veltania.me.api.IMeApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;
import com.dorrolia.core.axis.Axis;

import app.userconfig.UserConfigModel;

public final class RefreshMeInfoTask implements StartupTask {
    @Override
    public void execute(@NonNull Context context, @NonNull Callback callback) {
        FMLog.INSTANCE.debug("CheckTokenTask", "execute CheckTokenTask");
        FMTaskExecutor.Companion.getInstanceLazy().submitDelayed(new Runnable() {
            @Override
            public void run() {
                refreshMe();
            }
        }, 3000);
        callback.onComplete(context);
    }

    /**
     * Both calls go without a callback. The free-invite switch is fetched only when the service
     * is registered.
     */
    private static void refreshMe() {
        // Configs load first, and the switch request is made only after loadConfigs returns.
        UserConfigModel.instance.loadConfigs(true, null);
        IMeApiService meApiService = Axis.Companion.getService(IMeApiService.class);
        if (meApiService != null) {
            meApiService.getFreeIxlaRioSwitch(true, null);
        }
    }
}
