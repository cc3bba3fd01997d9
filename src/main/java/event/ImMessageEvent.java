/*
 * Wraps one arriving IM message for event subscribers, and getMessage returns that same message as
 * it was given.
 */
package event;

/** An IM message arrived. */
public final class ImMessageEvent {
    private final com.drarirel.veltania.appbase.biz.im.data.FLIMMessage message;

    public ImMessageEvent(com.drarirel.veltania.appbase.biz.im.data.FLIMMessage message) {
        this.message = message;
    }

    public com.drarirel.veltania.appbase.biz.im.data.FLIMMessage getMessage() {
        return message;
    }
}
