/*
 * Callback contract for IM events: custom notifications, batches of received messages, and
 * separate onStart, onFinish and onFailure signals.
 */
package im.callback;

import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;

import java.util.List;

public interface ImMessageListener {

    void onCustomNotification(ImCustomNotification customNotification);

    void onStart();

    void onFinish();

    void onMessagesReceived(List<FLIMMessage> temp);

    void onFailure();

}
