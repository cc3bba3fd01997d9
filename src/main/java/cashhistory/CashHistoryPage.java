package cashhistory;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pay.DordaNorData;

/**
 * One loaded page of the diamond log as the list receives it. The first page replaces the list,
 * later ones are appended; a null list means the page failed.
 */
public final class CashHistoryPage {
    public final int page;
    public final List<DordaNorData> list;
    public final int pageSize;

    public CashHistoryPage(int page, List<DordaNorData> list, int pageSize) {
        this.page = page;
        this.list = list;
        this.pageSize = pageSize;
    }

    /** An omitted pageSize (bit 4) falls back to 20. */
    public CashHistoryPage(int page, List<DordaNorData> list, int pageSize, int mask, DefaultConstructorMarker marker) {
        this(page, list, (mask & 4) != 0 ? 20 : pageSize);
    }

    public final List<DordaNorData> getList() {
        return this.list;
    }

    /** True for the first page, which replaces what the list showed. */
    public final boolean isSuccess() {
        return this.page == 1;
    }

    /** A page shorter than the page size means nothing more is left to load. */
    public final boolean isEnd() {
        return this.list != null && this.list.size() < this.pageSize;
    }
}
