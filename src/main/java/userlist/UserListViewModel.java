/*
 * Drives a paged recommended-user list for one tab, plus side data: ad banners, a discount-card
 * strip, a free-call count, greet results and batched reports of viewed user ids. setParams must
 * run before loading, because loadRecommendList reads tabId, extraParam and scene when it builds
 * the request and the items. A successful first page stamps lastRefreshTime, which refreshIfStale
 * checks against a configurable period. On the "recommend" tab that first page also triggers
 * loadDiscountModel, which calls loadFreeCallStatus, and the count it delivers marks items in
 * later list responses as free video calls. Viewed uids are deduplicated, queued and sent by
 * reportRunnable when ten build up, on request, or three seconds after onPause unless onResume
 * cancels it.
 */
package userlist;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import banner.AppBannerInfo;

import app.network.callback.DataCallback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.config.AppConfigureData;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.home.api.RecommendData;
import com.drarirel.veltania.home.api.RecommendUserInfo;
import com.drarirel.veltania.mix.api.IMixApiService;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;
import com.dorrolia.core.axis.Axis;

import app.recommend.home.RecommendHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.recommend.RecommendListRequest;
import app.recommend.RecommendListResp;
import app.recommend.RecommendResult;
import app.recommend.RecommendUserIdsRequest;

import app.response.ResultCallback;

import app.user.ui.UserExtraCashInfo;

public final class UserListViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion();
    /**
     * Wall-clock millis of the last successful page-1 load; starting at 0 makes the first
     * refreshIfStale always reload.
     */
    public long lastRefreshTime;
    /**
     * Last page that loaded successfully; failed requests leave it unchanged.
     */
    public int page;
    public final MutableLiveData<RecommendResult> mutableUserList = new MutableLiveData<>();
    public final LiveData<RecommendResult> userList = this.mutableUserList;
    public final MutableLiveData<RecommendData> mutableRecommendData = new MutableLiveData<>();
    public final LiveData<RecommendData> recommendData = this.mutableRecommendData;
    public final MutableLiveData<List<AppBannerInfo>> mutableBanners = new MutableLiveData<>();
    public final LiveData<List<AppBannerInfo>> banners = this.mutableBanners;
    public final MutableLiveData<Integer> mutableFreeCallNum = new MutableLiveData<>();
    public final LiveData<Integer> freeCallNum = this.mutableFreeCallNum;
    public final MutableLiveData<RecommendData> mutableGreetData = new MutableLiveData<>();
    public final LiveData<RecommendData> greetData = this.mutableGreetData;
    public final MutableLiveData<HttpErrorRsp> mutableError = new MutableLiveData<>();
    public final LiveData<HttpErrorRsp> error = this.mutableError;
    /**
     * Sent as the tab of every list request and mapped to a filter index by RecommendHelper; empty
     * until setParams runs.
     */
    public String tabId = "";
    public String extraParam;
    /**
     * Passed into every RecommendData built for list items.
     */
    public int scene;
    /**
     * Used as a set of uids already queued; values are always TRUE and nothing here removes
     * entries, so each uid is queued at most once per model.
     */
    public Map<Long, Boolean> reportedUids = new LinkedHashMap<>();
    /**
     * Uids waiting for the next send; sendReportedUids empties it before making the request.
     */
    public final List<Long> pendingReportUids = new ArrayList<>();
    // Sends the collected viewed uids to the server
    public final Runnable reportRunnable = () -> sendReportedUids();

    public static final class Companion {
        public Companion() {
        }
    }

    public final LiveData<List<AppBannerInfo>> getBanners() {
        return this.banners;
    }

    public final LiveData<HttpErrorRsp> getError() {
        return this.error;
    }

    public final LiveData<Integer> getFreeCallNum() {
        return this.freeCallNum;
    }

    public final LiveData<RecommendData> getRecommendData() {
        return this.recommendData;
    }

    public final LiveData<RecommendResult> getUserList() {
        return this.userList;
    }

    public final LiveData<RecommendData> getGreetData() {
        return this.greetData;
    }

    public UserListViewModel(Application application) {
        super(application);
    }

    public final void loadNextPage() {
        loadRecommendList(this.page + 1);
    }

    /**
     * Only stores values; nothing reloads until the next loadRecommendList, refreshList or
     * refreshIfStale call.
     */
    public final void setParams(int scene, String tabId, String extraParam) {
        this.scene = scene;
        this.tabId = tabId;
        this.extraParam = extraParam;
    }

    public final void onResume() {
        FMLog.INSTANCE.info("UserListViewModel", "onResume");
        // Cancels a send scheduled by onPause, so uids queued before a quick return wait for the
        // next flush trigger.
        FMTaskExecutor.Companion.getInstanceLazy().removeTask(this.reportRunnable);
    }

    public final void onPause() {
        FMLog.INSTANCE.info("UserListViewModel", "onPause");
        // Schedules a send 3000 ms after pausing; onResume within that window removes it again.
        FMTaskExecutor.Companion.getInstanceLazy().postDelayed(this.reportRunnable, 3000L);
    }

    public final void loadAdBanners() {
        Function1 callback = new Function1() {
            public void onBanners(List<AppBannerInfo> list) {
                // A null banner list is ignored, so observers keep any banners already delivered.
                if (list != null) {
                    UserListViewModel.this.mutableBanners.setValue(list);
                }
            }

            @Override
            public Object invoke(Object banners) {
                onBanners((List) banners);
                return Unit.INSTANCE;
            }
        };
        // When no IMixApiService is registered, nothing is requested and banners stay unset.
        IMixApiService service = Axis.Companion.getService(IMixApiService.class);
        if (service != null) {
            service.getAppAdBannerList(0, callback);
        }
    }

    public final void loadDiscountModel() {
        // Uses the fixed tab "discount_card" with filter 0 and the same check-in position as the
        // main list.
        HttpMaster.INSTANCE.request(new RecommendListRequest("discount_card", 0, RecommendHelper.INSTANCE.getCheckInButtonPosition(), null, 0, 0, 32, null), new DataCallback<RecommendListResp>() {
            public void onData(DataFrom source, RecommendListResp data) {
                List<RecommendUserInfo> list;
                FMLog.INSTANCE.info("UserListViewModel", "getDiscountModel success size=" + ((data == null || (list = data.getList()) == null) ? null : Integer.valueOf(list.size())));
                List<RecommendUserInfo> discountUsers = data != null ? data.getList() : null;
                // A missing or empty list returns early, leaving recommendData unchanged and
                // skipping the free-call status load.
                if (discountUsers == null || discountUsers.isEmpty()) {
                    return;
                }
                ArrayList<RecommendData> recommendList = null;
                if (data != null) {
                    List<RecommendUserInfo> userInfos = data.getList();
                    if (userInfos != null) {
                        recommendList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(userInfos, 10));
                        for (RecommendUserInfo info : userInfos) {
                            recommendList.add(new RecommendData(info, null, null, 1));
                        }
                    }
                }
                if (recommendList != null) {
                    // Publishes one RecommendData wrapping the per-user items, then asks for the
                    // free-call count that later list pages read.
                    UserListViewModel.this.mutableRecommendData.setValue(new RecommendData(null, null, recommendList, 4));
                    UserListViewModel.this.loadFreeCallStatus();
                }
            }

            public void onFail(DataFrom source, HttpErrorRsp error) {
                // Failure is only logged; no error reaches observers.
                FMLog.INSTANCE.info("UserListViewModel", "getDiscountModel failed");
            }
        });
    }

    public final void refreshList() {
        loadRecommendList(1);
    }

    public final void refreshIfStale() {
        IMixApiService service = Axis.Companion.getService(IMixApiService.class);
        // Period in seconds, 300 unless the app config supplies another value.
        int listRefreshPeriod = 300;
        if (service != null) {
            AppConfigureData it = service.getAppConfig();
            if (it != null) {
                listRefreshPeriod = it.getListRefreshPeriod();
            }
        }
        // Converts seconds to millis: 300 gives 300000, so a refresh 120 s ago (120000 ms) is
        // skipped.
        int refreshPeriod = listRefreshPeriod * 1000;
        if (System.currentTimeMillis() - this.lastRefreshTime < ((long) refreshPeriod)) {
            FMLog.INSTANCE.debug("UserListViewModel", "距离上一次更新小于指定周期" + refreshPeriod + "，不更新");
            return;
        }
        FMLog.INSTANCE.debug("UserListViewModel", "距离上一次更新大于指定周期" + refreshPeriod + "，执行更新更新");
        refreshList();
    }

    public final void loadRecommendList(final int page) {
        // The tab is captured at request time, so the callback logs and compares the tab that was
        // asked for even if setParams changes tabId meanwhile.
        final String currentTab = this.tabId;
        final int filter = RecommendHelper.INSTANCE.getTabIndexFor(currentTab);
        FMLog.INSTANCE.info("UserListViewModel", "getRecommendList tabId=" + currentTab + ", filter=" + filter + ", nextPage=" + page);
        RecommendListRequest request = new RecommendListRequest(currentTab, filter, RecommendHelper.INSTANCE.getCheckInButtonPosition(), this.extraParam, page, 0, 32, null);
        HttpMaster.INSTANCE.request(request, new DataCallback<RecommendListResp>() {
            public void onData(DataFrom source, RecommendListResp data) {
                List<RecommendUserInfo> list;
                FMLog.INSTANCE.info("UserListViewModel", "getRecommendList success tabId=" + currentTab + ", page=" + page + ", size=" + ((data == null || (list = data.getList()) == null) ? null : Integer.valueOf(list.size())));
                UserListViewModel.this.page = page;
                if (page == 1) {
                    // Only a first-page success restarts the staleness period; loading further
                    // pages does not.
                    UserListViewModel.this.lastRefreshTime = System.currentTimeMillis();
                }
                List<RecommendData> resultList = null;
                if (data != null) {
                    List<RecommendUserInfo> userInfos = data.getList();
                    if (userInfos != null) {
                        ArrayList<RecommendData> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(userInfos, 10));
                        for (RecommendUserInfo info : userInfos) {
                            RecommendData recommendData = new RecommendData(info, null, null, UserListViewModel.this.scene);
                            boolean videoCallFree = false;
                            // The count is read when the response arrives, with null treated as 0:
                            // a count of 2 marks every user in this page as a free call, 0 marks
                            // none.
                            Number number = UserListViewModel.this.mutableFreeCallNum.getValue();
                            if (number == null) {
                                number = Integer.valueOf(0);
                            }
                            if (number.intValue() > 0) {
                                videoCallFree = true;
                            }
                            info.setVideoCallFree(videoCallFree);
                            mapped.add(recommendData);
                        }
                        // toMutableList copies the mapped items into the list handed to
                        // RecommendResult.
                        resultList = CollectionsKt.toMutableList(mapped);
                    }
                }
                if (resultList == null) {
                    // A success without a user list posts an empty list, while a failure posts
                    // null together with the error.
                    resultList = new ArrayList<>();
                }
                UserListViewModel.this.mutableUserList.setValue(new RecommendResult(page, resultList, data != null ? data.getTabName() : null, null, 0, 24, null));
                // The discount strip is reloaded only with the first page of the "recommend" tab,
                // so every refresh of that tab fetches it again.
                if (page == 1 && Intrinsics.areEqual(currentTab, "recommend")) {
                    UserListViewModel.this.loadDiscountModel();
                }
            }

            public void onFail(DataFrom source, HttpErrorRsp error) {
                FMLog.INSTANCE.info("UserListViewModel", "getRecommendList failed tabId=" + currentTab + ", " + error);
                // Failure posts the requested page with a null list and the error, and leaves page
                // as it was.
                UserListViewModel.this.mutableUserList.setValue(new RecommendResult(page, null, null, error, 0, 16, null));
            }
        });
    }

    public final void loadFreeCallStatus() {
        Function1 callback = new Function1() {
            public void onFreeCall(UserExtraCashInfo freeCallInfo) {
                if (freeCallInfo != null) {
                    // A null result is ignored, keeping the last known count.
                    UserListViewModel.this.mutableFreeCallNum.setValue(freeCallInfo.getFreeCall());
                }
            }

            @Override
            public Object invoke(Object cashInfo) {
                onFreeCall((UserExtraCashInfo) cashInfo);
                return Unit.INSTANCE;
            }
        };
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        if (service != null) {
            service.canMakeFreeCall(callback);
        }
    }

    /**
     * Each new uid is queued and remembered, so duplicates within one call or across calls are
     * dropped; for example, 9 pending plus 2 new uids makes 11, which sends at once.
     */
    public final void reportViewUids(boolean immediately, List<Long> viewList) {
        for (Long uid : viewList) {
            long it = uid.longValue();
            if (!this.reportedUids.containsKey(Long.valueOf(it))) {
                this.pendingReportUids.add(Long.valueOf(it));
                this.reportedUids.put(Long.valueOf(it), Boolean.TRUE);
            }
        }
        FMLog.INSTANCE.debugIfEnabled("UserListViewModel", "reportViewUid cache size=" + this.pendingReportUids.size() + ", list=" + this.pendingReportUids);
        if (this.pendingReportUids.size() >= 10 || immediately) {
            // Runs the send synchronously on the caller's thread rather than through the executor.
            this.reportRunnable.run();
        }
    }

    /**
     * Returns false without a request when the user info or the user service is missing, otherwise
     * whatever checkCanGreet returns; the outcome arrives later through the callback.
     */
    public final boolean greetUser(Activity activity, final RecommendData recommendData) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onError(Object result, HttpErrorRsp error) {
                // Even on the error path the boolean result decides: true posts the greeted user
                // to greetData, false posts the error to error.
                handleResult((Boolean) result, error);
            }

            public void handleResult(boolean result, HttpErrorRsp error) {
                if (result) {
                    UserListViewModel.this.mutableGreetData.setValue(recommendData);
                } else {
                    UserListViewModel.this.mutableError.setValue(error);
                }
            }

            // Falls back to the interface's default success handling
            public void handleSuccess(boolean result) {
                ResultCallback.DefaultImpls.onSuccess(this, result);
            }

            @Override
            public void onSuccess(Object result) {
                handleSuccess((Boolean) result);
            }
        };
        // A RecommendData that cannot produce UserInfo cannot be greeted.
        UserInfo value = recommendData.toUserInfo();
        if (value == null) {
            return false;
        }
        IUserApiService it = Axis.Companion.getService(IUserApiService.class);
        if (it != null) {
            return it.checkCanGreet(activity, value.getUid(), value.getImAccId(), value, "home_greet", true, callback);
        }
        return false;
    }

    public final void sendReportedUids() {
        // Copying before clearing means uids queued while the request runs go into the next batch.
        List list = CollectionsKt.toList(this.pendingReportUids);
        this.pendingReportUids.clear();
        FMLog.INSTANCE.info("UserListViewModel", "doReportViewUidList list=" + list);
        // An empty queue sends nothing, which is the usual case when onPause fires without new
        // views.
        if (list.isEmpty()) {
            return;
        }
        // The request carries tabId at send time. On failure the uids are only logged and stay in
        // reportedUids, so they are not queued again.
        HttpMaster.INSTANCE.request(new RecommendUserIdsRequest(this.tabId, list), new DataCallback<Object>() {
            public void onData(DataFrom source, Object data) {
                FMLog.INSTANCE.info("UserListViewModel", "doReportViewUidList success " + data);
            }

            public void onFail(DataFrom source, HttpErrorRsp error) {
                FMLog.INSTANCE.error("UserListViewModel", "doReportViewUidList failed=" + error);
            }
        });
    }
}
