/*
 * Holds two final values fixed at construction and read through getters; operate is kept exactly
 * as given, with no check of its range.
 */
package moment.events;

/** A comment was liked (operate 1) or unliked. */
public final class CommentLikedEvent {
    private final long commentId;
    private final int operate;

    public CommentLikedEvent(long commentId, int operate) {
        this.commentId = commentId;
        this.operate = operate;
    }

    public long getCommentId() {
        return commentId;
    }

    public int getOperate() {
        return operate;
    }
}
