package points;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pay.DordaNorData;

import java.util.List;

/**
 * Same paging shape as TorroToListPage, but it holds cash log rows. Status 1 means a refresh.
 */
public final class PointsLogPage {

    public final int status;

    public final List<DordaNorData> list;

    public final int pageSize;

    public PointsLogPage(int status, List<DordaNorData> list, int pageSize) {
        this.status = status;
        this.list = list;
        this.pageSize = pageSize;
    }

    public final List<DordaNorData> getList() {
        return this.list;
    }

    public final boolean isRefresh() {
        return this.status == 1;
    }

    // A page shorter than the page size means nothing more is left to load.
    public final boolean isNoMore() {
        List<DordaNorData> list = this.list;
        // With pageSize 20, a page of 7 ends the list. A null list never does.
        return list != null && list.size() < this.pageSize;
    }

    public PointsLogPage(int status, List list, int pageSize, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // An omitted pageSize (bit 4) falls back to 20.
        this(status, list, (mask & 4) != 0 ? 20 : pageSize);
    }
}
