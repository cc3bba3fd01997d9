/*
 * Asks the IUserApiService found through Axis to initialise the user remark list, and does nothing
 * when the lookup yields null. onComplete is called right after initUserRemarkList returns, so the
 * queue does not wait on any work it leaves pending.
 */
package app.startup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

public final class GetUserRemarkListTask implements StartupTask {
    @Override
    public void execute(@NonNull Context context, @NonNull Callback callback) {
        FMLog.INSTANCE.debug("GetUserRemarkListTask", "execute GetUserRemarkListTask");
        IUserApiService userApiService = Axis.Companion.getService(IUserApiService.class);
        if (userApiService != null) {
            userApiService.initUserRemarkList();
        }
        callback.onComplete(context);
    }
}
