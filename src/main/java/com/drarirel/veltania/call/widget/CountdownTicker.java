/*
 * Drives redraws of a CallFloatCountdownView: each 100 ms tick, and the finish, posts an
 * invalidate and runs the view's optional callback. It keeps no timing state of its own; the view
 * reads the server clock when it draws.
 */
package com.drarirel.veltania.call.widget;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CountdownTicker extends CountDownTimer {
    public final CallFloatCountdownView view;

    public CountdownTicker(long millisInFuture, CallFloatCountdownView view) {
        // A 100 ms tick interval redraws the shrinking border about ten times a second.
        super(millisInFuture, 100L);
        this.view = view;
    }

    @Override
    public void onFinish() {
        this.view.postInvalidate();
        Function0<Unit> invalidateCallback = this.view.getMInvalidateCallback();
        if (invalidateCallback != null) {
            invalidateCallback.invoke();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.view.postInvalidate();
        Function0<Unit> invalidateCallback = this.view.getMInvalidateCallback();
        if (invalidateCallback != null) {
            invalidateCallback.invoke();
        }
    }
}
