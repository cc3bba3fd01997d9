/*
 * Reports which main tab was selected, with a sub-tab id and a parameter string. It has the same
 * fields as SwitchTabEvent, but it reports a selection instead of asking for one.
 */
package event;

/** A main tab was selected. */
public final class MainTabSelectedEvent {
    private final String tab;
    private final String tabId;
    private final String params;

    public MainTabSelectedEvent(String tab, String tabId, String params) {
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
}
