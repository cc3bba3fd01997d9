package event;

/** An IM message is being sent. */
public final class SendingMessageEvent {
    private final com.drarirel.veltania.appbase.biz.im.data.FLIMMessage message;

    public SendingMessageEvent(com.drarirel.veltania.appbase.biz.im.data.FLIMMessage message) {
        this.message = message;
    }

    public com.drarirel.veltania.appbase.biz.im.data.FLIMMessage getMessage() {
        return message;
    }
}
