/*
 * Holds one page of users decoded from a JSON response, with Gson mapping the keys list,
 * total_page and total onto mutable public fields. Getters expose the list and page count, while
 * equals, hashCode and toString cover all three fields.
 */
package userapi;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class BlackUserListResp {
    @SerializedName("list")
    public List<UserInfo> list;
    @SerializedName("total_page")
    public int totalPage;
    /**
     * total has no getter but is compared in equals and hashed in hashCode, so read the field
     * directly.
     */
    @SerializedName("total")
    public int total;


    public final List<UserInfo> getList() {
        return this.list;
    }

    public final int getTotalPage() {
        return this.totalPage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlackUserListResp)) {
            return false;
        }
        BlackUserListResp blackUserListResp = (BlackUserListResp) other;
        // Intrinsics.areEqual compares the lists null-safely, so two instances with null lists and
        // equal counts are equal. Non-null lists are compared element by element in order, as the
        // List contract requires.
        if (!Intrinsics.areEqual(this.list, blackUserListResp.list) || this.totalPage != blackUserListResp.totalPage) {
            return false;
        }
        if (this.total != blackUserListResp.total) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null list hashes as 0, as equals accepts a null list. Example: an empty list (hash 1),
        // totalPage 2 and total 5 give (1*31+2)*31+5 = 1028.
        return ((((this.list == null ? 0 : this.list.hashCode()) * 31) + Integer.hashCode(this.totalPage)) * 31) + Integer.hashCode(this.total);
    }

    @Override
    public String toString() {
        return "BlackUserListResp(list=" + this.list + ", totalPage=" + this.totalPage + ", total=" + this.total + ")";
    }
}
