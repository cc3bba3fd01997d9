package event;

import java.util.List;

/** The users in uids may now be chatted with; isShowGuide asks the chat to show its guide. */
public final class ConversationUpdateEvent {
    private final List<Long> uids;
    private final boolean showGuide;

    public ConversationUpdateEvent(List<Long> uids, boolean showGuide) {
        this.uids = uids;
        this.showGuide = showGuide;
    }

    public ConversationUpdateEvent(List<Long> uids) {
        this(uids, false);
    }

    public List<Long> getUids() {
        return uids;
    }

    public List<Long> getUserIds() {
        return uids;
    }

    public List<Long> getUidList() {
        return uids;
    }

    public boolean isShowGuide() {
        return showGuide;
    }
}
