/*
 * Record read by Gson that holds cashType, title, units, currentUnits, createTime and status. The
 * constructor rejects a null title or createTime, so hashCode can hash both directly. Only status
 * may be null. cashType has no getter, so it is visible only through equals, hashCode and
 * toString.
 */
package pay;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DordaNorData {

    @SerializedName("cashType")
    private final int cashType;

    @SerializedName("createTime")
    private final String createTime;

    @SerializedName("currentUnits")
    private final float currentUnits;

    @SerializedName("status")
    private final String status;

    @SerializedName("title")
    private final String title;

    @SerializedName("units")
    private final float units;

    public DordaNorData(int cashType, String title, float units, float currentUnits, String createTime, String status) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(createTime, "createTime");
        this.cashType = cashType;
        this.title = title;
        this.units = units;
        this.currentUnits = currentUnits;
        this.createTime = createTime;
        this.status = status;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final float getCurrentUnits() {
        return this.currentUnits;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final float getUnits() {
        return this.units;
    }

    /**
     * Constructor that fills in default arguments. If bit 32 of mask is set, which marks the sixth
     * parameter as defaulted, the status argument is replaced by an empty string. Any other mask
     * bits are ignored. For example, mask 32 with status "x" still stores "".
     */
    public DordaNorData(int cashType, String title, float units, float currentUnits, String createTime, String status, int mask, DefaultConstructorMarker marker) {
        this(cashType, title, units, currentUnits, createTime, (mask & 32) != 0 ? "" : status);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DordaNorData)) {
            return false;
        }
        DordaNorData dordaNorData = (DordaNorData) obj;
        if (this.cashType != dordaNorData.cashType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, dordaNorData.title)) {
            return false;
        }
        // Floats are compared as boxed Float values, so NaN equals NaN and 0.0f differs from
        // -0.0f. This matches the floatToIntBits hashing in hashCode.
        if (!Intrinsics.areEqual(Float.valueOf(this.units), Float.valueOf(dordaNorData.units))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.currentUnits), Float.valueOf(dordaNorData.currentUnits))) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createTime, dordaNorData.createTime)) {
            return false;
        }
        return Intrinsics.areEqual(this.status, dordaNorData.status);
    }

    public int hashCode() {
        // Each field's hash is folded in with a factor of 31, in constructor order. title and
        // createTime are hashed without a null check because the constructor guarantees they are
        // non-null.
        int result = ((((this.cashType * 31 + this.title.hashCode()) * 31 + Float.floatToIntBits(this.units)) * 31 + Float.floatToIntBits(this.currentUnits)) * 31 + this.createTime.hashCode()) * 31;
        String str = this.status;
        // A null status adds 0, so two records that differ only in null versus "" status usually
        // hash differently.
        return result + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DordaNorData(cashType=");
        sb.append(this.cashType);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", units=");
        sb.append(this.units);
        sb.append(", currentUnits=");
        sb.append(this.currentUnits);
        sb.append(", createTime=");
        sb.append(this.createTime);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(')');
        return sb.toString();
    }
}
