/*
 * Handles wheel task messages on the handler's thread: 1000 redraws the view, 3000 reports the
 * selected item and 2000 starts a fling smooth scroll; other codes are ignored.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelMessageHandler extends Handler {

    public final WheelView wheelView;

    public WheelMessageHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1000) {
            wheelView.invalidate();
        } else if (msg.what == 3000) {
            wheelView.onItemSelected();
        } else if (msg.what == 2000) {
            wheelView.smoothScroll(WheelView.ACTION.FLING);
        }
    }

}
