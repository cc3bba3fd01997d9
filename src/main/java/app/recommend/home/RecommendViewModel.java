/*
 * Loads the recommend tabs and the batch-greet list through HttpMaster, sends a batch greeting
 * through IUserApiService, and posts each outcome to a MutableLiveData that has a read-only
 * LiveData alias for observers. loadRecommendTabs posts the tab list, or null on failure.
 * loadBatchGreetList filters automatic calls by avatar auth and a per-account cooldown kept in
 * CommonDBCache, and allows one request at a time through batchGreetRunning. After a successful
 * automatic fetch it saves the response's expire value as the next allowed time. startBatchGreet
 * maps users to uids and reports through uidResult.
 */
package app.recommend.home;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.home.R;
import com.drarirel.veltania.home.api.RecommendTabInfo;
import com.drarirel.veltania.recommend.home.multigreet.GetBatchGreetListResp;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import app.account.AccountManager;
import app.keyboard.ResourceUtils;
import app.network.callback.DataCallback;
import app.recommend.RecommendTabListRequest;
import app.response.CommonResponse2;
import app.response.CommonResponse3;
import app.response.ResponseFactory;
import app.response.ResultCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import home.batchgreet.GetBatchGreetListRequest;

import java.util.ArrayList;
import java.util.List;

import user.UserManager;

public final class RecommendViewModel extends AndroidViewModel {

    public static final Companion Companion = new Companion(null);

    /**
     * True from the moment a batch-greet request is sent until its onFail or onData runs; a call
     * made in between returns without sending a request.
     */
    public boolean batchGreetRunning;

    public final MutableLiveData<List<RecommendTabInfo>> mutableTabs = new MutableLiveData<>();

    public final LiveData<List<RecommendTabInfo>> tabs = mutableTabs;

    /**
     * The Boolean slot carries the request's auto flag, so observers can tell automatic checks
     * from manual ones.
     */
    public final MutableLiveData<CommonResponse3<GetBatchGreetListResp, Boolean, HttpErrorRsp>> mutableBatchGreet = new MutableLiveData<>();

    public final LiveData<CommonResponse3<GetBatchGreetListResp, Boolean, HttpErrorRsp>> batchGreet = mutableBatchGreet;

    /**
     * Carries the uid list that was sent, with an error on failure.
     */
    public final MutableLiveData<CommonResponse2<List<Long>, HttpErrorRsp>> mutableUidResult = new MutableLiveData<>();

    public final LiveData<CommonResponse2<List<Long>, HttpErrorRsp>> uidResult = mutableUidResult;

    public final MutableLiveData<HttpErrorRsp> mutableError = new MutableLiveData<>();

    public final LiveData<HttpErrorRsp> error = mutableError;

    public RecommendViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final LiveData<List<RecommendTabInfo>> getTabs() {
        return tabs;
    }

    public final void loadRecommendTabs() {
        FMLog.INSTANCE.debug("RecommendViewModel", "getRecommendTabs");
        RecommendTabListRequest request = new RecommendTabListRequest();
        DataCallback<List<RecommendTabInfo>> dataCallback = new DataCallback<List<RecommendTabInfo>>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp errorRsp) {
                FMLog.INSTANCE.info("RecommendViewModel", "getRecommendTabs failed " + errorRsp);
                // Null here means the load failed, so observers must handle a null list.
                mutableTabs.setValue(null);
            }

            @Override
            public void onData(DataFrom from, List<RecommendTabInfo> data) {
                FMLog.INSTANCE.debug("RecommendViewModel", "getRecommendTabs success size=" + data);
                mutableTabs.setValue(data);
            }
        };
        HttpMaster.INSTANCE.request(request, dataCallback);
    }

    public final void startBatchGreet(List<UserInfo> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Pre-sized to the input size because the argument is a Collection;
        // collectionSizeOrDefault falls back to 10 only for non-collections.
        final List<Long> uidList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (UserInfo user : list) {
            uidList.add(user.getUid());
        }
        FMLog.INSTANCE.info("RecommendViewModel", "startBatchGreet uidList=" + uidList);
        ResultCallback<Boolean> callback = new ResultCallback<Boolean>() {
            @Override
            public void onError(Boolean result, HttpErrorRsp errorRsp) {
                onBatchGreetResult(result, errorRsp);
            }

            // Only onError feeds this method, and the Boolean is unboxed on the way, so a null
            // result would throw. True posts okResponse2 and false posts failResponse2 with the
            // error; both carry the same uidList.
            public void onBatchGreetResult(boolean success, HttpErrorRsp errorRsp) {
                if (success) {
                    mutableUidResult.setValue(ResponseFactory.INSTANCE.okResponse2(uidList, null));
                } else {
                    mutableUidResult.setValue(ResponseFactory.INSTANCE.failResponse2(uidList, errorRsp));
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                // Defers to the interface's default body, so a result arriving here does not touch
                // uidResult.
                ResultCallback.DefaultImpls.onSuccess(this, result);
            }
        };
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        // If the service lookup returns null, nothing is sent and no LiveData changes.
        if (service != null) {
            service.sayHiByServer(uidList, 1, true, callback);
        }
    }

    public final void loadBatchGreetList(final boolean auto) {
        UserManager userManager = UserManager.INSTANCE;
        UserInfo currentUser = userManager.getUserInfo();
        // Only female users without avatar auth are filtered, and only for automatic calls; a
        // manual call (auto false) or any other user passes through.
        if (currentUser != null && currentUser.isFemale()) {
            UserInfo currentUser1 = userManager.getUserInfo();
            if (currentUser1 == null || !currentUser1.isAvatarAuth()) {
                if (auto) {
                    FMLog.INSTANCE.info("RecommendViewModel", "getBatchGreetList but curr have not auth avatar");
                    return;
                }
            }
        }
        if (auto) {
            AccountManager am = AccountManager.instance;
            // The cooldown key is formatted with the account uid, so each account keeps its own
            // next-check time.
            String key = ResourceUtils.getString(R.string.db_next_auto_check_batch_greet_time, am.getUid());
            long nextTime = CommonDBCache.INSTANCE.getLong(key, 0L);
            // Both sides are compared as epoch seconds: a stored 1000 against a current 999 skips
            // the request, and the default 0 never blocks.
            long currentTime = System.currentTimeMillis() / 1000;
            if (nextTime > currentTime) {
                FMLog.INSTANCE.debug("RecommendViewModel", "getBatchGreetList but cooling " + nextTime);
                return;
            }
        }
        FMLog.INSTANCE.info("RecommendViewModel", "getBatchGreetList " + batchGreetRunning);
        // Checked after the filters, so a filtered call never sets the flag; both callbacks clear
        // it again.
        if (batchGreetRunning) {
            return;
        } else {
            batchGreetRunning = true;
        }
        GetBatchGreetListRequest request = new GetBatchGreetListRequest(auto);
        DataCallback<GetBatchGreetListResp> callback = new DataCallback<GetBatchGreetListResp>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp errorRsp) {
                FMLog.INSTANCE.info("RecommendViewModel", "checkNeedShowMultiGreetDialog onFail=" + errorRsp);
                // Failure posts null data but still carries the auto flag.
                mutableBatchGreet.setValue(ResponseFactory.INSTANCE.failResponse3(null, auto, errorRsp));
                batchGreetRunning = false;
            }

            @Override
            public void onData(DataFrom from, GetBatchGreetListResp data) {
                FMLog.INSTANCE.info("RecommendViewModel", "checkNeedShowMultiGreetDialog onSuccess=" + data);
                // data != null goes in as the first argument, and the auto flag fills the Boolean
                // slot as in onFail.
                mutableBatchGreet.setValue(ResponseFactory.INSTANCE.buildResponse3(data != null, data, auto, null));
                if (data != null && auto) {
                    AccountManager am = AccountManager.instance;
                    String key = ResourceUtils.getString(R.string.db_next_auto_check_batch_greet_time, am.getUid());
                    // Only automatic fetches that return a body move the cooldown; a manual fetch
                    // leaves the stored time unchanged. The stored expire value is later compared
                    // as epoch seconds.
                    CommonDBCache.INSTANCE.put(key, data.getExpire());
                }
                // Cleared only after posting, so an observer that calls loadBatchGreetList again
                // from its change callback is still refused.
                batchGreetRunning = false;
            }
        };
        HttpMaster.INSTANCE.request(request, callback);
    }

    public final LiveData<CommonResponse3<GetBatchGreetListResp, Boolean, HttpErrorRsp>> getBatchGreet() {
        return batchGreet;
    }

    public final LiveData<CommonResponse2<List<Long>, HttpErrorRsp>> getUidResult() {
        return uidResult;
    }

    public final LiveData<HttpErrorRsp> getError() {
        return error;
    }

    public static final class Companion {

        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
