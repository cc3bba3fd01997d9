/*
 * Holds a privacy-check result, an isCheck flag and a loginType, which Gson fills from JSON keys
 * of the same names. equals, hashCode and toString are all based on the values of these two
 * fields.
 */
package app.login;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CheckPrivacyResp {
    public static final Companion Companion = new Companion(null);

    @SerializedName("isCheck")
    public boolean isCheck;

    @SerializedName("loginType")
    public final int loginType;

    public CheckPrivacyResp(boolean isCheck, int loginType) {
        this.isCheck = isCheck;
        this.loginType = loginType;
    }

    public final int getLoginType() {
        return this.loginType;
    }

    public final boolean isCheck() {
        return this.isCheck;
    }

    /**
     * Bit 1 of mask replaces isCheck with false, and bit 2 replaces loginType with 0. Mask 3, used
     * by the no-arg constructor, resets both.
     */
    public CheckPrivacyResp(boolean isCheck, int loginType, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? false : isCheck, (mask & 2) != 0 ? 0 : loginType);
    }

    public CheckPrivacyResp() {
        this(false, 0, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckPrivacyResp)) {
            return false;
        }

        CheckPrivacyResp otherResp = (CheckPrivacyResp) other;
        if (this.isCheck != otherResp.isCheck) {
            return false;
        }
        return this.loginType == otherResp.loginType;
    }

    @Override
    public int hashCode() {
        // Example: isCheck true and loginType 2 give 1 * 31 + 2 = 33. Both fields are used, as in
        // equals, so equal objects hash alike.
        return (((this.isCheck ? 1 : 0) * 31) + this.loginType);
    }

    @Override
    public String toString() {
        return "CheckPrivacyResp(isCheck=" + this.isCheck + ", loginType=" + this.loginType + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
