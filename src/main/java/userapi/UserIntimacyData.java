/*
 * Describes one user's intimacy value and the related discount, with Gson filling the mutable
 * public fields from user_id, imAccid, intimacy, intimacy_privilege_discount and discount. Getters
 * cover only intimacy and the two discount fields. equals compares all five fields, and hashCode
 * combines them in declaration order.
 */
package userapi;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UserIntimacyData {
    @SerializedName("user_id")
    public long userId;
    @SerializedName("imAccid")
    public String imAccId;
    @SerializedName("intimacy")
    public float intimacy;
    @SerializedName("intimacy_privilege_discount")
    public String intimacyPrivilegeDiscount;
    @SerializedName("discount")
    public float discount;


    public final float getDiscount() {
        return this.discount;
    }

    public final float getIntimacy() {
        return this.intimacy;
    }

    public final String getIntimacyPrivilegeDiscount() {
        return this.intimacyPrivilegeDiscount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserIntimacyData)) {
            return false;
        }
        UserIntimacyData userIntimacyData = (UserIntimacyData) other;
        if (this.userId != userIntimacyData.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imAccId, userIntimacyData.imAccId)) {
            return false;
        }
        // The floats are boxed and compared with Float.equals, which matches bit patterns. So NaN
        // equals NaN but 0.0f and -0.0f differ, which is not how the == check on userId behaves.
        if (!Intrinsics.areEqual(Float.valueOf(this.intimacy), Float.valueOf(userIntimacyData.intimacy))) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intimacyPrivilegeDiscount, userIntimacyData.intimacyPrivilegeDiscount)) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.discount), Float.valueOf(userIntimacyData.discount))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, in the same
        // order equals checks the fields. Float.hashCode uses the same bit pattern that
        // Float.equals compares, so the two agree.
        return (((((((Long.hashCode(this.userId) * 31) + this.imAccId.hashCode()) * 31) + Float.hashCode(this.intimacy)) * 31) + this.intimacyPrivilegeDiscount.hashCode()) * 31) + Float.hashCode(this.discount);
    }

    @Override
    public String toString() {
        return "UserIntimacyData(userId=" + this.userId + ", imAccId=" + this.imAccId + ", intimacy=" + this.intimacy + ", intimacyPrivilegeDiscount=" + this.intimacyPrivilegeDiscount + ", discount=" + this.discount + ")";
    }
}
