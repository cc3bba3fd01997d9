/*
 * Base class for one step of a recommend bottom sequence. A subclass implements execute, calls
 * setReady when prepared and setFinished when done, and the owner calls onDestroy when discarding
 * it. index identifies the step in logs and progress reports, and count is the value setFinished
 * reports as complete. ready and destroyed are flags that callers can poll.
 */
package recommend2;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import recommend.home.TaskCallback;

public abstract class RecommendBottomTask {
    public final TaskCallback listener;

    public int index;
    public int count;
    public boolean ready;
    public boolean destroyed;
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    public static final RecommendBottomTask.Companion Companion = new RecommendBottomTask.Companion(null);
    public RecommendBottomTask(int index, int count, TaskCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.index = index;
        this.count = count;
    }

    public final TaskCallback getListener() {
        return this.listener;
    }

    public abstract void execute();

    public final boolean isDestroyed() {
        return this.destroyed;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public void onDestroy() {
        FMLog.INSTANCE.info("RecommendBottomTask", "onDestroy " + this.index);
        this.destroyed = true;
    }

    public final void setFinished() {
        FMLog.INSTANCE.info("RecommendBottomTask", "setFinished " + this.index);
        // Progress is reported with this step's index first, then completion with count, so the
        // callback receives both in that order on every call.
        this.listener.onTaskProgress(this.index);
        this.listener.onTaskComplete(this.count);
    }

    public final void setReady() {
        FMLog.INSTANCE.info("RecommendBottomTask", "setReady " + this.index);
        this.ready = true;
    }
}
