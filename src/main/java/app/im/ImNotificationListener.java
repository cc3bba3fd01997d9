/*
 * Listener passed to ImService's type and event observer methods; receives an
 * ImCustomNotification.
 */
package app.im;

import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification;

public interface ImNotificationListener {
    void onNotification(ImCustomNotification notification);
}
