package checkin;

import com.dorrolia.baseutil.time.TimeUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What the recommend page remembers about the daily check-in button: how often it showed on the
 * day of lastShowTime, and when the user last checked in.
 */
public final class CheckInCacheItem {
    @SerializedName("show_count")
    private int showCount;
    @SerializedName("last_show_time")
    private long lastShowTime;
    @SerializedName("check_in_time")
    private long checkInTime;

    public CheckInCacheItem(int showCount, long lastShowTime, long checkInTime) {
        this.showCount = showCount;
        this.lastShowTime = lastShowTime;
        this.checkInTime = checkInTime;
    }

    /** Mask bits 1, 2 and 4 make showCount, lastShowTime and checkInTime 0. */
    public CheckInCacheItem(int showCount, long lastShowTime, long checkInTime, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : showCount, (mask & 2) != 0 ? 0L : lastShowTime, (mask & 4) != 0 ? 0L : checkInTime);
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void setCheckInTime(long checkInTime) {
        this.checkInTime = checkInTime;
    }

    /** True when the last check-in was today. */
    public boolean isCheckedToday() {
        return TimeUtils.INSTANCE.isSameDay(System.currentTimeMillis(), checkInTime);
    }

    @Override
    public String toString() {
        return "CheckInCacheItem(showCount=" + showCount + ", lastShowTime=" + lastShowTime + ", checkInTime=" + checkInTime + ")";
    }
}
