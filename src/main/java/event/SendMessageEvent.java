package event;

/** A message was sent from the call screen. */
public final class SendMessageEvent {
    private final com.drarirel.veltania.appbase.biz.im.data.FLIMMessage message;

    public SendMessageEvent(com.drarirel.veltania.appbase.biz.im.data.FLIMMessage message) {
        this.message = message;
    }

    public com.drarirel.veltania.appbase.biz.im.data.FLIMMessage getMessage() {
        return message;
    }
}
