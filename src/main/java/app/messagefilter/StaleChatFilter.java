/*
 * Flags conversations that have gone quiet without building intimacy, by comparing the last
 * message time against the current clock.
 */
package app.messagefilter;

import com.drarirel.veltania.appbase.db.message.MessageData;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.userinfo.UserInfoFormatter;

public final class StaleChatFilter implements MessageFilter {
    public static final Companion Companion = new Companion(null);
    /**
     * Millisecond spans, compared against System.currentTimeMillis minus the conversation time.
     */
    private static final long DAY = 86400000;
    private static final long HOUR = 3600000;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public boolean filterMessage(MessageData contact, IMMessage iMMessage) {
        return isStaleContact(contact);
    }

    // Untopped chats with no intimacy after 12 hours, or low intimacy after 2 days
    public final boolean isStaleContact(MessageData messageData) {
        UserInfoFormatter userInfoFormatter = UserInfoFormatter.INSTANCE;
        String imId = messageData.getImId();
        // The system account is never stale.
        if (userInfoFormatter.isSystemAccount(imId)) {
            return false;
        }
        // Pinned chats never match. Example: intimacy 1.0 with the last message 30 hours old fails
        // both rules, since intimacy is not 0 and 30 hours is under 48; at 50 hours the second
        // rule matches.
        return (messageData.isTop() || !((messageData.getIntimacy() == 0.0f && System.currentTimeMillis() - messageData.getTime() > HOUR * 12) || (messageData.getIntimacy() < 1.5f && System.currentTimeMillis() - messageData.getTime() > DAY * 2))) ? false : true;
    }

    public final boolean isStaleContactOverDay(MessageData messageData) {
        // Adds a one-day floor, so zero-intimacy chats between 12 and 24 hours old, which
        // isStaleContact accepts, are excluded here.
        return isStaleContact(messageData) && System.currentTimeMillis() - messageData.getTime() > DAY;
    }
}
