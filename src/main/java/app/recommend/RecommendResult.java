/*
 * Immutable result of one recommend page load: the page number, its items, a tab name, any HTTP
 * error and a default size, with value equality over all five. isFirstPage treats page 1 as the
 * first page. isEmpty reports whether a non-null list has no items, and in debug builds it also
 * shows a test toast when fewer than 20 items arrived.
 */
package app.recommend;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import appcontext.AppContextHolder;
import toast.ToastUtils;

import com.drarirel.veltania.home.api.RecommendData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RecommendResult {
    public final HttpErrorRsp error;
    public final int page;
    public final String tabName;
    /**
     * Set to 20 by the mask constructor when bit 16 is given; it is not read anywhere in this
     * class except equality, hashing and toString.
     */
    public final int defaultSize;
    public final List<RecommendData> list;

    public RecommendResult(int page, List<RecommendData> list, String tabName, HttpErrorRsp error, int defaultSize) {
        this.page = page;
        this.list = list;
        this.tabName = tabName;
        this.error = error;
        this.defaultSize = defaultSize;
    }

    public final HttpErrorRsp getError() {
        return this.error;
    }

    public final List<RecommendData> getList() {
        return this.list;
    }

    public final boolean isFirstPage() {
        // Pages are counted from 1, so page 0 is not treated as the first page.
        return this.page == 1;
    }

    public final boolean isEmpty() {
        boolean isDebug = AppContextHolder.INSTANCE.isDebug();
        boolean empty = false;
        // A debug-only side effect that runs on every isEmpty call. A null list counts as size 0,
        // so it also triggers the toast.
        if (isDebug) {
            List<RecommendData> items = this.list;
            int size = 0;
            if (items != null) {
                size = items.size();
            }
            if (size < 20) {
                ToastUtils.showToast("下发的数据少于20个，请确认老版本数据是否正常（test）");
            }
        }
        List<RecommendData> items = this.list;
        // A null list returns false, so a result that carries only an error is not reported as
        // empty.
        if (items != null) {
            empty = items.isEmpty();
        }
        return empty;
    }

    // Bit 8 of the mask clears the error, bit 16 selects a default size of 20.
    public RecommendResult(int page, List list, String tabName, HttpErrorRsp error, int defaultSize, int mask, DefaultConstructorMarker marker) {
        // For example, mask 24 (8 | 16) gives a null error and a default size of 20; mask 0 keeps
        // both arguments.
        this(page, list, tabName, (mask & 8) != 0 ? null : error, (mask & 16) != 0 ? 20 : defaultSize);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendResult)) {
            return false;
        }
        RecommendResult recommendResult = (RecommendResult) obj;
        return this.page == recommendResult.page && Intrinsics.areEqual(this.list, recommendResult.list) && Intrinsics.areEqual(this.tabName, recommendResult.tabName) && Intrinsics.areEqual(this.error, recommendResult.error) && this.defaultSize == recommendResult.defaultSize;
    }

    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and a null field adds 0.
        // Example: page 1, all nulls and defaultSize 20 give 31, then 961, then 29791, then 29791
        // * 31 + 20 = 923541.
        int result = this.page * 31;
        List<RecommendData> list = this.list;
        int hashCode = (result + (list == null ? 0 : list.hashCode())) * 31;
        String tabName = this.tabName;
        int hashCode2 = (hashCode + (tabName == null ? 0 : tabName.hashCode())) * 31;
        HttpErrorRsp httpErrorRsp = this.error;
        return ((hashCode2 + (httpErrorRsp != null ? httpErrorRsp.hashCode() : 0)) * 31) + this.defaultSize;
    }

    public String toString() {
        return "RecommendResult(page=" + this.page + ", list=" + this.list + ", tabName=" + this.tabName + ", error=" + this.error + ", defaultSize=" + this.defaultSize + ')';
    }
}
