/*
 * Shows the running call time once per second. A java.util.Timer reads CallEngine.getCallDuration,
 * formats it as minutes and seconds and passes the text to the listener on the timer's background
 * thread. startTimer takes effect only once per instance, stopTimer ends the ticks for good, and
 * markCountdownDone switches the display from time left to time elapsed.
 */
package app.call;

import com.drarirel.veltania.appbase.util.TimeFormatUtil;
import com.dorrolia.baseutil.log.FMLog;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * CallTimer经理
 */
public final class CallTimerManager {

    /**
     * 伴生对象
     */
    public static final Companion Companion = new Companion(null);
    public final CallEngine callEngine;
    /**
     * Volatile because markCountdownDone writes it from the caller's thread while the timer thread
     * reads it.
     */
    public volatile boolean countdownDone;
    public boolean hadStart;
    public final CallTimerListener listener;
    public boolean stopped;
    public Timer timer;
    public int timeLimitMillis;

    public CallTimerManager(@NotNull CallEngine callEngine, @NotNull CallTimerListener listener) {
        Intrinsics.checkNotNullParameter(callEngine, "callEngine");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.callEngine = callEngine;
        this.listener = listener;
    }

    @NotNull
    public final CallEngine getCallEngine() {
        return this.callEngine;
    }

    @NotNull
    public final CallTimerListener getListener() {
        return this.listener;
    }

    public final void startTimer(int timeLimit) {
        FMLog.INSTANCE.info("CallTimerManager", "onCallStart timeLimit=" + timeLimit + ", hadStart=" + this.hadStart);
        if (this.hadStart) {
            return;
        }
        this.hadStart = true;
        // Seconds become milliseconds, and a limit of 0 or less shows elapsed time from the start.
        // With a limit of 60 (60000 ms), 45000 ms elapsed shows 15000 left, 70000 ms shows 0, and
        // past 80000 ms the elapsed time is shown.
        this.timeLimitMillis = timeLimit * 1000;
        this.timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (stopped) {
                    return;
                }
                long duration = getCallEngine().getCallDuration();
                // 有时限、未超出时限 20 秒且倒计时未结束时显示剩余时间，否则显示已通话时长
                long time = timeLimitMillis > 0 && duration <= timeLimitMillis + 20000 && !countdownDone
                        ? Math.max(timeLimitMillis - duration, 0L) : duration;
                String text = TimeFormatUtil.INSTANCE.formatMinuteSecond(time);
                getListener().onTimeChanged(text);
            }
        };
        Timer globalTimer = this.timer;
        if (globalTimer != null) {
            // A delay of 0 gives an immediate first tick, then one every 1000 ms.
            globalTimer.schedule(timerTask, 0L, 1000L);
        }
    }

    public final void stopTimer() {
        // Set first so a tick that begins before cancel takes effect returns without output.
        // hadStart stays true, so startTimer cannot restart the timer.
        this.stopped = true;
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.timer = null;
    }

    public final void markCountdownDone() {
        this.countdownDone = true;
    }

    /**
     * CallTimer经理伴生对象
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
