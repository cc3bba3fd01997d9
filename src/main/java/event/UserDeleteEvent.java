package event;

/** A user turned out deleted or banned; action 0 comes from the chat itself. */
public final class UserDeleteEvent {
    private final long uid;
    private final user.model.UserCheckStatus status;
    private final int action;

    public UserDeleteEvent(long uid, user.model.UserCheckStatus status, int action) {
        this.uid = uid;
        this.status = status;
        this.action = action;
    }

    public long getUid() {
        return uid;
    }

    public user.model.UserCheckStatus getStatus() {
        return status;
    }

    public int getAction() {
        return action;
    }

    public boolean getNeedHandle() {
        return status.isDelete() || status.isBanned();
    }
}
