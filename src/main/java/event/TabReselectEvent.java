package event;

/** The selected main tab was tapped again. */
public final class TabReselectEvent {
    private final String tabId;

    public TabReselectEvent(String tabId) {
        this.tabId = tabId;
    }

    public String getTabId() {
        return tabId;
    }

    public String getType() {
        return tabId;
    }
}
