/*
 * Describes one photo wall entry, made up of a photo URL and an isLoadMore flag, with value
 * equality over both. The fields are public and mutable, so changing them changes equals and
 * hashCode for an instance already held in a hashed collection.
 */
package app.photowall2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 用户照片墙模型
 */
public final class UserPhotoWallBean {
    public String url;//照片URL
    public boolean isLoadMore;

    public UserPhotoWallBean(String url, boolean isLoadMore) {
        this.url = url;
        this.isLoadMore = isLoadMore;
    }

    public final String getUrl() {
        return url;
    }

    public final boolean isLoadMore() {
        return isLoadMore;
    }

    public UserPhotoWallBean() {
        this(null, false, 3, null);
    }

    public UserPhotoWallBean(String url, boolean isLoadMore, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of mask defaults url to "" and bit 2 defaults isLoadMore to false; the no-argument
        // constructor passes 3, giving ("", false).
        this((mask & 1) != 0 ? "" : url, (mask & 2) != 0 ? false : isLoadMore);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UserPhotoWallBean)) return false;
        UserPhotoWallBean userPhotoWallBean = (UserPhotoWallBean) obj;
        if (!Intrinsics.areEqual(this.url, userPhotoWallBean.url)) return false;
        return this.isLoadMore == userPhotoWallBean.isLoadMore;
    }

    public int hashCode() {
        String url = this.url;
        // A null url contributes 0; for example, url null and isLoadMore true give 0*31 + 1 = 1.
        int hashCode = (url == null ? 0 : url.hashCode()) * 31;
        boolean isLoadMore = this.isLoadMore;
        int loadMoreHash = isLoadMore ? 1 : 0;
        return hashCode + loadMoreHash;
    }

    public String toString() {
        return "UserPhotoWallBean(url=" + this.url + ", isLoadMore=" + this.isLoadMore + ")";
    }
}
