/*
 * Fetches pages of cash history records and, separately, the list of log types, and publishes each
 * result through LiveData for observers. History requests go through fetchHistory, which
 * loadNextPage and reloadHistory drive using the shared page and filter fields. On success,
 * fetchHistory maps each CashRecord to a DordaNorData and posts a CashHistoryPage tagged with the
 * requested page. On failure it posts the same page number with a null list, which matches what a
 * success without a records list posts. fetchLogTypes shares no state with the history path: it
 * posts the received list, or null after showing the error message as a toast.
 */
package jalmetra;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.callback.DataCallback;

import cashhistory.CashHistoryPage;
import cashhistory.CashHistoryRequest;
import cashhistory.CashHistoryResp;
import cashhistory.CashRecord;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.baseutil.log.FMLog;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import pay.DordaNorData;

import paylog.DordaNorType;
import paylog.DordaNorTypeRequest;

import toast.ToastUtils;

/**
 * Holds one paged cash history list and the list of log types. It remembers the filter last asked
 * for and the page of its last successful load so that loadNextPage can continue from there.
 */
public final class DordaNorViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion();
    public final MutableLiveData<CashHistoryPage> mutableHistory = new MutableLiveData<>();
    public final LiveData<CashHistoryPage> history = mutableHistory;
    public final MutableLiveData<List<DordaNorType>> mutableLogTypes = new MutableLiveData<>();
    public final LiveData<List<DordaNorType>> logTypes = mutableLogTypes;
    /**
     * Page number of the last successful history response, 0 before any; loadNextPage asks for
     * this plus one.
     */
    public int page;
    /**
     * Filter sent with requests made through loadNextPage; only reloadHistory changes it, so it is
     * 0 until that runs.
     */
    public int filter;

    public static final class Companion {
        public Companion() {
        }
    }

    public final LiveData<CashHistoryPage> getHistory() {
        return this.history;
    }

    public final LiveData<List<DordaNorType>> getLogTypes() {
        return this.logTypes;
    }

    public DordaNorViewModel(Application application) {
        super(application);
    }

    /**
     * For example, after page 3 succeeds this asks for page 4; if page 4 fails, page stays 3, so
     * calling again retries page 4.
     */
    public final void loadNextPage() {
        fetchHistory(this.page + 1, this.filter);
    }

    /**
     * The filter is stored before the fetch so that later loadNextPage calls keep it. Changing the
     * filter restarts from page 1; the page is reset too, so after a failed reload loadNextPage
     * asks for page 1 of the new filter.
     */
    public final void reloadHistory(int filter) {
        this.filter = filter;
        this.page = 0;
        fetchHistory(1, filter);
    }

    /**
     * Uses the filter argument only and leaves this.filter alone, so a direct call with another
     * filter does not change what loadNextPage asks for.
     */
    public final void fetchHistory(final int page, final int filter) {
        FMLog.INSTANCE.debug("DordaNorViewModel", "getHistory " + page);
        HttpMaster.INSTANCE.request(new CashHistoryRequest(page, 0, filter, 2, null), new DataCallback<CashHistoryResp>() {
            public void onData(DataFrom source, CashHistoryResp data) {
                List<CashRecord> records;
                FMLog.INSTANCE.debug("DordaNorViewModel", "getHistory success page=" + page + ", size=" + ((data == null || (records = data.getRecords()) == null) ? null : Integer.valueOf(records.size())));
                // The page is recorded only on success, and even when data is null, before any
                // mapping.
                DordaNorViewModel.this.page = page;
                ArrayList<DordaNorData> list = null;
                if (data != null) {
                    List<CashRecord> recordList = data.getRecords();
                    if (recordList != null) {
                        // collectionSizeOrDefault presizes the list to the records count, or 10
                        // for a non-Collection iterable.
                        list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recordList, 10));
                        for (CashRecord cashRecord : recordList) {
                            // The amount passed after getUnits is base plus bonus units, for
                            // example base 100 and bonus 20 give 120.
                            list.add(new DordaNorData(1, cashRecord.getTitle(), cashRecord.getUnits(), cashRecord.getBaseUnits() + cashRecord.getBonusUnits(), cashRecord.getCreateTime(), null, 32, null));
                        }
                    }
                }
                // setValue must run on the main thread, so this relies on the callback arriving
                // there; the page carries the requested number so observers know where the records
                // belong.
                DordaNorViewModel.this.mutableHistory.setValue(new CashHistoryPage(page, list, 0, 4, null));
            }

            public void onFail(DataFrom source, HttpErrorRsp error) {
                FMLog log = FMLog.INSTANCE;
                String tag = "DordaNorViewModel";
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("getHistory onFail page=");
                stringBuilder.append(page);
                stringBuilder.append(", code=");
                stringBuilder.append(error != null ? Integer.valueOf(error.code) : null);
                stringBuilder.append(", msg=");
                stringBuilder.append(error != null ? error.message : null);
                log.debug(tag, stringBuilder.toString());
                // The page field is not touched here, so loadNextPage keeps pointing after the
                // last page that did load.
                DordaNorViewModel.this.mutableHistory.setValue(new CashHistoryPage(page, null, 0, 4, null));
            }
        });
    }

    /**
     * transferType is only forwarded to the request and is not stored.
     */
    public final void fetchLogTypes(int transferType) {
        HttpMaster.INSTANCE.request(new DordaNorTypeRequest(transferType), new DataCallback<List<DordaNorType>>() {
            public void onFail(DataFrom source, HttpErrorRsp error) {
                FMLog.INSTANCE.debug("DordaNorViewModel", "getLogTypes onFail code=" + (error != null ? Integer.valueOf(error.code) : null) + ", msg=" + (error != null ? error.message : null));
                // The toast text is the server message, or null when no error object came back.
                ToastUtils.showToast(error != null ? error.message : null);
                // Posting null on failure replaces any previously delivered list for observers.
                DordaNorViewModel.this.mutableLogTypes.setValue(null);
            }

            public void onData(DataFrom source, List<DordaNorType> data) {
                FMLog.INSTANCE.debug("DordaNorViewModel", "getLogTypes success size=" + (data != null ? Integer.valueOf(data.size()) : null));
                // Data may itself be null here, which observers see the same way as a failure.
                DordaNorViewModel.this.mutableLogTypes.setValue(data);
            }
        });
    }
}
