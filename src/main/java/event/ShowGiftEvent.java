/*
 * Carries the gift to send, the sender's uid and a selection value to the call screen. giftId and
 * senderUid are boxed, so either may be null, while selected always holds a number.
 */
package event;

/** Asks the call screen to send a gift. */
public final class ShowGiftEvent {
    private final Integer giftId;
    private final Long senderUid;
    private final int selected;

    public ShowGiftEvent(Integer giftId, Long senderUid, int selected) {
        this.giftId = giftId;
        this.senderUid = senderUid;
        this.selected = selected;
    }

    public Integer getGiftId() {
        return giftId;
    }

    public Long getSenderUid() {
        return senderUid;
    }

    public int getSelected() {
        return selected;
    }
}
