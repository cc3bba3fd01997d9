/*
 * Does no work and calls onComplete straight away, so the manager moves on to the next task.
 */
package app.startup;

import android.content.Context;

import androidx.annotation.NonNull;

public final class EmptyTask implements StartupTask{

    @Override
    public void execute(@NonNull Context context, @NonNull Callback callback) {
        callback.onComplete(context);
    }
}
