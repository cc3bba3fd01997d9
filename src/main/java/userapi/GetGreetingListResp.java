/*
 * Wraps the list of greeting texts that Gson decodes from the list key. The constructor rejects a
 * null list. The no-argument constructor passes mask 1, so the list starts as a new empty
 * ArrayList instead of null.
 */
package userapi;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GetGreetingListResp {
    @SerializedName("list")
    public final List<GreetingData> list;


    public final List<GreetingData> getList() {
        return this.list;
    }

    public GetGreetingListResp(List<GreetingData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }

    // Default-argument constructor: bit 1 of mask substitutes an empty list.
    public GetGreetingListResp(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : list);
    }

    public GetGreetingListResp() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof GetGreetingListResp) {
            return Intrinsics.areEqual(this.list, ((GetGreetingListResp) other).list);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the list alone, which matches equals, since equals compares only the list. An
        // empty list gives 1.
        return this.list.hashCode();
    }

    @Override
    public String toString() {
        return "GetGreetingListResp(list=" + this.list + ")";
    }
}
