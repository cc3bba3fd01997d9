/*
 * Immutable tab descriptor made of an id and a non-null title, with value equality on both fields.
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;

public final class AppTabEntity {
    public final int tabId;
    public final String tabTitle;

    public AppTabEntity(int tabId, String tabTitle) {
        Intrinsics.checkNotNullParameter(tabTitle, "tabTitle");
        this.tabId = tabId;
        this.tabTitle = tabTitle;
    }

    public final int getTabId() {
        return this.tabId;
    }

    public final String getTabTitle() {
        return this.tabTitle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppTabEntity)) {
            return false;
        }
        AppTabEntity appTabEntity = (AppTabEntity) obj;
        if (this.tabId != appTabEntity.tabId) {
            return false;
        }
        return Intrinsics.areEqual(this.tabTitle, appTabEntity.tabTitle);
    }

    @Override
    public int hashCode() {
        // Combines the id and the title hash. For example, tabId 2 with title "A" gives 2 × 31 +
        // 65 = 127.
        return (this.tabId * 31) + this.tabTitle.hashCode();
    }

    @Override
    public String toString() {
        return "AppTabEntity(tabId=" + this.tabId + ", tabTitle=" + this.tabTitle + ')';
    }
}
