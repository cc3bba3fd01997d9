/*
 * Schedules ObjectBoxHelper's clear task to run 3000 ms later on FMTaskExecutor and signals
 * completion at once, so the cleanup does not hold up later startup tasks.
 */
package app.startup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorrolia.baseutil.thread.FMTaskExecutor;

import app.db.ObjectBoxHelper;

public final class DelayedReleaseTask implements StartupTask {

    @Override
    public void execute(@NonNull Context context, @NonNull Callback callback) {
        FMTaskExecutor.Companion.getInstanceLazy().submitDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectBoxHelper.instance.startClearTask();
            }
        }, 3000);
        callback.onComplete(context);
    }
}
