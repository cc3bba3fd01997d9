/*
 * Gson-mapped status of a user: whether the account is deleted, whether it is banned and with what
 * tip text, and whether the other party is blacklisted. The flags are stored as ints and exposed
 * as booleans that are true only for the value 1. Only the blacklist flag can change after
 * construction, through its two setters.
 */
package user.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class UserCheckStatus {
    @SerializedName("is_delete")
    public final int isDelete;// 是否注销
    @SerializedName("is_banned")
    public final int isBanned;// 是否封号
    @SerializedName("banned_tips")
    public final String bannedTips;// 封号提示
    /**
     * 是否拉黑对方
     */
    @SerializedName("is_black")
    public int isBlacked;

    public UserCheckStatus(int isDelete, int isBanned, String bannedTips, int isBlacked) {
        this.isDelete = isDelete;
        this.isBanned = isBanned;
        this.bannedTips = bannedTips;
        this.isBlacked = isBlacked;
    }

    public UserCheckStatus() {
        // All defaults are zero with empty tips; when Gson builds through this constructor, keys
        // missing from the JSON keep these values.
        this(0, 0, "", 0);
    }

    public final String getBannedTips() {
        return bannedTips;
    }

    public final boolean isBanned() {
        // Any value other than 1, such as 2 or -1, reads as false.
        return isBanned == 1;
    }

    public final boolean isBlacked() {
        return isBlacked == 1;
    }

    public final boolean isDelete() {
        return isDelete == 1;
    }

    public final void setBlacked(int isBlacked) {
        this.isBlacked = isBlacked;
    }

    /**
     * Maps true to 1 and false to 0 so that isBlacked() reflects it; the int overload stores any
     * value unchanged.
     */
    public final void setBlacked(boolean blacked) {
        this.isBlacked = blacked ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserCheckStatus)) return false;
        UserCheckStatus status = (UserCheckStatus) other;

        if (isDelete != status.isDelete) return false;
        if (isBanned != status.isBanned) return false;
        if (!Objects.equals(bannedTips, status.bannedTips)) return false;
        return isBlacked == status.isBlacked;
    }

    @Override
    public int hashCode() {
        // All four fields feed the hash, so changing isBlacked changes hashCode; don't change it
        // while the object is held in a hash-based collection.
        int result = isDelete;
        result = 31 * result + isBanned;
        result = 31 * result + (bannedTips == null ? 0 : bannedTips.hashCode());
        result = 31 * result + isBlacked;
        return result;
    }

    @Override
    public String toString() {
        return "UserCheckStatus(isDelete=" + isDelete + ", isBanned=" + isBanned + ", bannedTips=" + bannedTips
                + ", isBlacked=" + isBlacked + ")";
    }

}
