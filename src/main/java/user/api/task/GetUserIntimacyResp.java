package user.api.task;

import java.util.ArrayList;
import java.util.List;

public final class GetUserIntimacyResp {
    /**
     * Read and written under the key "data", so the field name can change without affecting the
     * wire format.
     */
    @ln.c_2(value="data")
    public final List<userapi.UserIntimacyData> intimacyList;

    public GetUserIntimacyResp(List<userapi.UserIntimacyData> intimacyList) {
        super();
        eq.h_2.f(intimacyList, "intimacyList");
        this.intimacyList = intimacyList;
    }

    public final List<userapi.UserIntimacyData> getIntimacyList() {
        return this.intimacyList;
    }

    /**
     * Bit 0x1 of mask swaps list for a new empty ArrayList; the marker argument is never used.
     */
    public GetUserIntimacyResp(List list, int mask, eq.f_2 marker) {
        this((mask & 0x1) != 0 ? new ArrayList<>() : list);
    }

    /**
     * Same as passing mask 1, so the list starts empty rather than null.
     */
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
        return eq.h_2.a(this.intimacyList, getUserIntimacyResp.intimacyList);
    }

    public int hashCode() {
        return this.intimacyList.hashCode();
    }

    public String toString() {
        return "GetUserIntimacyResp(" + "intimacyList=" + this.intimacyList + ')';
    }
}
