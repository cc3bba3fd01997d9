/*
 * Matches unpinned classification-2 chats with intimacy of zero or less where no reply or call has
 * happened in the direction chosen by the current user's gender.
 */
package app.messagefilter;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.appbase.db.message.MessageData;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import user.UserManager;

public final class ClassTwoNoReplyFilter implements MessageFilter {
    @Override
    public boolean filterMessage(MessageData contact, IMMessage iMMessage) {
        boolean matches = contact.getIntimacy() <= 0.0f && contact.getClassification() == 2 && !contact.isTop();
        UserInfo userInfo = UserManager.INSTANCE.getUserInfo();
        // Same direction rule as ClassOneNoReplyFilter: male users by their own calls and replies,
        // others or no loaded user by the contact's.
        return userInfo != null && userInfo.isMale() ? matches && contact.getSelfHadCallRemote() == 0 && contact.getSelfHadReply() == 0 : matches && contact.getRemoteHadReply() == 0 && contact.getRemoteHadCallMe() == 0;
    }
}
