/*
 * Callbacks for a whole list of loaded messages and for one added message.
 */
package chat3;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;

import java.util.List;

public interface MessageListCallback {
    void onMessagesLoaded(List<FLIMMessage> messages);
    void onMessageAdded(FLIMMessage message);
}
