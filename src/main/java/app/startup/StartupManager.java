/*
 * Runs a fixed queue of ten startup tasks one after another. The first start call sets started and
 * calls onComplete, and later calls return without doing anything. onComplete polls the next task
 * and executes it with this manager as its callback. Each task must therefore call onComplete for
 * the next one to run, and a task that never does stops the chain. When the queue is empty, finish
 * is called.
 */
package app.startup;

import android.content.Context;

import androidx.annotation.NonNull;

import app.launch.AppLaunchTask;

import java.util.LinkedList;
import java.util.Queue;

public final class StartupManager implements StartupTask.Callback {

    public Queue<StartupTask> tasks;

    public boolean started = false;

    public StartupManager() {
        tasks = new LinkedList<>();
        tasks.offer(new CheckTokenTask());
        tasks.offer(new CheckUpgradeTask());
        tasks.offer(new AppLaunchTask());
        tasks.offer(new EmptyTask());
        tasks.offer(new BindJiGuangTask());
        tasks.offer(new GetUserRemarkListTask());
        tasks.offer(new RefreshMeInfoTask());
        tasks.offer(new GetAppConfigTask());
        tasks.offer(new InitParamTask());
        tasks.offer(new DelayedReleaseTask());
    }

    public final void start(@NonNull Context context) {
        if (started) {
            return;
        }
        started = true;
        onComplete(context);
    }

    @Override
    public void onComplete(@NonNull Context context) {
        // Every task in these files calls onComplete inside execute, so for them the chain runs as
        // nested calls on the thread that called start.
        if (tasks.isEmpty()) {
            //Finish
            finish();
            return;
        }
        StartupTask task = tasks.poll();
        if (task != null) {
            task.execute(context, this);
        }
    }

    // called once every queued task has run
    public final void finish() {
    }
}
