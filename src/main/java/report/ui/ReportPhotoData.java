/*
 * One entry of the report photo grid: either a photo URL or, when isAdd is true, the add-photo
 * placeholder.
 */
package report.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ReportPhotoData {
    /**
     * Mutable and possibly null; equals and hashCode both handle null. Changing it after the item
     * is in a hash-based collection changes its hash.
     */
    public String url;
    public final boolean isAdd;

    public ReportPhotoData(String url, boolean isAdd) {
        this.url = url;
        this.isAdd = isAdd;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isAdd() {
        return this.isAdd;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReportPhotoData)) {
            return false;
        }
        ReportPhotoData that = (ReportPhotoData) o;
        if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
        }
        return this.isAdd == that.isAdd;
    }

    @Override
    public int hashCode() {
        // A null url contributes 0. For example, the add placeholder with a null url and isAdd
        // true hashes to 0*31+1 = 1.
        int result = url == null ? 0 : url.hashCode();
        result = 31 * result + (isAdd ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ReportPhotoData(url=" + url + ", isAdd=" + isAdd + ")";
    }
}
