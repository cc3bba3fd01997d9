/*
 * Gson model for the free call count, read from the JSON key free_call_num.
 */
package app.user.ui;

import com.google.gson.annotations.SerializedName;

/**
 * 用户额外现金信息实体类
 *
 * @property freeCall 免费通话次数
 */
public final class UserExtraCashInfo {

    @SerializedName("free_call_num")
    public final int freeCall;

    public final int getFreeCall() {
        return freeCall;
    }

    public UserExtraCashInfo(int freeCall) {
        this.freeCall = freeCall;
    }

    /**
     * Sets the count to 0.
     */
    public UserExtraCashInfo() {
        this(0);
    }

    /**
     * Two instances are equal exactly when their counts match, and the hash is the count itself,
     * so equals and hashCode stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserExtraCashInfo)) return false;

        UserExtraCashInfo that = (UserExtraCashInfo) o;
        return freeCall == that.freeCall;
    }

    @Override
    public int hashCode() {
        return freeCall;
    }

    @Override
    public String toString() {
        return "UserExtraCashInfo(freeCall=" + freeCall + ")";
    }
}
