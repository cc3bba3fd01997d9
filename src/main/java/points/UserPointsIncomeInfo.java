/*
 * Gson-mapped summary of a user's points income. It holds an integer type, a total, amounts split
 * into call, gift, message and others, and a tip text about refresh frequency. Fields are mutable
 * and stay at zero or null until filled. Equality compares every field, with floats compared in
 * boxed form.
 */
package points;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserPointsIncomeInfo {

    public static final Companion Companion = new Companion(null);

    @SerializedName("type")
    public int type;

    @SerializedName("total")
    public float total;

    @SerializedName("call")
    public float call;

    @SerializedName("gift")
    public float gift;

    @SerializedName("message")
    public float message;

    @SerializedName("others")
    public float others;

    /**
     * The only reference field; equals and hashCode both accept null for it.
     */
    @SerializedName("refresh_frequency_tips")
    public String refreshFrequencyTips;

    public final float getCall() {
        return this.call;
    }

    public final float getGift() {
        return this.gift;
    }

    public final float getMessage() {
        return this.message;
    }

    public final float getOthers() {
        return this.others;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserPointsIncomeInfo)) {
            return false;
        }
        UserPointsIncomeInfo userPointsIncomeInfo = (UserPointsIncomeInfo) other;
        // Floats compare through Float.equals after boxing, so NaN matches NaN, and 0.0f and -0.0f
        // differ.
        return this.type == userPointsIncomeInfo.type && Intrinsics.areEqual(Float.valueOf(this.total), Float.valueOf(userPointsIncomeInfo.total)) && Intrinsics.areEqual(Float.valueOf(this.call), Float.valueOf(userPointsIncomeInfo.call)) && Intrinsics.areEqual(Float.valueOf(this.gift), Float.valueOf(userPointsIncomeInfo.gift)) && Intrinsics.areEqual(Float.valueOf(this.message), Float.valueOf(userPointsIncomeInfo.message)) && Intrinsics.areEqual(Float.valueOf(this.others), Float.valueOf(userPointsIncomeInfo.others)) && Intrinsics.areEqual(this.refreshFrequencyTips, userPointsIncomeInfo.refreshFrequencyTips);
    }

    public final String getRefreshFrequencyTips() {
        return this.refreshFrequencyTips;
    }

    public final float getTotal() {
        return this.total;
    }

    public final int hashCode() {
        // Built inside out: type times 31, then each of total, call, gift, message and others is
        // added and the sum multiplied by 31, with the tip hash (0 when null) added last. This
        // gives the same value as the usual left-to-right hash with multiplier 31.
        return (this.refreshFrequencyTips == null ? 0 : this.refreshFrequencyTips.hashCode()) + ((Float.hashCode(this.others) + ((Float.hashCode(this.message) + ((Float.hashCode(this.gift) + ((Float.hashCode(this.call) + ((Float.hashCode(this.total) + (Integer.hashCode(this.type) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // The labels differ from the field names, for example totalPoints for total, so the log
        // output does not match the JSON keys.
        return "UserPointsIncomeInfo(type=" + this.type + ", totalPoints=" + this.total + ", callPoints=" + this.call + ", giftPoints=" + this.gift + ", messagePoints=" + this.message + ", othersPoints=" + this.others + ", refreshFrequencyTips=" + this.refreshFrequencyTips + ')';
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
