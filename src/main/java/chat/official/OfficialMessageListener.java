/*
 * Receives converted official messages, either newly received ones or ones loaded by a history
 * query.
 */
package chat.official;

import com.drarirel.veltania.appbase.biz.im.data.OfficialMessageBean;

import java.util.List;

public interface OfficialMessageListener {
    void onNewMessages(List<OfficialMessageBean> messages);

    void onMessagesLoaded(List<OfficialMessageBean> messages);
}
