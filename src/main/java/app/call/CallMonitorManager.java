/*
 * Applies CallMonitor updates to a call screen through a CallMonitorCallback. Each update may
 * report audio or video as disabled and post a task that reports it enabled again after the given
 * number of seconds. It then shows the update's toast and may start a countdown. The two end tasks
 * are built once, so the executor can remove the pending copy before re-posting it. The destroyed
 * flag, set by destroy or by a countdown, turns later updates into no-ops; callback may be null,
 * and every use of it is null-checked.
 */
package app.call;

import com.drarirel.veltania.appbase.biz.im.custom.CallMonitor;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * CallMonitor经理
 */
public final class CallMonitorManager {

    /**
     * 伴生对象
     */
    public static final Companion Companion = new Companion(null);
    public CallMonitorCallback callback;
    public CallMonitor callMonitor;
    /**
     * Once true it is never reset in this class, so the manager accepts no further updates.
     */
    public boolean destroyed;
    /**
     * Held as fields so removeTask receives the same Runnable instance that postDelayed was given.
     */
    public final Runnable audioDisableTask;
    public final Runnable videoDisableTask;

    /**
     * 通话监控回调
     */
    public interface CallMonitorCallback {
        void onAudioDisableChanged(boolean disabled, long uid);

        void onVideoDisableChanged(boolean disabled, long uid);

        void showToast(@NotNull String msg, int duration);

        void startCountdown(int duration);
    }

    public CallMonitorManager() {
        CallMonitorManager callMonitorManager = this;
        this.videoDisableTask = () -> endVideoDisable(callMonitorManager);
        this.audioDisableTask = () -> endAudioDisable(callMonitorManager);
    }

    /**
     * Reports video enabled again (false) for the stored monitor's target uid, or 0 when none is
     * stored. It does not read destroyed, so a task already posted still fires after a countdown
     * began.
     */
    public static final void endVideoDisable(CallMonitorManager manager) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        CallMonitorCallback callMonitorCallback = manager.callback;
        if (callMonitorCallback != null) {
            CallMonitor callMonitor = manager.callMonitor;
            callMonitorCallback.onVideoDisableChanged(false, callMonitor != null ? callMonitor.getTargetUid() : 0L);
        }
    }

    public static final void endAudioDisable(CallMonitorManager manager) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        CallMonitorCallback callMonitorCallback = manager.callback;
        if (callMonitorCallback != null) {
            CallMonitor callMonitor = manager.callMonitor;
            callMonitorCallback.onAudioDisableChanged(false, callMonitor != null ? callMonitor.getTargetUid() : 0L);
        }
    }

    public final void destroy() {
        this.destroyed = true;
        FMTaskExecutor.Companion companion = FMTaskExecutor.Companion;
        // Removing both tasks stops any late enable callback once the manager is destroyed.
        companion.getInstance().removeTask(this.videoDisableTask);
        companion.getInstance().removeTask(this.audioDisableTask);
    }

    public final void updateMonitor(@Nullable CallMonitor monitor) {
        FMLog.INSTANCE.debug("CallMonitorManager", "setCallMonitor destroy=" + this.destroyed + ", monitor=" + monitor);
        if (this.destroyed || monitor == null) {
            return;
        }
        this.callMonitor = monitor;
        // A duration of 0 or less leaves the video state and its task untouched, even if
        // getVideoDisable changed.
        if (monitor.getVideoDisableDuration() > 0) {
            CallMonitorCallback callMonitorCallback = this.callback;
            if (callMonitorCallback != null) {
                callMonitorCallback.onVideoDisableChanged(monitor.getVideoDisable(), monitor.getTargetUid());
            }
            // Removing first restarts the delay on each update instead of queueing a second task;
            // durations are seconds, so 30 becomes a 30000 ms delay.
            FMTaskExecutor.Companion.getInstance().removeTask(this.videoDisableTask);
            FMTaskExecutor.Companion.getInstance().postDelayed(this.videoDisableTask, monitor.getVideoDisableDuration() * 1000L);
        }
        if (monitor.getAudioDisableDuration() > 0) {
            CallMonitorCallback callMonitorCallback2 = this.callback;
            if (callMonitorCallback2 != null) {
                callMonitorCallback2.onAudioDisableChanged(monitor.getAudioDisable(), monitor.getTargetUid());
            }
            FMTaskExecutor.Companion.getInstance().removeTask(this.audioDisableTask);
            FMTaskExecutor.Companion.getInstance().postDelayed(this.audioDisableTask, monitor.getAudioDisableDuration() * 1000L);
        }
        CallMonitorCallback callMonitorCallback3 = this.callback;
        if (callMonitorCallback3 != null) {
            // The toast is sent on every accepted update, whatever its text or duration.
            callMonitorCallback3.showToast(monitor.getToast(), monitor.getToastDuration());
        }
        if (monitor.getCountdown() > 0) {
            // Setting destroyed before the countdown drops all later updates, but unlike destroy
            // it leaves pending enable tasks posted.
            this.destroyed = true;
            CallMonitorCallback callMonitorCallback4 = this.callback;
            if (callMonitorCallback4 != null) {
                callMonitorCallback4.startCountdown(monitor.getCountdown());
            }
        }
    }

    public final void setCallback(@Nullable CallMonitorCallback callback) {
        this.callback = callback;
    }

    /**
     * CallMonitor经理伴生对象
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
