/*
 * Keeps the shared activity list in ActivityStackManager in step with the activity lifecycle and
 * logs each change. Created activities are appended, destroyed ones are removed, and the latest
 * resumed one becomes the current weak reference. Created, destroyed, resumed and stopped events
 * each log one line with the event, the simple name, the task id and the whole list. The other
 * callbacks only check their arguments for null. ActivityStackManager.registerLifecycle registers
 * an instance.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import kotlin.collections.CollectionsKt;

public final class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {
    /**
     * Builds a line such as "onStopped: B; taskId=7; currList=A、B" from the list's current
     * contents and logs it under the tag "ActivityStackManager".
     */
    public final void logStack(Activity activity, String event) {
        String simpleName = activity.getClass().getSimpleName();
        StringBuilder sb = new StringBuilder();
        sb.append(event);
        sb.append(": ");
        sb.append(simpleName);
        sb.append("; taskId=");
        sb.append(activity.getTaskId());
        sb.append("; currList=");
        int index = 0;
        // Joins simple names with "、" and leaves no separator after the last one. The index < 0 check
        // guards against the index overflowing int.
        for (Object obj : ActivityStackManager.getActivityStack()) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Activity activity2 = (Activity) obj;
            if (index < ActivityStackManager.getActivityStack().size() - 1) {
                sb.append(activity2.getClass().getSimpleName());
                sb.append("、");
            } else {
                sb.append(activity2.getClass().getSimpleName());
            }
            index = nextIndex;
        }
        FMLog.INSTANCE.info("ActivityStackManager", String.valueOf(sb));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The activity is added before logging, so the logged list already contains it.
        ActivityStackManager.getActivityStack().add(activity);
        logStack(activity, "onCreated");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The activity is removed before logging, so the logged list no longer shows it. Removing
        // an absent activity leaves the list unchanged.
        ActivityStackManager.getActivityStack().remove(activity);
        logStack(activity, "onDestroyed");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        logStack(activity, "onResumed");
        // The reference is weak, so it does not keep the activity alive. getCurrentActivity
        // returns null once the activity is collected.
        ActivityStackManager.setCurrentRef(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        logStack(activity, "onStopped");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // These are null checks only; "p1" is the name that appears in the exception message.
        Intrinsics.checkNotNullParameter(bundle, "p1");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
