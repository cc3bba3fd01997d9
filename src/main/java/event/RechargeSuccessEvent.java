package event;

/** A recharge succeeded; type 1 says that the interrupted call can go on. */
public final class RechargeSuccessEvent {
    private final int canContinueCall;

    public RechargeSuccessEvent(int canContinueCall) {
        this.canContinueCall = canContinueCall;
    }

    public RechargeSuccessEvent() {
        this(0);
    }

    public int getCanContinueCall() {
        return canContinueCall;
    }

    public int getType() {
        return canContinueCall;
    }
}
