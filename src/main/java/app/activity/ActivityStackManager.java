/*
 * Holds a process-wide, ordered list of live activities, oldest first, plus a weak reference to
 * the last resumed one. ActivityLifecycleLogger fills both once registerLifecycle has run. The
 * static helpers finish activities by position or by class name, look them up from the top down,
 * or exit the process. Finishing never edits the list here; an entry leaves only when the logger
 * sees onActivityDestroyed, so the list can still hold activities that are finishing. Neither the
 * list nor the reference has any locking.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ActivityStackManager {
    public static final ActivityStackManager INSTANCE = new ActivityStackManager();
    public static final ActivityStackManager instance = INSTANCE;

    /**
     * Entries are in creation order: index 0 is the oldest activity not yet destroyed, and the
     * last index is the newest.
     */
    public static final List<Activity> activityStack = new ArrayList();

    public static WeakReference<Activity> currentRef;

    public static final List<Activity> getActivityStack() {
        return activityStack;
    }

    public static final void setCurrentRef(WeakReference<Activity> weakReference) {
        currentRef = weakReference;
    }

    /**
     * Finishes every activity whose fully qualified class name (getName, not the simple name)
     * matches none of actName, going from top to bottom. With no names passed, every activity
     * finishes.
     */
    public static void finishAllExcept(String... actName) {
        Object next;
        Intrinsics.checkNotNullParameter(actName, "actName");
        FMLog.INSTANCE.debug("ActivityStackManager", "clearExcept " + actName);
        // finish() only schedules destruction, and removal waits for onActivityDestroyed, so the
        // list keeps its size while this loop walks down the indices.
        int index = activityStack.size() - 1;
        while (-1 < index) {
            String name = activityStack.get(index).getClass().getName();
            int length = actName.length;
            int nameIndex = 0;
            // next stays non-null on the first name that matches and becomes null when no name
            // matches.
            while (true) {
                if (nameIndex >= length) {
                    next = null;
                    break;
                }
                next = actName[nameIndex];
                if (Intrinsics.areEqual(name, next)) {
                    break;
                } else {
                    nameIndex++;
                }
            }
            if (next == null) {
                activityStack.get(index).finish();
            }
            index--;
        }
    }

    /**
     * Finishes every activity above the given one, newest first, and keeps the given one; entries
     * are compared with equals. If the activity is not in the list, every entry finishes.
     */
    public static void finishAbove(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FMLog.INSTANCE.debug("ActivityStackManager", "clearUtil " + activity);
        int i = activityStack.size() - 1;
        while (true) {
            if (-1 >= i) {
                break;
            }
            if (Intrinsics.areEqual(activityStack.get(i), activity)) {
                break;
            } else {
                activityStack.get(i).finish();
            }
            i--;
        }
    }

    /**
     * Returns the newest entry, or null when the list is empty.
     */
    public static Activity getTopActivity() {
        return CollectionsKt.lastOrNull(activityStack);
    }

    /**
     * This can differ from getTopActivity, because it tracks the last resumed activity. It is null
     * before any resume and after the activity has been collected.
     */
    public final Activity getCurrentActivity() {
        WeakReference<Activity> weakReference = currentRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    public final void exitApp() {
        FMLog.INSTANCE.debug("ActivityStackManager", "exitApp");
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            FMLog.INSTANCE.debug("ActivityStackManager", "exitApp " + activity.getClass().getSimpleName());
            activity.finish();
        }
        // The process ends right after the finish() calls, so their destroy callbacks may never
        // run.
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    public final void exitToRoot() {
        int size = activityStack.size();
        FMLog.INSTANCE.debug("ActivityStackManager", "exitToRoot before size=" + size);
        // Finishes every entry, index 0 included, newest first.
        for (int i = size + (-1); -1 < i; i--) {
            activityStack.get(i).finish();
        }
        // Because removal waits for the destroy callbacks, this size is normally still the same as
        // the size logged before.
        FMLog.INSTANCE.debug("ActivityStackManager", "exitToRoot after size=" + activityStack.size());
    }

    /**
     * Searches newest first and returns the first activity the filter accepts, or null when none
     * matches.
     */
    public final Activity findActivity(Function1<? super Activity, Boolean> filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        Iterator<Activity> it = CollectionsKt.reversed(activityStack).iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (filter.invoke(activity).booleanValue()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * A negative index counts back from the end: with 4 entries, -1 asks for index 3.
     */
    public static Activity getActivityAt(int index) {
        // An index past either end gives null: with 4 entries, 4 and -5 both miss.
        return index < 0 ? CollectionsKt.getOrNull(activityStack, activityStack.size() + index) : CollectionsKt.getOrNull(activityStack, index);
    }

    /**
     * Each call registers another logger, and every logger adds to the same list, so a second call
     * would record each activity twice.
     */
    public final void registerLifecycle(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleLogger());
    }

    /**
     * Matches on the fully qualified class name and returns true as soon as any entry matches.
     */
    public static boolean hasActivity(String actName) {
        Object next;
        Intrinsics.checkNotNullParameter(actName, "actName");
        Iterator<Activity> it = activityStack.iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (Intrinsics.areEqual(((Activity) next).getClass().getName(), actName)) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        return next != null;
    }
}
