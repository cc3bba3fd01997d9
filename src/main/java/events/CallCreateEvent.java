package events;

import java.util.Map;

/** A link asks the chat with user uid to start a call of callType, paid as payType. */
public final class CallCreateEvent {
    public static final Companion Companion = new Companion();

    private final long uid;
    private final int callType;
    private final int payType;

    public CallCreateEvent(long uid, int callType, int payType) {
        this.uid = uid;
        this.callType = callType;
        this.payType = payType;
    }

    public long getUid() {
        return uid;
    }

    public int getCallType() {
        return callType;
    }

    public int getPayType() {
        return payType;
    }

    public static final class Companion {
        private Companion() {
        }

        /** Reads uid, callType and payType from link parameters; null when one is missing or no number. */
        public CallCreateEvent fromParams(Map<String, String> params) {
            try {
                return new CallCreateEvent(Long.parseLong(params.get("uid")),
                        Integer.parseInt(params.get("callType")), Integer.parseInt(params.get("payType")));
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }
}
