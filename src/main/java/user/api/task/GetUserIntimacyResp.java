/*
 * Holds the list read from the response's data key; the extra constructors give it an empty list
 * by default, and equals, hashCode and toString depend on that list only.
 */
package user.api.task;

import java.util.ArrayList;
import java.util.List;

public final class GetUserIntimacyResp {
    /**
     * Gson reads and writes this field under the JSON key data.
     */
    @com.google.gson.annotations.SerializedName(value="data")
    public final List<userapi.UserIntimacyData> intimacyList;

    public GetUserIntimacyResp(List<userapi.UserIntimacyData> intimacyList) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intimacyList, "intimacyList");
        this.intimacyList = intimacyList;
    }

    public final List<userapi.UserIntimacyData> getIntimacyList() {
        return this.intimacyList;
    }

    public GetUserIntimacyResp(List list, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 0 of mask selects the default: the no-argument constructor passes 1, so the list
        // argument is ignored and an empty ArrayList is used.
        this((mask & 0x1) != 0 ? new ArrayList<>() : list);
    }

    public GetUserIntimacyResp() {
        this(null, 1, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetUserIntimacyResp)) {
            return false;
        }
        final GetUserIntimacyResp getUserIntimacyResp = (GetUserIntimacyResp)other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.intimacyList, getUserIntimacyResp.intimacyList);
    }

    public int hashCode() {
        return this.intimacyList.hashCode();
    }

    public String toString() {
        return "GetUserIntimacyResp(" + "intimacyList=" + this.intimacyList + ')';
    }
}
