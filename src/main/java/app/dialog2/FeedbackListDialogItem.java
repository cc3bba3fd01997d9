/*
 * Immutable value object holding a feedback entry's id, title and button label, plus an optional
 * jump URL. equals, hashCode and toString all cover the four fields, so two items with the same
 * contents compare equal and hash alike.
 */
package app.dialog2;

public final class FeedbackListDialogItem {
    public final String button;
    public final String id;
    public final String jumpUrl;
    public final String title;

    /**
     * id, title and button must be non-null, or checkNotNullParameter throws at construction.
     * jumpUrl alone may be null.
     */
    public FeedbackListDialogItem(String id, String title, String button, String jumpUrl) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "button");
        this.id = id;
        this.title = title;
        this.button = button;
        this.jumpUrl = jumpUrl;
    }

    public final String getButton() {
        return this.button;
    }

    public final String getId() {
        return this.id;
    }

    public final String getJumpUrl() {
        return this.jumpUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackListDialogItem)) {
            return false;
        }
        FeedbackListDialogItem feedbackListDialogItem = (FeedbackListDialogItem) obj;
        // areEqual tolerates nulls, so two items that both lack a jumpUrl still compare equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, feedbackListDialogItem.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, feedbackListDialogItem.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.button, feedbackListDialogItem.button) && kotlin.jvm.internal.Intrinsics.areEqual(this.jumpUrl, feedbackListDialogItem.jumpUrl);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chaining in field order. A null jumpUrl adds 0, which keeps the
        // hash consistent with equals.
        int result = ((((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + this.button.hashCode()) * 31;
        String jumpUrl = this.jumpUrl;
        return result + (jumpUrl == null ? 0 : jumpUrl.hashCode());
    }

    @Override
    public String toString() {
        return "FeedbackListDialogItem(id=" + this.id + ", title=" + this.title + ", button=" + this.button + ", jumpUrl=" + this.jumpUrl + ')';
    }
}
