package event;

/** A login step finished; type tells which (the poster's source). */
public final class LoginEvent {
    private final int type;

    public LoginEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return type;
    }

    public int getLoginStatus() {
        return type;
    }
}
