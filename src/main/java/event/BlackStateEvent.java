/*
 * Carries a change in one user's block state, naming the user by both numeric uid and IM id.
 * getUserId and getBlackType return the same fields as getUid and getBlacked, and isBlack is true
 * only when blacked is exactly 1.
 */
package event;

/** A user was blocked (blacked 1) or unblocked (0). */
public final class BlackStateEvent {
    private final long uid;
    private final String imId;
    private final int blacked;

    public BlackStateEvent(long uid, String imId, int blacked) {
        this.uid = uid;
        this.imId = imId;
        this.blacked = blacked;
    }

    public long getUid() {
        return uid;
    }

    public String getImId() {
        return imId;
    }

    public int getBlacked() {
        return blacked;
    }

    public long getUserId() {
        return uid;
    }

    public boolean isBlack() {
        return blacked == 1;
    }

    public int getBlackType() {
        return blacked;
    }
}
