/*
 * Gson-mapped visitor list response, with the rows under "list" and the page number under "page".
 * Equality and hashing compare both fields by value, and a null list hashes as 0.
 */
package drarador;

import com.drarirel.veltania.message.torroto.protocol.VisitUserInfo;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TorroToListResp {

    @SerializedName("list")
    public List<VisitUserInfo> list;

    @SerializedName("page")
    public int page;

    public final List<VisitUserInfo> getList() {
        return this.list;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TorroToListResp)) {
            return false;
        }
        TorroToListResp torroToListResp = (TorroToListResp) other;
        // Intrinsics.areEqual treats two null lists as equal.
        return Intrinsics.areEqual(this.list, torroToListResp.list) && this.page == torroToListResp.page;
    }

    public int hashCode() {
        return (this.list == null ? 0 : this.list.hashCode()) * 31 + this.page;
    }

    public String toString() {
        return "TorroToListResp(list=" + this.list + ", page=" + this.page + ')';
    }
}
