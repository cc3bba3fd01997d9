/*
 * Holds one non-null tab id string, checked at construction and exposed read-only through
 * getTabId.
 */
package app.recommend.home;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendTabKey {

    public final String tabId;

    public RecommendTabKey(String tabId) {
        Intrinsics.checkNotNullParameter(tabId, "tabId");
        this.tabId = tabId;
    }

    public final String getTabId() {
        return tabId;
    }

}
