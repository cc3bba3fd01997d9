/*
 * Loads pages of visitor records and clears them on the server, exposing each outcome as read-only
 * LiveData. loadPage sends a TorroToListRequest, and TorroToHistoryCallback publishes the page
 * and, on success, stores its number in page, which loadNextPage then moves forward.
 * clearVisitList sends a mark-read request and reports true or false through clearSuccess. Only on
 * success does it also reset the unread count and last visit held in TorroToCache.
 */
package torroto;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.callback.DataCallback;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import chat2.TorroToCache;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import drarador.TorroToListPage;
import drarador.TorroToListRequest;
import drarador.TorroToMarkReadRequest;

public final class TorroToViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion(null);
    public final MutableLiveData<TorroToListPage> mutableState;
    public final LiveData<TorroToListPage> state;
    public final MutableLiveData<Boolean> mutableClearSuccess;
    public final LiveData<Boolean> clearSuccess;
    /**
     * Last page number received successfully. It is 0 until then, so a loadNextPage call before
     * any success asks for page 1.
     */
    public int page;

    public TorroToViewModel(Application app) {
        super(app);
        MutableLiveData<TorroToListPage> stateData = new MutableLiveData<>();
        this.mutableState = stateData;
        this.state = stateData;
        MutableLiveData<Boolean> clearData = new MutableLiveData<>();
        this.mutableClearSuccess = clearData;
        this.clearSuccess = clearData;
    }

    // Static accessors used by the request callbacks.
    public static final MutableLiveData getMutableClearSuccess(TorroToViewModel viewModel) {
        return viewModel.mutableClearSuccess;
    }

    public static final MutableLiveData getMutableState(TorroToViewModel viewModel) {
        return viewModel.mutableState;
    }

    public static final void setPage(TorroToViewModel viewModel, int page) {
        viewModel.page = page;
    }

    public final LiveData<TorroToListPage> getState() {
        return this.state;
    }

    public final void loadFirstPage() {
        // Does not reset page; page changes only when this page's answer arrives.
        loadPage(1);
    }

    public final void loadNextPage() {
        // page changes only on success, so after page 2 succeeds and page 3 fails, this asks for
        // page 3 again.
        loadPage(this.page + 1);
    }

    public final void loadPage(final int page) {
        final TorroToListRequest request = new TorroToListRequest(page);
        // The callback gets the page number so the result carries the number that was requested.
        HttpMaster.INSTANCE.request(request, new TorroToHistoryCallback(page, this));
    }

    public final LiveData<Boolean> getClearSuccess() {
        return this.clearSuccess;
    }

    public final void clearVisitList() {
        final TorroToMarkReadRequest request = new TorroToMarkReadRequest();
        HttpMaster.INSTANCE.request(request, new DataCallback<Object>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp error) {
                FMLog.INSTANCE.debug("TorroToViewModel", "clearTorroToList onFail code=" + (error == null ? null : error.code) + ", msg=" + (error == null ? null : error.message));
                // The local cache is left as it was on failure.
                TorroToViewModel.getMutableClearSuccess(TorroToViewModel.this).setValue(false);
                return;
            }

            @Override
            public void onData(DataFrom from, Object rsp) {
                FMLog.INSTANCE.debug("TorroToViewModel", "clearTorroToList success rsp=" + rsp);
                TorroToViewModel.getMutableClearSuccess(TorroToViewModel.this).setValue(true);
                // The unread count and last visit are reset only after clearSuccess has been set
                // to true, and both are reset together.
                TorroToCache.instance.setUnreadCount(0);
                TorroToCache.instance.clearLastVisit();
                return;
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
