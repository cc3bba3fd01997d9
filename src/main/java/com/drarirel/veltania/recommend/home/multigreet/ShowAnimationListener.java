/*
 * Listener for the batch greet dialog's show animation: it only logs, under the dialog's tag, when
 * the scale-in ends; start and repeat do nothing.
 */
package com.drarirel.veltania.recommend.home.multigreet;

import android.view.animation.Animation;

import com.dorrolia.baseutil.log.FMLog;

public final class ShowAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        FMLog.INSTANCE.debug("BatchGreetListDialog", "show onAnimationEnd");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
