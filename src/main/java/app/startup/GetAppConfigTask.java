/*
 * Requests the app config from the IMixApiService found through Axis, and skips the call when no
 * service is registered. Completion is signalled once getAppConfig returns.
 */
package app.startup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.drarirel.veltania.mix.api.IMixApiService;
import com.dorrolia.core.axis.Axis;

public final class GetAppConfigTask implements StartupTask {
    @Override
    public void execute(@NonNull Context context, @NonNull Callback callback) {
        final IMixApiService appApiService = Axis.Companion.getService(IMixApiService.class);
        if (appApiService != null) {
            appApiService.getAppConfig();
        }
        callback.onComplete(context);
    }
}
