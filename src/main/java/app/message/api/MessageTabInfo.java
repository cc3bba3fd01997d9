/*
 * Immutable value pairing a message tab's numeric id with its title. Equality and hashing use both
 * fields, so two instances with the same id and title are interchangeable as map keys or list
 * entries. The Companion holds no members.
 */
package app.message.api;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageTabInfo {

    public static final Companion Companion = new Companion(null);

    public final int tabId;

    public final String tabTitle;

    public MessageTabInfo(int tabId, String tabTitle) {
        // A null title fails here, which lets hashCode and toString use the title without null
        // checks.
        Intrinsics.checkNotNullParameter(tabTitle, "tabTitle");
        this.tabId = tabId;
        this.tabTitle = tabTitle;
    }

    public final int getTabId() {
        return tabId;
    }

    public final String getTabTitle() {
        return tabTitle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessageTabInfo)) {
            return false;
        } else {
            MessageTabInfo that = (MessageTabInfo) other;
            if (tabId != that.tabId) {
                return false;
            } else if (!Intrinsics.areEqual(tabTitle, that.tabTitle)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        int result = tabId;
        // Example: tabId 2 and title "a" give 2 * 31 + 97 = 159.
        return result * 31 + tabTitle.hashCode();
    }

    public String toString() {
        return "MessageTabInfo(tabId=" + tabId + ", tabTitle=" + tabTitle + ")";
    }

    public static final class Companion {

        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
