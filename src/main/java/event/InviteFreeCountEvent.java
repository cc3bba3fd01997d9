/*
 * Carries both free invitation counts, video and audio, in one event so that a subscriber can
 * update them together. The constructor takes video first.
 */
package event;

/** The free call invitation counts changed. */
public final class InviteFreeCountEvent {
    private final int videoFreeCount;
    private final int audioFreeCount;

    public InviteFreeCountEvent(int videoFreeCount, int audioFreeCount) {
        this.videoFreeCount = videoFreeCount;
        this.audioFreeCount = audioFreeCount;
    }

    public int getVideoFreeCount() {
        return videoFreeCount;
    }

    public int getAudioFreeCount() {
        return audioFreeCount;
    }
}
