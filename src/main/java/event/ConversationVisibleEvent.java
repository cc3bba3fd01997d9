package event;

/** A message-home page tells whether its list shows the top (to show or hide the back-to-top icon). */
public final class ConversationVisibleEvent {
    private final String tab;
    private final boolean visible;

    public ConversationVisibleEvent(String tab, boolean visible) {
        this.tab = tab;
        this.visible = visible;
    }

    public String getTab() {
        return tab;
    }

    public boolean isVisible() {
        return visible;
    }
}
