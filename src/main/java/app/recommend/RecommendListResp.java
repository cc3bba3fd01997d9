/*
 * Gson-mapped response holding the recommended users of one list page and a tab name, with value
 * equality and hashing over both fields.
 */
package app.recommend;

import com.drarirel.veltania.home.api.RecommendUserInfo;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RecommendListResp {
    @SerializedName("list")
    public List<RecommendUserInfo> list;

    @SerializedName("tab_name")
    public String tabName;

    public final List<RecommendUserInfo> getList() {
        return this.list;
    }

    public final String getTabName() {
        return this.tabName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendListResp)) {
            return false;
        }
        RecommendListResp recommendListResp = (RecommendListResp) obj;
        // Intrinsics.areEqual is null-safe, so two responses that both lack a list or a tab name
        // still compare equal.
        return Intrinsics.areEqual(this.list, recommendListResp.list) && Intrinsics.areEqual(this.tabName, recommendListResp.tabName);
    }

    public int hashCode() {
        // A null list or tabName hashes as 0.
        int hashCode = (this.list == null ? 0 : this.list.hashCode()) * 31;
        String tabName = this.tabName;
        // Example: a null list and tabName "a" give 0 * 31 + "a".hashCode() = 97.
        return hashCode + (tabName == null ? 0 : tabName.hashCode());
    }

    public String toString() {
        return "RecommendListResp(list=" + this.list + ", newTabName=" + this.tabName + ')';
    }
}
