/*
 * Listener for instant-message events: received batches, appended batches with a pin flag,
 * point-status changes and single message updates.
 */
package app.chat;

import com.drarirel.veltania.appbase.biz.im.custom.ImMsgPointStatus;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;

import java.util.List;

public interface ImMessageListener {

    void onMessagesReceived(List<FLIMMessage> messages);

    void onPointStatusChanged(List<ImMsgPointStatus> pointStatus);

    void onMessagesAppended(List<FLIMMessage> messages, boolean isPin);

    void onMessageUpdated(FLIMMessage imMessage);
}
