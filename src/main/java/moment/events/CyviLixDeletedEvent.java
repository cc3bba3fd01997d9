/*
 * Carries two final ids fixed at construction, the moment that held the comment and the deleted
 * comment itself, both read through getters.
 */
package moment.events;

/** A comment of a moment was deleted. */
public final class CyviLixDeletedEvent {
    private final long momentId;
    private final long commentId;

    public CyviLixDeletedEvent(long momentId, long commentId) {
        this.momentId = momentId;
        this.commentId = commentId;
    }

    public long getMomentId() {
        return momentId;
    }

    public long getCommentId() {
        return commentId;
    }
}
