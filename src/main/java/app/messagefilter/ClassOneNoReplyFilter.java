/*
 * Matches unpinned classification-1 chats with intimacy of zero or less where no reply or call has
 * happened in the direction chosen by the current user's gender.
 */
package app.messagefilter;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.appbase.db.message.MessageData;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import user.UserManager;

public final class ClassOneNoReplyFilter implements MessageFilter {
    @Override
    public boolean filterMessage(MessageData contact, IMMessage iMMessage) {
        boolean matches = contact.getClassification() == 1 && contact.getIntimacy() <= 0.0f && !contact.isTop();
        UserInfo userInfo = UserManager.INSTANCE.getUserInfo();
        // A male user is checked on his own replies and calls; otherwise, including with no loaded
        // user, the contact's are checked.
        return userInfo != null && userInfo.isMale() ? matches && contact.getSelfHadReply() == 0 && contact.getSelfHadCallRemote() == 0 : matches && contact.getRemoteHadReply() == 0 && contact.getRemoteHadCallMe() == 0;
    }
}
