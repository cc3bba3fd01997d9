/*
 * Receives the formatted call time from CallTimerManager once per second.
 */
package app.call;

import org.jetbrains.annotations.NotNull;

/**
 * CallTimer监听器
 */
public interface CallTimerListener {
    void onTimeChanged(@NotNull String time);
}
