/*
 * Holds, for one viewed user, the last report time of each of three page types in milliseconds, as
 * stamped by GarroRaReportModel with System.currentTimeMillis(). Gson reads and writes it through
 * the SerializedName keys, so renaming those keys breaks lists that were already cached. Identity
 * rests on uid alone.
 */
package app.garrora;

/**
 * 用户页面浏览数据
 */
public final class UserGarroRaInfo {
    @com.google.gson.annotations.SerializedName("uid")
    public final long uid;

    /**
     * 最后一次上报个人资料页的时间
     */
    @com.google.gson.annotations.SerializedName("last_user_profile_report_time")
    public long lastUserProfileReportTime;

    /**
     * 最后一次上报动态信息页的时间
     */
    @com.google.gson.annotations.SerializedName("last_moment_info_report_time")
    public long lastMomentInfoReportTime;

    /**
     * 最后一次上报相册页的时间
     */
    @com.google.gson.annotations.SerializedName("last_gallery_report_time")
    public long lastGalleryReportTime;

    /**
     * The three times stay 0 until a page is stamped.
     */
    public UserGarroRaInfo(long uid) {
        this.uid = uid;
    }

    public final long getLastGalleryReportTime() {
        return this.lastGalleryReportTime;
    }

    public final long getLastMomentInfoReportTime() {
        return this.lastMomentInfoReportTime;
    }

    public final long getLastUserProfileReportTime() {
        return this.lastUserProfileReportTime;
    }

    public final long getUid() {
        return this.uid;
    }

    public final void setLastGalleryReportTime(long time) {
        this.lastGalleryReportTime = time;
    }

    public final void setLastMomentInfoReportTime(long time) {
        this.lastMomentInfoReportTime = time;
    }

    public final void setLastUserProfileReportTime(long time) {
        this.lastUserProfileReportTime = time;
    }

    @Override
    public boolean equals(Object other) {
        // Compares only uid and ignores the times; hashCode matches this. Two entries for the same
        // user with different times are therefore equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof UserGarroRaInfo)) {
            return false;
        } else {
            UserGarroRaInfo otherInfo = (UserGarroRaInfo)other;
            return this.uid == otherInfo.uid;
        }
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.uid);
    }

    @Override
    public String toString() {
        // Shows only uid, not the report times.
        return "UserGarroRaInfo(uid=" + this.uid + ')';
    }
}
