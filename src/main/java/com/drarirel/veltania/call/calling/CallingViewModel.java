/*
 * Backs an in-call screen: it watches a single peer's IM traffic, turns it into LiveData or
 * dialogs, and runs gift, user, balance and banner requests. startObserving stores the call's
 * parameters and registers messageObserver with the NIM SDK and imNotificationObserver with
 * ImClient. Both observers drop any event whose session id differs from imAccount, so that field
 * and callParam must be set by startObserving before events are meaningful. Each request method
 * finds its service through Axis, does nothing if the service is absent, and publishes results
 * through a MutableLiveData that has a read-only LiveData twin. stopObserving removes both
 * registrations, and onCleared calls it when observing was set.
 */
package com.drarirel.veltania.call.calling;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;
import com.drarirel.veltania.appbase.biz.gift.pojo.LuckyGiftLotteryResp;
import com.drarirel.veltania.appbase.biz.im.attachment.GiftAttachment;
import com.drarirel.veltania.appbase.biz.im.custom.IMNtfCallFinishRemind;
import com.drarirel.veltania.appbase.biz.im.custom.IMNtfFreeCallWillDeductionRemind;
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification;
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.mix.api.IMixApiService;
import com.drarirel.veltania.mix.api.gift.IGiftApiService;
import com.drarirel.veltania.pay.api.IPayApiService;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.ServerClock;

import app.im.ImClient;
import app.im.ImNotificationListener;
import app.im.ImService;
import app.im.MessageFactory;

import event.SendMessageEvent;

import kotlin.Unit;

import call.remind.CallFinishRemindManager;

import app.keyboard.JsonConverter;

import app.activity.ActivityStackManager;

import banner.AppBannerInfo;

import pay.CheckPayTypeBalanceEnoughResp;

import app.response.CommonResponse3;
import app.response.ResultCallback;
import app.response.ResponseFactory;

import app.network.callback.DataCallback;

import call.event.CallButtonTracker;

import gift3.GiftStateStore;

import gift4.GiftListResponse;

import org.greenrobot.eventbus.EventBus;

import app.dialog2.CommonDialog;
import app.dialog2.CommonDialogConfig;

import app.call3.CallRuntime;

public final class CallingViewModel extends AndroidViewModel {
    /**
     * Custom notification types handed to ImClient; the same array instance is passed to
     * addTypeObserver and removeTypeObserver. Types 3, 24 and 25 get dedicated handling in
     * imNotificationObserver, and every other type reaches imNtfData through the default branch.
     */
    public final int[] receiveMsgTypes = {3, 10, 1, 16, 24, 25};
    /**
     * Call context written only by startObserving; the observers and the balance dialog read it to
     * match notifications and to build purchase requests.
     */
    public CallParam callParam;
    public int callType;
    public String imAccount = "";
    /**
     * Set in startObserving so that onCleared unregisters only when a registration was made.
     */
    public boolean observing;
    public String fromSource = "";
    public int callRole;
    /**
     * Each MutableLiveData below is the same object as the LiveData field after it; the
     * constructor assigns them, so writes here reach observers of the read-only getters.
     */
    public final MutableLiveData<GiftInfo> giftData = new MutableLiveData<>();
    public final LiveData<GiftInfo> giftLiveData;
    public final MutableLiveData<ImCustomNtfContent> imNtfData = new MutableLiveData<>();
    public final LiveData<ImCustomNtfContent> imNtfLiveData;
    public final MutableLiveData<UserInfo> userInfoData = new MutableLiveData<>();
    public final LiveData<UserInfo> userInfoLiveData;
    /**
     * Holds the gift, the lottery result or null, and the error or null, so an observer can tell
     * which gift a lottery outcome belongs to.
     */
    public final MutableLiveData<CommonResponse3<GiftInfo, LuckyGiftLotteryResp, HttpErrorRsp>> luckyData = new MutableLiveData<>();
    public final LiveData<CommonResponse3<GiftInfo, LuckyGiftLotteryResp, HttpErrorRsp>> luckyLiveData;
    public final MutableLiveData<HttpErrorRsp> errorData = new MutableLiveData<>();
    public final LiveData<HttpErrorRsp> errorLiveData;
    public final MutableLiveData<GiftListResponse> giftListData = new MutableLiveData<>();
    public final LiveData<GiftListResponse> giftListLiveData;
    public final MutableLiveData<CheckPayTypeBalanceEnoughResp> balanceData = new MutableLiveData<>();
    public final LiveData<CheckPayTypeBalanceEnoughResp> balanceLiveData;
    public final MutableLiveData<List<AppBannerInfo>> bannerData = new MutableLiveData<>();
    public final LiveData<List<AppBannerInfo>> bannerLiveData;
    // Publishes gifts received in the current session, unless the call is shown as a floating window
    public final Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // While the call is shown floating, the whole batch is dropped and not kept for later.
            boolean isCallFloat = CallRuntime.INSTANCE.isCallFloat();
            FMLog fMLog = FMLog.INSTANCE;
            String str = "receive msg callFloat=" + isCallFloat + ", size=" + (messages != null ? Integer.valueOf(messages.size()) : null);
            fMLog.debug("CallViewModel", str);
            if (isCallFloat) {
                return;
            }
            // Keeps only messages from the current peer's session; messages from other chats never
            // reach giftData.
            ArrayList<IMMessage> list = new ArrayList<>();
            if (messages != null) {
                CallingViewModel callingViewModel = CallingViewModel.this;
                for (IMMessage message : messages) {
                    if (Intrinsics.areEqual(message.getSessionId(), callingViewModel.imAccount)) {
                        list.add(message);
                    }
                }
            }
            CallingViewModel callingViewModel2 = CallingViewModel.this;
            Iterator<IMMessage> iterator = list.iterator();
            while (iterator.hasNext()) {
                IMMessage msg = iterator.next();
                MsgAttachment attachment = msg.getAttachment();
                // Only gift attachments are used. setValue dispatches to active observers at once,
                // so each gift in a batch of several reaches them in order.
                if (attachment instanceof GiftAttachment) {
                    callingViewModel2.giftData.setValue(((GiftAttachment) attachment).getGiftInfo());
                    // Marks the message as played so the same gift is flagged as handled in
                    // GiftStateStore.
                    GiftStateStore.instance.updateGiftPlayedLocally(msg, true);
                }
            }
        }
    };
    /**
     * Routes custom notifications from the current peer by type: 3 opens a balance warning, 24
     * dispatches a finish reminder, 25 opens a free-call deduction notice, and any other type is
     * published to imNtfData.
     */
    public final ImNotificationListener imNotificationObserver = new ImNotificationListener() {
        @Override
        public void onNotification(ImCustomNotification ntf) {
            FMLog.INSTANCE.debug("CallViewModel", "onImNotificationReceive ntf=" + ntf);
            if (!Intrinsics.areEqual(ntf.getSessionId(), CallingViewModel.this.imAccount)) {
                return;
            }
            ImCustomNtfContent content = ntf.getContent();
            // A notification without content is ignored for every type.
            if (content == null) {
                return;
            }
            switch (content.getType()) {
                case 3:
                    // The dialog needs a live Activity; if the stack has none, the warning is not
                    // shown and nothing is logged.
                    Activity activity = ActivityStackManager.instance.getCurrentActivity();
                    if (activity != null) {
                        CallingViewModel.this.showBalanceWarnDialog(activity, content, CallingViewModel.this.callRole, CallingViewModel.this.fromSource);
                        break;
                    }
                    break;
                case 24:
                    IMNtfCallFinishRemind finishRemind = JsonConverter.INSTANCE.fromJson(content.getNtfJson(), IMNtfCallFinishRemind.class);
                    String cName = finishRemind != null ? finishRemind.getCname() : null;
                    CallParam callParam = CallingViewModel.this.callParam;
                    // The reminder is used only when its cname equals the cname of the current
                    // call, so a reminder meant for another call is logged and dropped.
                    if (Intrinsics.areEqual(cName, callParam != null ? callParam.getCName() : null)) {
                        if (finishRemind != null) {
                            // The start time is stamped from ServerClock on receipt, so timing in
                            // CallFinishRemindManager follows server time and not the device
                            // clock.
                            finishRemind.setStartTime(ServerClock.INSTANCE.getServerTime());
                        }
                        CallFinishRemindManager.INSTANCE.dispatchRemind(finishRemind);
                    } else {
                        FMLog.INSTANCE.error("CallViewModel", "finish remind cname not equal");
                    }
                    break;
                case 25:
                    // The break sits inside the match branch. A parse result of null and a cname
                    // mismatch both fall through to the error log below.
                    IMNtfFreeCallWillDeductionRemind deductionRemind = JsonConverter.INSTANCE.fromJson(content.getNtfJson(), IMNtfFreeCallWillDeductionRemind.class);
                    if (deductionRemind != null) {
                        String cName2 = deductionRemind.getCname();
                        CallParam callParam2 = CallingViewModel.this.callParam;
                        if (Intrinsics.areEqual(cName2, callParam2 != null ? callParam2.getCName() : null)) {
                            Activity cur = ActivityStackManager.instance.getCurrentActivity();
                            // On a match with no current Activity, the notice is skipped without
                            // the error log.
                            if (cur != null) {
                                CallingViewModel.this.showFreeCallDeductionDialog(cur, deductionRemind);
                            }
                            break;
                        }
                    }
                    FMLog.INSTANCE.error("CallViewModel", "deduction remind cname not equal");
                    break;
                default:
                    // Notification types without a dedicated branch are passed on unchanged for
                    // the screen to handle.
                    CallingViewModel.this.imNtfData.setValue(content);
                    break;
            }
        }
    };

    public final LiveData<List<AppBannerInfo>> getBannerLiveData() {
        return this.bannerLiveData;
    }

    public final LiveData<CheckPayTypeBalanceEnoughResp> getBalanceLiveData() {
        return this.balanceLiveData;
    }

    public final LiveData<HttpErrorRsp> getErrorLiveData() {
        return this.errorLiveData;
    }

    public final LiveData<ImCustomNtfContent> getImNtfLiveData() {
        return this.imNtfLiveData;
    }

    public final LiveData<GiftInfo> getGiftLiveData() {
        return this.giftLiveData;
    }

    public final LiveData<GiftListResponse> getGiftListLiveData() {
        return this.giftListLiveData;
    }

    public final LiveData<UserInfo> getUserInfoLiveData() {
        return this.userInfoLiveData;
    }

    public final LiveData<CommonResponse3<GiftInfo, LuckyGiftLotteryResp, HttpErrorRsp>> getLuckyLiveData() {
        return this.luckyLiveData;
    }

    public CallingViewModel(Application application) {
        super(application);
        this.giftLiveData = this.giftData;
        this.imNtfLiveData = this.imNtfData;
        this.userInfoLiveData = this.userInfoData;
        this.luckyLiveData = this.luckyData;
        this.errorLiveData = this.errorData;
        this.giftListLiveData = this.giftListData;
        this.balanceLiveData = this.balanceData;
        this.bannerLiveData = this.bannerData;
    }

    /**
     * Success and failure are both published to luckyData, wrapped with the gift that was sent. If
     * IGiftApiService is missing, nothing is published.
     */
    public final void requestLuckyGift(long targetUid, GiftInfo gift) {
        DataCallback<LuckyGiftLotteryResp> callback = new DataCallback<LuckyGiftLotteryResp>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp error) {
                CallingViewModel.this.luckyData.setValue(ResponseFactory.INSTANCE.failResponse3(gift, null, error));
            }

            @Override
            public void onData(DataFrom from, LuckyGiftLotteryResp data) {
                CallingViewModel.this.luckyData.setValue(ResponseFactory.INSTANCE.okResponse3(gift, data, null));
            }
        };
        IGiftApiService iGiftApiService = Axis.Companion.getService(IGiftApiService.class);
        if (iGiftApiService != null) {
            iGiftApiService.luckyGiftLottery(targetUid, gift, callback);
        }
    }

    // Default-argument bridge: bit 2 of the mask leaves the lottery result null
    public static void sendGiftMessageDefault(CallingViewModel callingViewModel, GiftInfo giftInfo, LuckyGiftLotteryResp luckyGiftLotteryResp, int mask, Object marker) {
        if ((mask & 2) != 0) {
            luckyGiftLotteryResp = null;
        }
        callingViewModel.sendGiftMessage(giftInfo, luckyGiftLotteryResp);
    }

    public final void sendGiftMessage(GiftInfo gift, LuckyGiftLotteryResp lucky) {
        // The callback holds the gift so that, once the send succeeds, it can publish it back
        // through giftData.
        GiftSendCallback callback = new GiftSendCallback(gift, this);
        // Without a lottery result, logId and boxId are 0. Mask 2 selects the builder's default
        // for the second argument in place of the null passed.
        FLIMMessage message = MessageFactory.buildGiftMessage$default(MessageFactory.instance, this.imAccount, null, gift, lucky != null ? lucky.getLogId() : 0L, lucky != null ? lucky.getBoxId() : 0L, 2, null);
        // The event is posted before the send starts, so subscribers see the message without
        // waiting for the send result.
        EventBus.getDefault().post(new SendMessageEvent(message));
        // Mask 6 replaces both false arguments with their declared defaults; the send result
        // arrives at GiftSendCallback.
        ImService.DefaultImpls.sendMessageDefault(ImClient.INSTANCE, message, false, false, callback, 6, null);
    }

    /**
     * Only onError writes userInfoData, passing on whatever data came with the error, possibly
     * null. onSuccess delegates to the interface default. Mask 4 leaves the third argument at its
     * default.
     */
    public final void loadUserInfo(String imId) {
        ResultCallback<UserInfo> callback = new ResultCallback<UserInfo>() {
            @Override
            public void onError(UserInfo data, HttpErrorRsp error) {
                CallingViewModel.this.userInfoData.setValue(data);
            }

            @Override
            public void onSuccess(UserInfo data) {
                ResultCallback.DefaultImpls.onSuccess(this, data);
            }
        };
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        if (iUserApiService != null) {
            IUserApiService.DefaultImpls.getUserInfoByImId$default(iUserApiService, imId, "call", false, callback, 4, null);
        }
    }

    /**
     * All context fields are stored before the two observers are registered, so the first event
     * after registration already filters on the new imAccount.
     */
    public final void startObserving(CallParam param, int callType, String imAccId, int role, String from) {
        this.observing = true;
        this.callParam = param;
        this.callType = callType;
        this.imAccount = imAccId;
        this.fromSource = from;
        this.callRole = role;
        // The true flag registers messageObserver; stopObserving passes false with the same
        // instance to remove it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(this.messageObserver, true);
        ImClient.INSTANCE.addTypeObserver(this.receiveMsgTypes, this.imNotificationObserver);
    }

    /**
     * The title and message come from the notification. The negative button only closes the
     * dialog; the positive one closes it, records the click and then opens the diamond purchase
     * dialog.
     */
    public final void showBalanceWarnDialog(Activity activity, final ImCustomNtfContent content, final int callRole, final String from) {
        CommonDialogConfig param = new CommonDialogConfig(content.getTitle(), 0, content.getMessage(), 0, false, null, R.string.common_cancel, null, null, R.string.go_and_purchase, false, false, 0, 0, 0, 32186, null);
        CommonDialog.CommonListener callback = new CommonDialog.CommonListener() {
            @Override
            public void onNegative(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPositive(Dialog dialog) {
                dialog.dismiss();
                // Tracking reads callType from the ViewModel, while callRole is the value captured
                // when the dialog was built.
                CallButtonTracker.instance.trackRechargeWarnClick(CallingViewModel.this.callType, callRole);
                IPayApiService iPayApiService = Axis.Companion.getService(IPayApiService.class);
                if (iPayApiService != null) {
                    String imAccId = CallingViewModel.this.imAccount;
                    CallParam callParam = CallingViewModel.this.callParam;
                    // The purchase dialog receives the source, the peer's account and the call's
                    // cname, or null when no callParam was set.
                    iPayApiService.showDiamondPurchaseDialog(activity, from, imAccId, callParam != null ? callParam.getCName() : null);
                }
            }
        };
        CommonDialog dialog = new CommonDialog(activity, param, callback, "CallBalanceWarnDialog");
        dialog.show();
    }

    public final void showFreeCallDeductionDialog(Activity activity, IMNtfFreeCallWillDeductionRemind ntf) {
        // The button label comes from the notification, and FreeCallDeductionCallback only
        // dismisses, so the dialog is informational.
        CommonDialogConfig param = new CommonDialogConfig(ntf.getTitle(), 0, ntf.getMessage(), 0, false, null, 0, ntf.getButton(), null, 0, false, false, 0, 0, 0, 32634, null);
        CommonDialog.CommonListener callback = new FreeCallDeductionCallback();
        CommonDialog dialog = new CommonDialog(activity, param, callback, "FreeCallDeductionRemind");
        dialog.show();
    }

    /**
     * The balance result is published only from onError, which may carry a response body;
     * onSuccess delegates to the interface default.
     */
    public final void checkBalance(long targetUid, int callType, int callRoles, String cname) {
        ResultCallback<CheckPayTypeBalanceEnoughResp> callback = new ResultCallback<CheckPayTypeBalanceEnoughResp>() {
            @Override
            public void onError(CheckPayTypeBalanceEnoughResp resp, HttpErrorRsp errBody) {
                CallingViewModel.this.balanceData.setValue(resp);
            }

            @Override
            public void onSuccess(CheckPayTypeBalanceEnoughResp checkPayTypeBalanceEnoughResp) {
                ResultCallback.DefaultImpls.onSuccess(this, checkPayTypeBalanceEnoughResp);
            }
        };
        // Only 0 maps to "video"; every other value, for example 1, is sent as "audio".
        String str = callType == 0 ? "video" : "audio";
        IPayApiService iPayApiService = Axis.Companion.getService(IPayApiService.class);
        if (iPayApiService != null) {
            iPayApiService.checkPayTypeBalanceEnough(targetUid, str, callRoles, cname, callback);
        }
    }

    /**
     * Results are published only when the list has entries; null or empty leaves bannerData at its
     * previous value, so an old banner list stays visible.
     */
    public final void loadAdBanners() {
        Function1<List<AppBannerInfo>, Unit> callback = new Function1<List<AppBannerInfo>, Unit>() {
            @Override
            public Unit invoke(List<AppBannerInfo> list) {
                onBannersLoaded(list);
                return Unit.INSTANCE;
            }

            public final void onBannersLoaded(List<AppBannerInfo> list) {
                boolean hasBanners = (list == null || list.isEmpty()) ^ true;
                if (hasBanners) {
                    CallingViewModel.this.bannerData.setValue(list);
                }
            }
        };
        IMixApiService iMixApiService = Axis.Companion.getService(IMixApiService.class);
        if (iMixApiService != null) {
            iMixApiService.getAppAdBannerList(2, callback);
        }
    }

    /**
     * categoryId, giftId and giftPosition are not sent; the callback keeps them to copy onto the
     * response. type, reqUserId, imId and isPcType go to the service.
     */
    public final void loadGiftList(int type, long reqUserId, String imId, Integer categoryId, Long giftId, int giftPosition, boolean isPcType) {
        ResultCallback<GiftListResponse> callback = new ResultCallback<GiftListResponse>() {
            @Override
            public void onError(GiftListResponse data, HttpErrorRsp error) {
                // With no data, the error is published instead. Otherwise the request's categoryId,
                // giftId and giftPosition are copied onto the response, nulls included, so the
                // observer gets them too.
                if (data == null) {
                    CallingViewModel.this.errorData.setValue(error);
                } else {
                    data.setDefaultCategory(categoryId);
                    data.setDefaultGiftId(giftId);
                    data.setGiftPosition(giftPosition);
                    CallingViewModel.this.giftListData.setValue(data);
                }
            }

            @Override
            public void onSuccess(GiftListResponse data) {
                ResultCallback.DefaultImpls.onSuccess(this, data);
            }
        };
        IGiftApiService iGiftApiService = Axis.Companion.getService(IGiftApiService.class);
        if (iGiftApiService != null) {
            // Mask 8 replaces the false fourth argument with its declared default.
            IGiftApiService.DefaultImpls.getGiftList(iGiftApiService, type, reqUserId, imId, false, isPcType, callback, 8, null);
        }
    }

    /**
     * Removal uses the same observer and type-array instances that startObserving registered,
     * which removal needs in order to find them.
     */
    public final void stopObserving() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(this.messageObserver, false);
        ImClient.INSTANCE.removeTypeObserver(this.receiveMsgTypes, this.imNotificationObserver);
    }

    @Override
    public void onCleared() {
        // The flag keeps onCleared from removing observers that startObserving never added.
        if (this.observing) {
            stopObserving();
        }
    }


    /** The free-call deduction notice has one button: it closes the dialog. */
    public static final class FreeCallDeductionCallback implements CommonDialog.CommonListener {
        @Override
        public void onPositive(android.app.Dialog dialog) {
            dialog.dismiss();
        }

        @Override
        public void onNegative(android.app.Dialog dialog) {
            dialog.dismiss();
        }
    }

    /** On a sent gift message, publishes the gift as sent by this side so it plays. */
    public static final class GiftSendCallback implements com.netease.nimlib.sdk.RequestCallback<Void> {
        public final GiftInfo gift;
        public final CallingViewModel viewModel;

        public GiftSendCallback(GiftInfo gift, CallingViewModel viewModel) {
            this.gift = gift;
            this.viewModel = viewModel;
        }

        @Override
        public void onSuccess(Void result) {
            // The flag is set before publishing because giftData also carries gifts received from
            // the peer, and observers use the flag to tell the two apart.
            gift.setSendBySelf(true);
            viewModel.giftData.setValue(gift);
        }

        @Override
        public void onFailed(int code) {
            // A failed send is only logged; giftData is not updated, so the gift never plays
            // locally.
            FMLog.INSTANCE.error("CallViewModel", "send gift failed code=" + code);
        }

        @Override
        public void onException(Throwable exception) {
            FMLog.INSTANCE.error("CallViewModel", "send gift exception " + exception);
        }
    }
}
