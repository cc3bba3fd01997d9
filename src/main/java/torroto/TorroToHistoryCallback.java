/*
 * Takes the answer to one visitor-list page request from TorroToViewModel.loadPage and publishes a
 * TorroToListPage on the view model's state. A failure publishes the requested page with a null
 * list and leaves the view model's page unchanged. A success first stores the page, then publishes
 * the response list as it was given.
 */
package torroto;

import androidx.lifecycle.MutableLiveData;

import app.network.callback.DataCallback;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.message.torroto.protocol.VisitUserInfo;
import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import drarador.TorroToListPage;
import drarador.TorroToListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers one TorroToListRequest. page is the page that was asked for, not a value read from the
 * response.
 */
public final class TorroToHistoryCallback implements DataCallback<TorroToListResp> {
    public final int page;
    public final TorroToViewModel viewModel;

    public TorroToHistoryCallback(int page, TorroToViewModel viewModel) {
        this.page = page;
        this.viewModel = viewModel;
    }
    @Override
    public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
        FMLog.INSTANCE.debug("TorroToViewModel", "getHistory onFail page=" + this.page + ", code=" + (httpErrorRsp == null ? null : httpErrorRsp.code) + ", msg=" + (httpErrorRsp == null ? null : httpErrorRsp.message));
        TorroToViewModel.getMutableState(this.viewModel).setValue(new TorroToListPage(this.page, (List)null, 0, 4, (DefaultConstructorMarker)null));
    }

    @Override
    public void onData(DataFrom dataFrom, TorroToListResp rsp) {
        List<VisitUserInfo> list;
        List<VisitUserInfo> listWrapper;
        FMLog.INSTANCE.debug("TorroToViewModel", "getHistory success page=" + this.page + ", size=" + (rsp == null || (list = rsp.getList()) == null ? null : Integer.valueOf(list.size())));
        // Stored before setValue, so an observer that reacts to the new page already finds it in
        // page when it calls loadNextPage.
        TorroToViewModel.setPage(this.viewModel, this.page);
        MutableLiveData mutableState = TorroToViewModel.getMutableState(this.viewModel);
        int page = this.page;
        // A success with no response or no list publishes an empty list, unlike a failure.
        // Observers can tell an empty page (non-null) from a failed one (null).
        if (rsp == null || (listWrapper = rsp.getList()) == null) {
            listWrapper = new ArrayList<>();
        }
        mutableState.setValue(new TorroToListPage(page, (List)listWrapper, 0, 4, (DefaultConstructorMarker)null));
    }
}
