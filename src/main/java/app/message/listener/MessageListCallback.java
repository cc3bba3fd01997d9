/*
 * Receives a loaded list of MessageData through one callback method.
 */
package app.message.listener;

import com.drarirel.veltania.appbase.db.message.MessageData;

import java.util.List;

public interface MessageListCallback {
    void onMessagesLoaded(List<MessageData> messages);
}
