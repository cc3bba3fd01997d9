package event;

/** The intimacy ratio with an IM user changed. */
public final class IntimacyChangeEvent {
    private final String imId;
    private final float ratio;

    public IntimacyChangeEvent(String imId, float ratio) {
        this.imId = imId;
        this.ratio = ratio;
    }

    public String getImId() {
        return imId;
    }

    public float getRatio() {
        return ratio;
    }
}
