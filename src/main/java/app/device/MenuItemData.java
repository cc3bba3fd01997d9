/*
 * Menu entry with a fixed id and title and a mutable status, where only status 1 counts as active.
 * Equality and hashing cover all three fields.
 */
package app.device;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemData {
    public static final Companion Companion = new Companion(null);
    public final String id;
    public final String title;
    /**
     * Changed through setStatus. Because status takes part in equals and hashCode, changing it
     * changes both results.
     */
    public int status;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public MenuItemData(String id, String title, int status) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.status = status;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Any status other than exactly 1, including 0 and negative values, counts as inactive.
     */
    public final boolean isActive() {
        return this.status == 1;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuItemData)) {
            return false;
        }
        MenuItemData menuItemData = (MenuItemData) obj;
        if (!Intrinsics.areEqual(this.id, menuItemData.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, menuItemData.title)) {
            return false;
        }
        return this.status == menuItemData.status;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31: (id × 31 + title) × 31 + status. For an id hash of
        // 1 and a title hash of 2 with status 1, this gives (31 + 2) × 31 + 1 = 1024.
        return (((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + this.status;
    }

    @Override
    public String toString() {
        return "MenuItemData(id=" + this.id + ", title=" + this.title + ", status=" + this.status + ')';
    }
}
