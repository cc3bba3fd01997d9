/*
 * Holds the room-info body that Gson fills from the JSON keys named in each SerializedName. It
 * gives the body value semantics: equals compares all six fields, hashCode folds the same six
 * fields in the same order, and toString lists them.
 */
package app.callapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GetVideoRoomInfoResp {
    @SerializedName("code")
    public int code;
    @SerializedName("requestId")
    public String requestId;
    @SerializedName("cid")
    public long cid;
    @SerializedName("cname")
    public String cname;
    @SerializedName("total")
    public int total;
    @SerializedName("members")
    public List<Object> members;

    public final List<Object> getMembers() {
        return members;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetVideoRoomInfoResp)) {
            return false;
        }
        GetVideoRoomInfoResp other = (GetVideoRoomInfoResp) o;
        if (code != other.code) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two
        // responses that both lack requestId still match on this field.
        if (!Intrinsics.areEqual(requestId, other.requestId)) {
            return false;
        }
        if (cid != other.cid) {
            return false;
        }
        if (!Intrinsics.areEqual(cname, other.cname)) {
            return false;
        }
        if (total != other.total) {
            return false;
        }
        // List equality is element by element and depends on order, so the same members in a
        // different order make the responses unequal.
        if (!Intrinsics.areEqual(members, other.members)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash.
        // Long.hashCode folds the 64-bit cid into an int as (int)(cid ^ (cid >>> 32)).
        return ((((code * 31 + requestId.hashCode()) * 31 + Long.hashCode(cid)) * 31 + cname.hashCode()) * 31
                + total) * 31 + members.hashCode();
    }

    @Override
    public String toString() {
        return "GetVideoRoomInfoResp(code=" + code + ", requestId=" + requestId + ", cid=" + cid + ", cname=" + cname
                + ", total=" + total + ", members=" + members + ")";
    }
}
