/*
 * Contract for predicates that decide whether a conversation, optionally with a message, matches a
 * rule.
 */
package app.messagefilter;

import com.drarirel.veltania.appbase.db.message.MessageData;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MessageFilter {
    boolean filterMessage(MessageData messageData, IMMessage iMMessage);

    public final class DefaultImpls {
        /**
         * Kotlin default-argument bridge: bit 2 of mask replaces the message with null before
         * delegating; a non-null marker signals an unsupported super call and throws.
         */
        public static boolean filterMessage(MessageFilter messageFilter, MessageData messageData, IMMessage iMMessage, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: filterMessage");
            }
            if ((mask & 2) != 0) {
                iMMessage = null;
            }
            return messageFilter.filterMessage(messageData, iMMessage);
        }
    }
}
