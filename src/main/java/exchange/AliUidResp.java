/*
 * Response body holding an Ali user id, read from the JSON key "userid". Equality, hash code and
 * text form all depend on that single field.
 */
package exchange;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AliUidResp {

    @SerializedName("userid")
    public final String aliUid;

    public AliUidResp() {
        // Goes through the mask constructor with bit 0 set, so aliUid starts as the empty string
        // rather than null.
        this(null, 1, null);
    }

    public final String getAliUid() {
        return this.aliUid;
    }

    public AliUidResp(String aliUid) {
        Intrinsics.checkNotNullParameter(aliUid, "aliUid");
        this.aliUid = aliUid;
    }

    public AliUidResp(String aliUid, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 0 of mask is set, the empty-string default is used instead of the passed value,
        // which is then ignored.
        this((mask & 1) != 0 ? "" : aliUid);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AliUidResp)) {
            return false;
        }
        return Intrinsics.areEqual(this.aliUid, ((AliUidResp) obj).aliUid);
    }

    @Override
    public int hashCode() {
        return this.aliUid.hashCode();
    }

    @Override
    public String toString() {
        return "GetAliUidResp(aliUid=" + this.aliUid + ')';
    }
}
