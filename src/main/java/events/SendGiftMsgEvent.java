/*
 * Wraps the IM message of a gift that was just sent, so that subscribers can show it, and
 * getMessage returns it unchanged.
 */
package events;

/** A gift message was sent. */
public final class SendGiftMsgEvent {
    private final com.drarirel.veltania.appbase.biz.im.data.FLIMMessage message;

    public SendGiftMsgEvent(com.drarirel.veltania.appbase.biz.im.data.FLIMMessage message) {
        this.message = message;
    }

    public com.drarirel.veltania.appbase.biz.im.data.FLIMMessage getMessage() {
        return message;
    }
}
