/*
 * Turns elapsed time into progress for a CallCountdownView: each 100 ms tick adds the view's
 * angleUpdateStep to its current angle and requests a redraw, and onFinish pins the angle at 360
 * so the drawn path becomes empty.
 */
package com.drarirel.veltania.call.widget;

import android.os.CountDownTimer;

import com.dorrolia.baseutil.log.FMLog;

public final class AngleCountdownTimer extends CountDownTimer {

    public final CallCountdownView view;

    public void onFinish() {
        this.view.setCurrAngleDegree(360.0F);
        FMLog.INSTANCE.debug("CallCountdownView", "onFinish");
        this.view.postInvalidate();
    }

    public void onTick(long millisUntilFinished) {
        this.view.setCurrAngleDegree(this.view.getCurrAngleDegree() + this.view.getAngleUpdateStep());
        this.view.postInvalidate();
    }

    public AngleCountdownTimer(long millisInFuture, CallCountdownView view) {
        super(millisInFuture, 100L);
        this.view = view;
    }
}
