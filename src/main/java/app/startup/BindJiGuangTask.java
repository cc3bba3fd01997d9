/*
 * Binds through JiGuangBinder at startup. When the first bindJiGuang call returns false, one retry
 * is posted 3000 ms later on FMTaskExecutor, and that retry's result is ignored. The callback
 * fires right after the first attempt, so the startup queue does not wait for the retry.
 */
package app.startup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import app.push.JiGuangBinder;


public final class BindJiGuangTask implements StartupTask{

    @Override
    public void execute(@NonNull Context context, @NonNull Callback callback) {
        FMLog.INSTANCE.info("BindJiGuangTask", "execute bindJiGuang");
        boolean result = JiGuangBinder.INSTANCE.bindJiGuang();
        if (!result) {
            //延时三秒绑定
            FMLog.INSTANCE.info("BindJiGuangTask", "bindJiGuang delay");

            FMTaskExecutor.Companion.getInstanceLazy().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JiGuangBinder.INSTANCE.bindJiGuang();
                }
            }, 3000L);
        }
        callback.onComplete(context);
    }
}
