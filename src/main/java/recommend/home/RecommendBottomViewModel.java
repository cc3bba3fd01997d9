/*
 * Holds the state of the home page's bottom area: check-in history, a newcomer activity, its task
 * list and errors. Each of these is posted to a MutableLiveData and exposed as a read-only
 * LiveData. The constructor subscribes one IM listener to custom types 27 and 28, and onCleared
 * removes it. Type 27 shows a task-complete dialog, and closing that dialog fetches the task list
 * again. Type 28 sets whether the activity may be requested and fetches it when it is visible. A
 * fetched task list is posted and opens the task dialog, and that records the open time, so
 * isAutoOpenDue stays false for the rest of that day.
 */
package recommend.home;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.activity.ActivityStackManager;
import app.call3.ExcludedActivity;
import app.im.ImClient;
import app.im.ImNotificationListener;
import app.network.callback.DataCallback;
import app.network.callback.HttpResponseCallback;
import app.recommend.RecommendConfigRequest;
import app.response.CommonResponse2;
import app.response.CommonResponse3;
import app.response.ResponseFactory;
import app.response.ResultCallback;
import app.reward.TalroZoRequest;
import app.reward.TalroZoTaskListRequest;
import app.ui.ext.DialogExtKt;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;
import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.im.custom.IMNtfTalroZoActivityVisible;
import com.drarirel.veltania.appbase.biz.im.custom.IMNtfTalroZoTaskCompleteNotify;
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification;
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent;
import com.drarirel.veltania.appbase.dialog.RewardTaskCompleteDialog;
import com.drarirel.veltania.home.R;
import com.drarirel.veltania.recommend.home.activity.dialog.TalroZoTaskDialog;
import com.drarirel.veltania.recommend.home.activity.protocol.TalroZoActivityResp;
import com.drarirel.veltania.recommend.home.activity.protocol.TalroZoTaskListResp;
import com.drarirel.veltania.user.api.IUserApiService;
import com.drarirel.veltania.user.api.pojo.UserCheckInHistoryResp;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.time.TimeUtils;
import com.dorrolia.core.axis.Axis;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import toast.ToastUtils;

/**
 * 首页底部操作区域 ViewModel
 */
public final class RecommendBottomViewModel extends AndroidViewModel {

    public static final Companion companion = new Companion();

    /**
     * Each MutableLiveData is paired with a LiveData field that points at the same object, so
     * observers get read-only access while the callbacks here call setValue.
     */
    public final MutableLiveData<CommonResponse3<Boolean, UserCheckInHistoryResp, HttpErrorRsp>> checkInHistoryData = new MutableLiveData();
    public final LiveData<CommonResponse3<Boolean, UserCheckInHistoryResp, HttpErrorRsp>> checkInHistory = checkInHistoryData;
    public final MutableLiveData<CommonResponse2<TalroZoTaskListResp, HttpErrorRsp>> newUserTaskListData = new MutableLiveData();
    public final LiveData<CommonResponse2<TalroZoTaskListResp, HttpErrorRsp>> newUserTaskList = newUserTaskListData;
    public final MutableLiveData<CommonResponse3<TalroZoActivityResp, Boolean, HttpErrorRsp>> newUserActivityData = new MutableLiveData();
    public final LiveData<CommonResponse3<TalroZoActivityResp, Boolean, HttpErrorRsp>> newUserActivity = newUserActivityData;
    public final MutableLiveData<HttpErrorRsp> errorData = new MutableLiveData<>();
    public final LiveData<HttpErrorRsp> error = errorData;
    /**
     * Allows only one TalroZoRequest at a time; both callbacks clear it.
     */
    public boolean requesting;
    /**
     * Gate for fetchNewUserActivity; it starts true, is set false by error code 10013 from the
     * activity request, and is set from the visibility flag of each type-28 IM notification.
     */
    public boolean canRequestActivity = true;
    /**
     * IM custom notification types this ViewModel handles; the constructor registers and onCleared
     * removes the listener for exactly this list.
     */
    public final List<Integer> imCustomTypes = kotlin.collections.CollectionsKt.listOf(new Integer[]{27, 28});
    /**
     * One instance is both added and removed, so onCleared unsubscribes exactly what the
     * constructor registered.
     */
    public final ImNotificationListener imListener = new ImNotificationListener() {
        @Override
        public void onNotification(ImCustomNotification ntf) {
            FMLog.INSTANCE.debug("RecommendBottomActivityVM", "onImNotificationReceive ntf=" + ntf);
            ImCustomNtfContent content = ntf.getContent();
            // A notification without content gives a null type, which matches neither branch, so
            // nothing happens.
            Integer type = content == null ? null : content.getType();
            if (type != null && type.intValue() == 27) {
                IMNtfTalroZoTaskCompleteNotify imNotification = ntf.getImNotification(IMNtfTalroZoTaskCompleteNotify.class);
                // A null payload drops the event without showing anything.
                if (imNotification == null) {
                    return;
                }
                // Looks for an activity that is not an ExcludedActivity; if none is found, no
                // dialog is shown.
                Activity topActivity = ActivityStackManager.INSTANCE.findActivity(new Function1<Activity, Boolean>() {
                    @Override
                    public Boolean invoke(Activity act) {
                        return !(act instanceof ExcludedActivity);
                    }
                });
                if (topActivity != null) {
                    showTaskCompleteDialog(topActivity, imNotification);
                }
            } else if (type != null && type.intValue() == 28) {
                IMNtfTalroZoActivityVisible imNotification = ntf.getImNotification(IMNtfTalroZoActivityVisible.class);
                if (imNotification == null) {
                    return;
                }
                // The flag is stored before any fetch, so an invisible notification blocks later
                // fetchNewUserActivity calls and a visible one enables them again, even after a
                // 10013 failure.
                RecommendBottomViewModel.this.canRequestActivity = imNotification.isVisible();
                if (imNotification.isVisible()) {
                    RecommendBottomViewModel.this.fetchNewUserActivity();
                }
            }
        }
    };

    public RecommendBottomViewModel(Application app) {
        super(app);
        // Adds the shared listener once for each type in imCustomTypes, that is for 27 and for 28.
        Iterator<Integer> iterator = this.imCustomTypes.iterator();
        while (iterator.hasNext()) {
            ImClient.INSTANCE.addEventObserver(((Number) iterator.next()).intValue(), this.imListener);
        }
    }

    /**
     * These static bridges let the anonymous callbacks reach the ViewModel's members; each one
     * only forwards to the field or method it names.
     */
    public static final boolean access$checkAutoOpenDue(RecommendBottomViewModel viewModel) {
        return viewModel.isAutoOpenDue();
    }

    public static final MutableLiveData access$getCheckInHistoryData$p(RecommendBottomViewModel viewModel) {
        return viewModel.checkInHistoryData;
    }

    public static final MutableLiveData access$getErrorData$p(RecommendBottomViewModel viewModel) {
        return viewModel.errorData;
    }

    public static final MutableLiveData access$getNewUserActivityData$p(RecommendBottomViewModel viewModel) {
        return viewModel.newUserActivityData;
    }

    public static final MutableLiveData access$getNewUserTaskListData$p(RecommendBottomViewModel viewModel) {
        return viewModel.newUserTaskListData;
    }

    public static final void access$setCanRequestActivity$p(RecommendBottomViewModel viewModel, boolean value) {
        viewModel.canRequestActivity = value;
    }

    public static final void access$setRequesting$p(RecommendBottomViewModel viewModel, boolean value) {
        viewModel.requesting = value;
    }

    public static final void access$showNewUserTaskDialog(RecommendBottomViewModel viewModel, TalroZoTaskListResp talroZoTaskListResp) {
        viewModel.showNewUserTaskDialog(talroZoTaskListResp);
    }

    public static final void access$showTaskCompleteDialog(RecommendBottomViewModel viewModel, Activity activity, IMNtfTalroZoTaskCompleteNotify iMNtfTalroZoTaskCompleteNotify) {
        viewModel.showTaskCompleteDialog(activity, iMNtfTalroZoTaskCompleteNotify);
    }

    /**
     * Reads the time that recordAutoOpenTime stored; for example, after a task dialog opened this
     * morning it returns false until the next day.
     */
    public final boolean isAutoOpenDue() {
        long lastAutoOpenTime = CommonDBCache.INSTANCE.getLong(R.string.db_last_auto_open_new_user_reward_task_dialog_time);
        return !TimeUtils.INSTANCE.isToday(lastAutoOpenTime);
    }

    /**
     * Bit 0 of mask replaces auto with false; for example mask=1 fetches as non-auto whatever auto
     * was passed. The last argument is not read.
     */
    public static void fetchNewUserTaskListDefault(final RecommendBottomViewModel receiver, boolean auto, int mask, Object unused) {
        if ((mask & 1) != 0) {
            auto = false;
        }
        receiver.fetchNewUserTaskList(auto);
    }

    /**
     * 获取签到历史
     */
    public final void fetchCheckInHistory(final boolean isInit) {
        // Only onError writes to checkInHistoryData here; onSuccess hands off to the interface's
        // default implementation.
        ResultCallback<UserCheckInHistoryResp> callback = new ResultCallback<UserCheckInHistoryResp>() {
            @Override
            public void onError(UserCheckInHistoryResp error, HttpErrorRsp rsp) {
                // The first Boolean is whether the received UserCheckInHistoryResp is non-null; it
                // is posted together with isInit, that object and rsp.
                RecommendBottomViewModel.access$getCheckInHistoryData$p(RecommendBottomViewModel.this).setValue(ResponseFactory.INSTANCE.buildResponse3(error != null, isInit, error, rsp));
            }

            @Override
            public void onSuccess(UserCheckInHistoryResp data) {
                ResultCallback.DefaultImpls.onSuccess(this, data);
            }
        };
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        // If the user API service is not available, no request is made and no LiveData changes.
        if (service != null) {
            service.getCheckInHistory(callback);
        }
    }

    public final LiveData<CommonResponse3<TalroZoActivityResp, Boolean, HttpErrorRsp>> getNewUserActivity() {
        return this.newUserActivity;
    }

    public final LiveData<CommonResponse2<TalroZoTaskListResp, HttpErrorRsp>> getNewUserTaskList() {
        return this.newUserTaskList;
    }

    public final LiveData<CommonResponse3<Boolean, UserCheckInHistoryResp, HttpErrorRsp>> getCheckInHistory() {
        return this.checkInHistory;
    }

    public final LiveData<HttpErrorRsp> getError() {
        return this.error;
    }

    public final void fetchNewUserActivity() {
        FMLog.INSTANCE.info("RecommendBottomActivityVM", "getTalroZoActivity has" + this.canRequestActivity + ", requesting=" + this.requesting);
        // Both checks must pass: canRequestActivity allows requests at all, and requesting drops
        // any call made while a request is in flight instead of queueing it.
        if (this.canRequestActivity && !this.requesting) {
            // Set before the request goes out, so a second call made before either callback runs
            // is ignored.
            this.requesting = true;
            HttpMaster.INSTANCE.request(new TalroZoRequest(), new HttpResponseCallback<TalroZoActivityResp>() {
                @Override
                public void onFail(DataFrom from, HttpErrorRsp error) {
                    // Cleared first in both callbacks, so the next fetch can run whatever the
                    // outcome was.
                    RecommendBottomViewModel.access$setRequesting$p(RecommendBottomViewModel.this, false);
                    boolean stopRequests = false;
                    // Only code 10013 switches further requests off; a null error or any other
                    // code, for example 500, leaves canRequestActivity true so the next call
                    // retries.
                    if (error != null && error.code == 10013) {
                        stopRequests = true;
                    }
                    if (stopRequests) {
                        RecommendBottomViewModel.access$setCanRequestActivity$p(RecommendBottomViewModel.this, false);
                    }
                    FMLog.INSTANCE.error("RecommendBottomActivityVM", "getTalroZoActivity onFail " + error);
                    // Observers get a failure response with null data, false and the error.
                    RecommendBottomViewModel.access$getNewUserActivityData$p(RecommendBottomViewModel.this).setValue(ResponseFactory.INSTANCE.failResponse3(null, false, error));
                }

                @Override
                public void onResponse(DataFrom from, HttpResponse<TalroZoActivityResp> response, TalroZoActivityResp data) {
                    RecommendBottomViewModel.access$setRequesting$p(RecommendBottomViewModel.this, false);
                    FMLog.INSTANCE.info("RecommendBottomActivityVM", "getTalroZoActivity onSuccess code=" + (response != null ? Integer.valueOf(response.code) : null) + ", msg=" + (response != null ? response.msg : null));
                    // A success with null data posts nothing, so observers keep the value they
                    // had.
                    if (data != null) {
                        RecommendBottomViewModel recommendBottomViewModel = RecommendBottomViewModel.this;
                        // The Boolean is isAutoOpenDue read when the response arrives: true if no
                        // task dialog open has been recorded today.
                        RecommendBottomViewModel.access$getNewUserActivityData$p(recommendBottomViewModel).setValue(ResponseFactory.INSTANCE.okResponse3(data, Boolean.valueOf(RecommendBottomViewModel.access$checkAutoOpenDue(recommendBottomViewModel)), null));
                    }
                }
            });
        }
    }

    public final void fetchNewUserTaskList(final boolean auto) {
        HttpMaster.INSTANCE.request(new TalroZoTaskListRequest(), new DataCallback<TalroZoTaskListResp>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp error) {
                // With auto true a failure stays silent; with auto false observers get a failure
                // response carrying the error.
                if (!auto) {
                    RecommendBottomViewModel.access$getNewUserTaskListData$p(RecommendBottomViewModel.this).setValue(ResponseFactory.INSTANCE.failResponse2(null, error));
                }
            }

            @Override
            public void onData(DataFrom from, TalroZoTaskListResp data) {
                if (data != null) {
                    final RecommendBottomViewModel recommendBottomViewModel = RecommendBottomViewModel.this;
                    // The auto flag travels with the data, both to the observers and to the task
                    // dialog.
                    data.setAuto(auto);
                    RecommendBottomViewModel.access$getNewUserTaskListData$p(recommendBottomViewModel).setValue(ResponseFactory.INSTANCE.okResponse2(data, null));
                    // Every non-null result opens the task dialog, auto or not, and opening it
                    // records the open time.
                    RecommendBottomViewModel.access$showNewUserTaskDialog(recommendBottomViewModel, data);
                }
            }
        });
    }

    public final void recordAutoOpenTime() {
        // Stores wall-clock milliseconds under the same key that isAutoOpenDue reads.
        CommonDBCache.INSTANCE.put(R.string.db_last_auto_open_new_user_reward_task_dialog_time, System.currentTimeMillis());
    }

    public final void showTaskCompleteDialog(Activity activity, IMNtfTalroZoTaskCompleteNotify notify) {
        // The activity can finish between receiving the notification and this call; in that case
        // no dialog is built.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        RewardTaskCompleteDialog rewardTaskCompleteDialog = new RewardTaskCompleteDialog(activity, new Function0() {
            public void fetchTaskList() {
                // Closing the completion dialog refreshes the task list as non-auto, because mask=1
                // forces auto to false.
                RecommendBottomViewModel.fetchNewUserTaskListDefault(RecommendBottomViewModel.this, false, 1, null);
            }

            @Override
            public Object invoke() {
                fetchTaskList();
                return Unit.INSTANCE;
            }
        });
        // The notification is bound before the dialog is shown.
        rewardTaskCompleteDialog.bindNotify(notify);
        DialogExtKt.showAndRegisterDialog(rewardTaskCompleteDialog);
    }

    public final void showNewUserTaskDialog(TalroZoTaskListResp taskList) {
        Activity topActivity = ActivityStackManager.INSTANCE.findActivity(new Function1<Activity, Boolean>() {
            @Override
            public Boolean invoke(Activity act) {
                return !(act instanceof ExcludedActivity);
            }
        });
        if (topActivity == null) {
            return;
        }
        // Same guard as in showTaskCompleteDialog; when it returns early, no open time is recorded
        // either.
        if (topActivity.isDestroyed() || topActivity.isFinishing()) {
            return;
        }
        TalroZoTaskDialog talroZoTaskDialog = new TalroZoTaskDialog(topActivity);
        talroZoTaskDialog.bindTaskList(taskList);
        DialogExtKt.showAndRegisterDialog(talroZoTaskDialog);
        // Recorded only after the dialog is shown, for auto and non-auto fetches alike, so
        // isAutoOpenDue turns false for the rest of the day.
        recordAutoOpenTime();
    }

    public final void startDiscountVideoCall() {
        // The response data is never read; a success only shows the server message as a toast.
        HttpMaster.INSTANCE.request(new RecommendConfigRequest(), new HttpResponseCallback<Object>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp error) {
                FMLog.INSTANCE.error("RecommendBottomActivityVM", "startDiscountVideoCall onFail " + error);
                // Failures of this request go to the general error LiveData, not to a LiveData of
                // their own.
                RecommendBottomViewModel.access$getErrorData$p(RecommendBottomViewModel.this).setValue(error);
            }

            @Override
            public void onResponse(DataFrom from, HttpResponse<Object> response, Object data) {
                FMLog.INSTANCE.info("RecommendBottomActivityVM", "startDiscountVideoCall onSuccess code=" + (response != null ? Integer.valueOf(response.code) : null) + ", msg=" + (response != null ? response.msg : null));
                // No toast is shown when the response or its msg is null.
                if (response != null) {
                    String msg = response.msg;
                    if (msg != null) {
                        ToastUtils.showToast(msg);
                    }
                }
            }
        });
    }

    @Override
    public void onCleared() {
        FMLog.INSTANCE.info("RecommendBottomActivityVM", "onCleared");
        // Mirrors the constructor and removes the listener for each type, so the IM client stops
        // calling into this cleared ViewModel.
        Iterator<Integer> iterator = this.imCustomTypes.iterator();
        while (iterator.hasNext()) {
            ImClient.INSTANCE.removeEventObserver(((Number) iterator.next()).intValue(), this.imListener);
        }
    }

    public static final class Companion {
        public Companion() {
        }

    }
}
