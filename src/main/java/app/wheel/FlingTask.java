/*
 * Timer task that animates a fling on a wheel view. Each tick shifts the total scroll by
 * velocity/100, moves the speed 20 toward zero and asks the handler to redraw. At speed 20 or
 * below it cancels the timer and posts 2000 to start a smooth scroll. Non-looping wheels bounce at
 * their ends with a reverse speed of 40.
 */
package app.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class FlingTask extends TimerTask {

    public final WheelView wheelView;

    public final float initialVelocity;
    // Integer.MAX_VALUE marks a velocity that has not been taken from initialVelocity yet
    public float velocity = Integer.MAX_VALUE;

    public FlingTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.initialVelocity = velocity;
    }

    @Override public void run() {
        if (velocity == Integer.MAX_VALUE) {
            // The first run clamps the speed to ±2000, so -3500 becomes -2000 and a tick moves at
            // most 20.
            if (Math.abs(initialVelocity) > 2000f) {
                velocity = initialVelocity > 0 ? 2000f
                        : -2000f;
            } else {
                velocity = initialVelocity;
            }
        }
        if (Math.abs(velocity) >= 0 && Math.abs(velocity) <= 20) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // The scroll moves against the velocity sign: a velocity of 1500 gives y 15, lowering the
        // total scroll by 15.
        int y = (int) (velocity / 100f);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - y);
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an end, that bound is reset to the position before this
            // tick's step, so the check below stops the fling there.
            if (wheelView.getTotalScrollY() - itemHeight * .25 < top) {
                top = wheelView.getTotalScrollY() + y;
            } else if (wheelView.getTotalScrollY() + itemHeight * .25 > bottom) {
                bottom = wheelView.getTotalScrollY() + y;
            }

            if (wheelView.getTotalScrollY() <= top) {
                velocity = 40f;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                velocity = -40f;
            }
        }
        if (velocity < 0) {
            velocity = velocity + 20f;
        } else {
            velocity = velocity - 20f;
        }
        wheelView.getHandler().sendEmptyMessage(1000);
    }

}
