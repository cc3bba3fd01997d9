/*
 * Holds one page of visitor rows together with the status that loaded it and the page size it was
 * requested with. isRefresh tells a first-page reload (status 1) from an appended page, and
 * isNoMore signals that paging can stop.
 */
package drarador;

import com.drarirel.veltania.message.torroto.protocol.VisitUserInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class TorroToListPage {

    public final int status;

    public final List<VisitUserInfo> list;

    public final int pageSize;

    public TorroToListPage(int status, List<VisitUserInfo> list, int pageSize) {
        this.status = status;
        this.list = list;
        this.pageSize = pageSize;
    }

    public final List<VisitUserInfo> getList() {
        return this.list;
    }

    public final boolean isRefresh() {
        return this.status == 1;
    }

    // A page shorter than the page size means nothing more is left to load.
    public final boolean isNoMore() {
        List<VisitUserInfo> list = this.list;
        return list != null && list.size() < this.pageSize;
    }

    public TorroToListPage(int status, List list, int pageSize, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 4 means pageSize was left out, so it becomes 20. For example, mask 4 with
        // pageSize 0 yields 20.
        this(status, list, (mask & 4) != 0 ? 20 : pageSize);
    }
}
