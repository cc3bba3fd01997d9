/*
 * Balances read by Gson from JSON: diamonds, points, and pendingPoints, which comes from the key
 * to_be_credited_points. No constructor is declared, so any key missing from the JSON leaves its
 * field at 0.0f. The three fields together define equality and the hash.
 */
package pay;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GetUserCashResp {

    @SerializedName("diamonds")
    private float diamonds;

    /**
     * The JSON key differs from the field name. The field can be renamed freely, but the key must
     * match what the server sends.
     */
    @SerializedName("to_be_credited_points")
    private float pendingPoints;

    @SerializedName("points")
    private float points;

    public final float getDiamonds() {
        return this.diamonds;
    }

    public final float getPendingPoints() {
        return this.pendingPoints;
    }

    public final float getPoints() {
        return this.points;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetUserCashResp)) {
            return false;
        }
        GetUserCashResp getUserCashResp = (GetUserCashResp) obj;
        if (!Intrinsics.areEqual(Float.valueOf(this.diamonds), Float.valueOf(getUserCashResp.diamonds))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.points), Float.valueOf(getUserCashResp.points))) {
            return false;
        }
        return Intrinsics.areEqual(Float.valueOf(this.pendingPoints), Float.valueOf(getUserCashResp.pendingPoints));
    }

    public int hashCode() {
        // floatToIntBits agrees with the boxed Float equality used in equals. When all three
        // values are 0.0f the hash is 0.
        return (Float.floatToIntBits(this.diamonds) * 31 + Float.floatToIntBits(this.points)) * 31 + Float.floatToIntBits(this.pendingPoints);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GetUserCashResp(diamonds=");
        sb.append(this.diamonds);
        sb.append(", points=");
        sb.append(this.points);
        sb.append(", pendingPoints=");
        sb.append(this.pendingPoints);
        sb.append(')');
        return sb.toString();
    }
}
