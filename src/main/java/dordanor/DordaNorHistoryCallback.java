/*
 * Takes the answer to one points-log page request sent by DordaNorViewModel.loadPage and publishes
 * it as a PointsLogPage on the view model's state. On failure it reports the requested page with a
 * null list and leaves the view model's page as it was. On success it stores the page number
 * first, then converts the entries and publishes them.
 */
package dordanor;

import androidx.lifecycle.MutableLiveData;

import app.network.callback.DataCallback;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pay.DordaNorData;
import points.DordaNorHistoryResponse;
import points.PointsLogInfo;
import points.PointsLogPage;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DordaNorHistoryCallback implements DataCallback<DordaNorHistoryResponse> {
    /**
     * The page that was requested; it is copied into the result whether or not the request
     * succeeds.
     */
    public final int page;
    public final DordaNorViewModel viewModel;

    public DordaNorHistoryCallback(int page, DordaNorViewModel viewModel) {
        this.page = page;
        this.viewModel = viewModel;
    }

    @Override
    public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
        FMLog.INSTANCE.debug("DordaNorViewModel", "getHistory onFail page=" + this.page + ", code=" + (httpErrorRsp == null ? null : Integer.valueOf(httpErrorRsp.code)) + ", msg=" + (httpErrorRsp == null ? null : httpErrorRsp.message));
        DordaNorViewModel.getMutableState(this.viewModel).setValue(new PointsLogPage(this.page, (List)null, 0, 4, (DefaultConstructorMarker)null));
    }

    @Override
    public void onData(DataFrom dataFrom, DordaNorHistoryResponse dordaNorHistoryResponse) {
        List<PointsLogInfo> data;
        Object data2;

        // When the response or its list is missing, the logged size is null.
        if (dordaNorHistoryResponse == null || (data = dordaNorHistoryResponse.getList()) == null) {
            data2 = null;
        } else {
            data2 = Integer.valueOf(data.size());
        }
        FMLog.INSTANCE.debug("DordaNorViewModel", "getHistory success page=" + this.page + ", size=" + data2);
        // Storing the page before publishing means an observer that calls loadNextPage from its
        // update already builds on this page.
        DordaNorViewModel.setPage(this.viewModel, this.page);
        MutableLiveData mutableState = DordaNorViewModel.getMutableState(this.viewModel);
        // Reset so that a missing response or list is published as a null list, the same as a
        // failure.
        data2 = null;
        if (dordaNorHistoryResponse != null && (data = dordaNorHistoryResponse.getList()) != null) {
            // Each PointsLogInfo becomes exactly one DordaNorData in the same order, with 1 as its
            // first argument and the title, points, current points, time and status copied over.
            ArrayList<DordaNorData> logList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (PointsLogInfo info : data) {
                logList.add(new DordaNorData(1, info.getTitle(), info.getPoints(), info.getCurrentPoint(), info.getTime(), info.getStatus()));
            }
            data2 = logList;
        }
        mutableState.setValue(new PointsLogPage(this.page, (List) data2, 0, 4, (DefaultConstructorMarker)null));
    }
}
