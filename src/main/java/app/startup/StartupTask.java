/*
 * Contract for one startup step: execute does its work, then calls Callback.onComplete so the next
 * step can start.
 */
package app.startup;

import android.content.Context;

import androidx.annotation.NonNull;

public interface StartupTask {
    void execute(@NonNull Context context, @NonNull Callback callback);

    interface Callback {
        void onComplete(@NonNull Context context);
    }
}
