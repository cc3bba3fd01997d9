/*
 * Carries one page of invited users plus paging totals; the Gson names list, total_page and total
 * map JSON keys onto the three final fields.
 */
package com.drarirel.veltania.me.invite.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GetInviteUserListResp implements Serializable {
    @SerializedName("list")
    private final List<InviteUserInfo> list;
    @SerializedName("total_page")
    private final int totalPage;
    @SerializedName("total")
    private final int total;

    /**
     * When called directly, the constructor rejects a null list with the Kotlin parameter check,
     * which throws before any field is assigned.
     */
    public GetInviteUserListResp(List<InviteUserInfo> list, int totalPage, int total) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        this.totalPage = totalPage;
        this.total = total;
    }

    public final List<InviteUserInfo> getList() {
        return this.list;
    }

    public final int getTotal() {
        return this.total;
    }

    public final int getTotalPage() {
        return this.totalPage;
    }
}
