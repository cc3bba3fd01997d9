/*
 * Reports a follow operation on one user together with the resulting relation value. getUserId and
 * getRelationship return the same fields as getUid and getRelation.
 */
package event;

/** The relationship with a user changed after a follow operation. */
public final class RelationshipUpdateEvent {
    private final long uid;
    private final int operate;
    private final int relation;

    public RelationshipUpdateEvent(long uid, int operate, int relation) {
        this.uid = uid;
        this.operate = operate;
        this.relation = relation;
    }

    public long getUid() {
        return uid;
    }

    public int getOperate() {
        return operate;
    }

    public int getRelation() {
        return relation;
    }

    public long getUserId() {
        return uid;
    }

    public int getRelationship() {
        return relation;
    }
}
