/*
 * Timer task that eases a wheel view through a given offset. Each tick moves a tenth of the
 * remaining offset, at least 1 pixel, and posts a redraw. When at most 1 remains, or a non-looping
 * wheel reaches an end, it cancels the timer and posts 3000 to report the selected item.
 */
package app.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class ScrollTask extends TimerTask {

    public final WheelView wheelView;

    public int realTotalOffset;
    public int realOffset;

    public int initialVelocity;

    public ScrollTask(WheelView wheelView, int velocityY) {
        this.wheelView = wheelView;
        this.initialVelocity = velocityY;
        // Integer.MAX_VALUE marks that the remaining offset has not yet been loaded from
        // initialVelocity; the first run loads it.
        realTotalOffset = Integer.MAX_VALUE;
        realOffset = 0;
    }

    @Override
    public void run() {
        if (realTotalOffset == Integer.MAX_VALUE) {
            realTotalOffset = initialVelocity;
        }

        // The cast truncates toward zero: 25 remaining gives 2 this tick, while 5 gives 0, which
        // is raised to 1 so the scroll still advances.
        realOffset = (int) ((float) realTotalOffset * 0.1F);

        if (realOffset == 0) {
            if (realTotalOffset < 0) {
                realOffset = -1;
            } else {
                realOffset = 1;
            }
        }

        if (Math.abs(realTotalOffset) <= 1) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + realOffset);

            if (!wheelView.isLoop()) {
                float itemHeight = wheelView.getItemHeight();
                float top = (float) (-wheelView.getInitPosition()) * itemHeight;
                float bottom = (float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;

                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                    // The step is undone so the wheel stops inside the range rather than on or
                    // past an end.
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - realOffset);
                    wheelView.cancelFuture();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }
            wheelView.getHandler().sendEmptyMessage(1000);
            realTotalOffset = realTotalOffset - realOffset;
        }
    }

}
