package event;

/** Asks the main screen to switch to a tab (and a sub tab), with optional url parameters. */
public final class SwitchTabEvent {
    private final String tab;
    private final String tabId;
    private final String params;

    public SwitchTabEvent(String tab, String tabId, String params) {
        this.tab = tab;
        this.tabId = tabId;
        this.params = params;
    }

    public String getTab() {
        return tab;
    }

    public String getTabId() {
        return tabId;
    }

    public String getParams() {
        return params;
    }

    public String getType() {
        return tab;
    }

    public String getPageName() {
        return tab;
    }
}
