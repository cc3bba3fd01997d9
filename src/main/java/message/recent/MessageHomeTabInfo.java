/*
 * Holds the message tab's display record: when the tab was last shown and how many times it has
 * been shown today. The two public fields map to the JSON keys "last_show_time" and
 * "today_show_time" for Gson, and the record stays mutable so the same instance can be updated and
 * written back. Equality, hashing and toString all cover both fields.
 */
package message.recent;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：记录消息Tab相关信息
 */
public final class MessageHomeTabInfo {
    /**
     * 最新显示时间
     */
    @SerializedName("last_show_time")
    public long lastShowTime;

    /**
     * 今日显示次数
     */
    @SerializedName("today_show_time")
    public int todayShowTime;

    public MessageHomeTabInfo(long lastShowTime, int todayShowTime) {
        this.lastShowTime = lastShowTime;
        this.todayShowTime = todayShowTime;
    }

    public final long getLastShowTime() {
        return lastShowTime;
    }

    public final int getTodayShowTime() {
        return todayShowTime;
    }

    public final void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public final void setTodayShowTime(int todayShowTime) {
        this.todayShowTime = todayShowTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageHomeTabInfo)) return false;

        MessageHomeTabInfo that = (MessageHomeTabInfo) other;
        if (lastShowTime != that.lastShowTime) return false;
        return todayShowTime == that.todayShowTime;
    }

    @Override
    public int hashCode() {
        // Combines both fields with a multiplier of 31; for example lastShowTime 0 and
        // todayShowTime 3 give 31 * 0 + 3 = 3.
        int result = Long.hashCode(lastShowTime);
        result = 31 * result + todayShowTime;
        return result;
    }

    @Override
    public String toString() {
        return "MessageHomeTabInfo(lastShowTime=" + lastShowTime + ", todayShowTime=" + todayShowTime + ")";
    }
}
