/*
 * Loads three things for a points screen and exposes each one as read-only LiveData: paged points
 * history, the log types for a role and the points income for a role. Each load sends a request
 * through HttpMaster, and its callback writes the result into the matching MutableLiveData, which
 * observers see through its read-only view. page holds the last page that arrived, and
 * loadNextPage builds on it. Income results are cached per role for the life of the view model,
 * while history and log types are fetched again on every call.
 */
package dordanor;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.callback.DataCallback;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.response.CommonResponse2;

import points.PointsLogListRequest;
import points.PointsLogPage;
import points.UserPointsIncomeInfo;
import points.UserPointsIncomeRequest;

import paylog.DordaNorType;
import paylog.DordaNorTypeRequest;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

public final class DordaNorViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion(null);
    public final MutableLiveData<PointsLogPage> mutableState;
    /**
     * state is the same object as mutableState, exposed only as LiveData through getState.
     */
    public final LiveData<PointsLogPage> state;
    public final MutableLiveData<List<DordaNorType>> mutableLogTypes;
    public final LiveData<List<DordaNorType>> logTypes;
    /**
     * Keyed by role and filled only by successful income responses; nothing here clears it.
     */
    public final Map<Integer, UserPointsIncomeInfo> incomeCache;
    public final MutableLiveData<CommonResponse2<Integer, UserPointsIncomeInfo>> mutableIncome;
    public final LiveData<CommonResponse2<Integer, UserPointsIncomeInfo>> income;
    /**
     * Last page number received successfully. It is 0 until the first success and is set back to 0
     * by setPageSizeAndLoad.
     */
    public int page;
    /**
     * Stays 0 until setPageSizeAndLoad sets it, and loadNextPage sends whatever value it holds.
     */
    public int pageSize;

    public DordaNorViewModel(Application app) {
        super(app);
        MutableLiveData<PointsLogPage> stateData = new MutableLiveData<>();
        this.mutableState = stateData;
        this.state = stateData;
        MutableLiveData<List<DordaNorType>> logTypesData = new MutableLiveData<>();
        this.mutableLogTypes = logTypesData;
        this.logTypes = logTypesData;
        this.incomeCache = (Map<Integer, UserPointsIncomeInfo>)new LinkedHashMap();
        MutableLiveData<CommonResponse2<Integer, UserPointsIncomeInfo>> incomeData = new MutableLiveData<>();
        this.mutableIncome = incomeData;
        this.income = incomeData;
    }

    // Static accessors used by the request callbacks.
    public static final Map getIncomeCache(DordaNorViewModel viewModel) {
        return viewModel.incomeCache;
    }

    public static final MutableLiveData getMutableState(DordaNorViewModel viewModel) {
        return viewModel.mutableState;
    }

    public static final MutableLiveData getMutableLogTypes(DordaNorViewModel viewModel) {
        return viewModel.mutableLogTypes;
    }

    public static final MutableLiveData getMutableIncome(DordaNorViewModel viewModel) {
        return viewModel.mutableIncome;
    }

    public static final void setPage(DordaNorViewModel viewModel, int page) {
        viewModel.page = page;
    }

    public final LiveData<PointsLogPage> getState() {
        return this.state;
    }

    public final LiveData<List<DordaNorType>> getLogTypes() {
        return this.logTypes;
    }

    public final LiveData<CommonResponse2<Integer, UserPointsIncomeInfo>> getIncome() {
        return this.income;
    }

    public final void loadNextPage() {
        // With page 3 received, this asks for page 4 with the stored pageSize. Two calls made
        // before an answer arrives both ask for page 4.
        loadPage(this.page + 1, this.pageSize);
    }

    /**
     * Changing the page size restarts from page 1. page goes back to 0, so after a failed first
     * page loadNextPage asks for page 1 again; it moves on only when an answer arrives.
     */
    public final void setPageSizeAndLoad(final int pageSize) {
        this.pageSize = pageSize;
        this.page = 0;
        loadPage(1, this.pageSize);
    }

    /**
     * Bit 0 of mask replaces pageSize with -1. For example, setPageSizeAndLoadDefault(vm, 20, 1,
     * null) loads page 1 with pageSize -1, while mask = 0 keeps 20.
     */
    public static void setPageSizeAndLoadDefault(DordaNorViewModel viewModel, int pageSize, int mask, Object unused) {
        if ((mask & 1) != 0) {
            pageSize = -1;
        }
        viewModel.setPageSizeAndLoad(pageSize);
    }

    public final void loadPage(final int page, final int pageSize) {
        // Only page and pageSize change; the other arguments are the same for every history
        // request.
        final PointsLogListRequest request = new PointsLogListRequest(page, 0, pageSize, 2, null);
        HttpMaster.INSTANCE.request(request, new DordaNorHistoryCallback(page, this));
    }

    public final void loadLogTypes(final int role) {
        final DordaNorTypeRequest request = new DordaNorTypeRequest(role);
        HttpMaster.INSTANCE.request(request, new DataCallback<List<DordaNorType>>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp error) {
                FMLog.INSTANCE.debug("DordaNorViewModel", "getLogTypes onFail code=" + (error == null ? null : error.code) + ", msg=" + (error == null ? null : error.message));
                // The error message is shown to the user and null is published, so observers see
                // that the request ended without types.
                ToastUtils.showToast(error == null ? null : error.message);
                DordaNorViewModel.getMutableLogTypes(DordaNorViewModel.this).setValue(null);
                return;
            }

            @Override
            public void onData(DataFrom from, List<DordaNorType> t) {
                FMLog.INSTANCE.debug("DordaNorViewModel", "getLogTypes success size=" + (t == null ? null : Integer.valueOf(t.size())));
                DordaNorViewModel.getMutableLogTypes(DordaNorViewModel.this).setValue(t);
            }
        });
    }

    public final void loadUserPointsIncome(final int role) {
        // A cache hit answers at once and sends no request.
        UserPointsIncomeInfo cached = this.incomeCache.get(role);
        if (cached != null) {
            // A cached answer carries the same 200 code and role as a fresh one, so observers
            // cannot tell the two apart.
            this.mutableIncome.setValue(new CommonResponse2<Integer, UserPointsIncomeInfo>(200, role, cached));
            FMLog.INSTANCE.debug("DordaNorViewModel", "getUserPointsIncome from cache type=" + role + ", data=" + cached);
            return;
        }
        final UserPointsIncomeRequest request = new UserPointsIncomeRequest(role);
        HttpMaster.INSTANCE.request(request, new DataCallback<UserPointsIncomeInfo>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp error) {
                FMLog.INSTANCE.debug("DordaNorViewModel", "getUserPointsIncome onFail code=" + (error == null ? null : error.code) + ", msg=" + (error == null ? null : error.message));
                // The role is sent back even on failure so observers can match the result to the
                // role they asked for. Nothing is cached, so the next call tries the network
                // again.
                DordaNorViewModel.getMutableIncome(DordaNorViewModel.this).setValue(new CommonResponse2<Integer, UserPointsIncomeInfo>(-10000, role, null));
                return;
            }

            @Override
            public void onData(DataFrom from, UserPointsIncomeInfo data) {
                FMLog.INSTANCE.debug("DordaNorViewModel", "getUserPointsIncome success size=" + data);
                // A null data is stored as well, but get then returns null for that role, so later
                // calls still go to the network.
                DordaNorViewModel.getIncomeCache(DordaNorViewModel.this).put(role, data);
                DordaNorViewModel.getMutableIncome(DordaNorViewModel.this).setValue(new CommonResponse2<Integer, UserPointsIncomeInfo>(200, role, data));
                return;
            }
        });
    }

    /**
     * Has no members; the marker constructor only calls the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
