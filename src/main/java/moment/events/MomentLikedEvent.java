/*
 * Holds two final values fixed at construction and read through getters; operate is kept exactly
 * as given, with no check of its range.
 */
package moment.events;

/** A moment was liked (operate 1) or unliked. */
public final class MomentLikedEvent {
    private final long momentId;
    private final int operate;

    public MomentLikedEvent(long momentId, int operate) {
        this.momentId = momentId;
        this.operate = operate;
    }

    public long getMomentId() {
        return momentId;
    }

    public int getOperate() {
        return operate;
    }
}
