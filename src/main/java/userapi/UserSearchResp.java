/*
 * Holds one page of user search results, with Gson mapping total_page, total and list onto mutable
 * public fields. It has the same three fields as BlackUserListResp but is a separate type, so the
 * instanceof check means the two never compare equal. Here equals checks the counts before the
 * list.
 */
package userapi;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UserSearchResp {
    @SerializedName("total_page")
    public int totalPage;
    @SerializedName("total")
    public int total;
    @SerializedName("list")
    public List<UserInfo> list;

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
        if (!(other instanceof UserSearchResp)) {
            return false;
        }
        UserSearchResp userSearchResp = (UserSearchResp) other;
        if (this.totalPage != userSearchResp.totalPage) {
            return false;
        }
        if (this.total != userSearchResp.total) {
            return false;
        }
        if (!Intrinsics.areEqual(this.list, userSearchResp.list)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: totalPage 2, total 5 and an empty list (hash 1) give (2*31+5)*31+1 = 2078.
        return (((Integer.hashCode(this.totalPage) * 31) + Integer.hashCode(this.total)) * 31) + this.list.hashCode();
    }

    @Override
    public String toString() {
        return "UserSearchResp(totalPage=" + this.totalPage + ", total=" + this.total + ", list=" + this.list + ")";
    }
}
