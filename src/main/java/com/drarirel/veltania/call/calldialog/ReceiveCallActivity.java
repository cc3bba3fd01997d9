/*
 * Full-screen incoming-call screen. Companion.show starts the ring and launches either this
 * activity or the female variant. onCreate wakes the screen, reads the call_param and
 * invited_event extras, and picks a layout; it finishes at once if either extra is missing or the
 * invite has timed out. Otherwise it registers for IM events, checks the cancel cache, creates the
 * IncomingCallController and schedules timeoutTask. User choices arrive through CallViewDelegate
 * and remote changes through onChannelEvent and EventBus, and each of them ends in finish();
 * onDestroy then undoes the timer, the sound, the registrations and the runtime invite flag.
 */
package com.drarirel.veltania.call.calldialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.drarirel.veltania.appbase.applifecycle.ApplicationObserver;
import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.api.ICallApiService;
import com.drarirel.veltania.call.api.pojo.CreateOrAnswerCallParam;
import com.drarirel.veltania.call.calldialog.female.ReceiveCallFemaleActivity;
import com.drarirel.veltania.call.calldialog.female.ReceiveCallFemaleLayout;
import com.drarirel.veltania.call.calldialog.male.ReceiveCallMaleLayout;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.framework.core.activity.BaseActivity;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import java.io.Serializable;
import java.util.Objects;

import call.CallSoundManager;

import call.event.CallEventManager;

import call3.CallView;
import call3.CallViewDelegate;
import call3.IncomingCallController;

import app.call3.CallRuntime;
import app.callstats.CallStatisticsManager;
import app.dialog2.DialogSettings;
import app.im.ChannelEventObserver;
import app.im.ImClient;
import app.system.ScreenManager;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.EnterCallingPageEvent;

import statelayout.StateLayoutConfig;

public class ReceiveCallActivity extends BaseActivity implements ChannelEventObserver, CallViewDelegate {

    public static final Companion companion = new Companion();
    /**
     * Built in onCreate before super.onCreate. createAfConfigure falls back to a blank View when
     * this is null or has no view.
     */
    public CallView callLayout;
    /**
     * Created only when onCreate's checks pass, so it stays null on the early-finish paths; every
     * user of it checks for null first.
     */
    public IncomingCallController callPresenter;
    /**
     * Set only after validation and the cancel-cache check, so statistics and matching use it only
     * for an invite that is still live.
     */
    public CallParam callParam;
    // 来电超时未接听
    public final Runnable timeoutTask = () -> onReceiveTimeout(ReceiveCallActivity.this);

    /**
     * Records the timeout statistic (event code 16) when callParam exists, tells the controller
     * the invite timed out, and closes the screen.
     */
    public static final void onReceiveTimeout(ReceiveCallActivity activity) {
        FMLog.INSTANCE.info("ReceiveCallActivity", "receiveCallTimeout");
        CallParam callParam = activity.callParam;
        if (callParam != null) {
            CallStatisticsManager.INSTANCE.recordEventWithSource(16, callParam.getCallType(), callParam.getRoomSource(), callParam.getOriginRoomSource(), true);
        }
        IncomingCallController incomingCallController = activity.callPresenter;
        if (incomingCallController != null) {
            incomingCallController.onInviteTimeout();
        }
        activity.finish();
    }

    @Override
    public void acceptCall(boolean enableCamera) {
        CallParam callParam = this.callParam;
        if (callParam != null) {
            CreateOrAnswerCallParam param = CreateOrAnswerCallParam.Companion.create("call_receive_page", callParam);
            param.setVideoEnable(enableCamera);
            ICallApiService iCallApiService = Axis.Companion.getService(ICallApiService.class);

            if (iCallApiService != null) {
                iCallApiService.joinCall(this, param);
            }
        }
    }

    @Override
    public void rejectCall() {
        IncomingCallController incomingCallController = this.callPresenter;
        if (incomingCallController != null) {
            incomingCallController.ignore();
        }
        finish();
    }

    @Override
    public void setMuted(boolean muted) {
        CallParam callParam = this.callParam;
        if (callParam != null) {
            CallStatisticsManager.INSTANCE.recordEvent(15, callParam.getCallType(), callParam.getRoomSource(), callParam.getOriginRoomSource(), muted ? 2 : 1, true);
        }
        IncomingCallController incomingCallController = this.callPresenter;
        if (incomingCallController != null) {
            incomingCallController.reject(muted);
        }
        finish();
    }

    @Override
    public StateLayoutConfig createAfConfigure() {
        CallView callLayout = this.callLayout;
        View view;
        if (callLayout == null || (view = callLayout.getView()) == null) {
            view = new View(this);
        }
        StateLayoutConfig stateLayoutConfig = new StateLayoutConfig(0, view);
        stateLayoutConfig.setBackgroundColor(getResources().getColor(R.color.color_transparent));
        stateLayoutConfig.setStatusBarColor(R.color.color_transparent);
        stateLayoutConfig.setFitsSystemWindows(false);
        return stateLayoutConfig;
    }

    @Override
    public void onChannelEvent(boolean isFromOnline, ChannelCommonEvent event) {
        FMLog.INSTANCE.info("ReceiveCallActivity", "onChannelNotification " + event);

        String fromAccountId = event.getFromAccountId();
        CallParam callParam = this.callParam;
        UserInfo userInfo = callParam != null ? callParam.getUserInfo() : null;
        if (Objects.equals(fromAccountId, userInfo != null ? userInfo.getImAccId() : null)) {
            if (event instanceof CanceledInviteEvent) {
                String requestId = ((CanceledInviteEvent) event).getRequestId();
                CallParam callParam2 = this.callParam;
                if (Objects.equals(requestId, callParam2 != null ? callParam2.getRequestId() : null)) {
                    onRequestCanceled();
                    return;
                }
            } else if (event instanceof ChannelCloseEvent) {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        InvitedEvent invitedEvent;
        // Turned on while this screen exists and turned off again in onDestroy.
        DialogSettings.INSTANCE.setAutoCancel(true);
        CallEventManager.instance.clearInviteEventCache();
        ScreenManager screenManager = ScreenManager.INSTANCE;
        if (screenManager.needWakeUpScreen()) {
            screenManager.wakeUpScreen();
        }
        // On the lock screen the wallpaper flag is added so the transparent call screen shows over
        // the wallpaper.
        if (screenManager.isKeyguardLocked()) {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
            }
        }
        // 锁屏时显示并点亮屏幕
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            // Below API 27 the same show-when-locked and turn-on effects need the window flags
            // instead.
            Window window2 = getWindow();
            if (window2 != null) {
                window2.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            }
            Window window3 = getWindow();
            if (window3 != null) {
                window3.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            }
        }
        Window window4 = getWindow();
        if (window4 != null) {
            // Dismissing the keyguard and keeping the screen on are applied on every API level.
            window4.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
        Window window5 = getWindow();
        if (window5 != null) {
            window5.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Registered before validation, which matches onDestroy unregistering on every path,
        // including an early finish.
        EventBus.getDefault().register(this);
        
        // A missing extra or one of the wrong type becomes null, which leads to the early finish
        // below.
        CallParam callParam = getIntent().getSerializableExtra("call_param") instanceof CallParam ? (CallParam) getIntent().getSerializableExtra("call_param") : null;
        Serializable serializableExtra = getIntent().getSerializableExtra("invited_event");
        if (serializableExtra instanceof InvitedEvent) {
            invitedEvent = (InvitedEvent) serializableExtra;
        } else {
            invitedEvent = null;
        }


        // Window style 1 picks the male layout; any other value, including 0 when callParam is
        // missing, picks the female layout.
        this.callLayout = ((callParam != null ? callParam.getReceiverWindowStyle() : 0) == 1  ? new ReceiveCallMaleLayout(this) : new ReceiveCallFemaleLayout(this));
        this.callLayout.setDelegate(this);
        super.onCreate(savedInstanceState);

        FMLog logger = FMLog.INSTANCE;
        logger.info("ReceiveCallActivity", "onCreate cname=" + (callParam != null ? callParam.getCName() : null) + ", timeout=" + (callParam != null ? Boolean.valueOf(callParam.hadTimeout()) : null));
        // If either extra is absent or the invite has already timed out, the screen closes without
        // a controller or timer. onDestroy's null checks cover the fields that were never set.
        if (callParam == null || invitedEvent == null || callParam.hadTimeout()) {

            finish();
        } else {

            ImClient.INSTANCE.addStatusObserver(this);
            // The request id was already cached as cancelled before this screen got going. Here
            // callPresenter is still null, so onRequestCanceled only finishes the screen.
            if (CallEventManager.instance.isRequestIdCached(callParam.getRequestId())) {
                logger.info("ReceiveCallActivity", "hadCancel");
                onRequestCanceled();
                return;
            }
            this.callParam = callParam;
            // Marks an invite as in progress with this parameter; onDestroy clears it with false
            // and null.
            CallRuntime.INSTANCE.setCallInvite(true, callParam);
            this.callPresenter = new IncomingCallController(this, invitedEvent, callParam);
            CallView callLayout = this.callLayout;
            if (callLayout != null) {
                callLayout.setData(callParam);
            }
            FMTaskExecutor.Companion.getInstanceLazy().postDelayed(this.timeoutTask, callParam.getTimeout());

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FMTaskExecutor.Companion.getInstanceLazy().removeTask(this.timeoutTask);
        DialogSettings.INSTANCE.setAutoCancel(false);
        CallView callLayout = this.callLayout;
        if (callLayout != null) {
            callLayout.onDestroy();
        }
        IncomingCallController incomingCallController = this.callPresenter;
        if (incomingCallController != null) {
            incomingCallController.markHandled();
        }
        CallSoundManager.stopPlaySound(false);
        EventBus.getDefault().unregister(this);
        CallRuntime.INSTANCE.setCallInvite(false, null);
        ImClient.INSTANCE.removeStatusObserver(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEnterCallingPage(EnterCallingPageEvent event) {
        FMLog.INSTANCE.info("ReceiveCallActivity", "onEnterCallingPage");
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        CallView callLayout = this.callLayout;
        if (callLayout != null) {
            callLayout.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        CallView callLayout = this.callLayout;
        if (callLayout != null) {
            callLayout.onStop();
        }
    }

    /**
     * Shared by a live remote cancel and the cache hit in onCreate. It notifies the controller
     * when there is one, then closes the screen.
     */
    public final void onRequestCanceled() {
        IncomingCallController incomingCallController = this.callPresenter;
        if (incomingCallController != null) {
            incomingCallController.onRemoteCancel();
        }
        finish();
    }

    @Override
    public boolean onBackIntercept(boolean isPhysicsBack) {
        return true;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Starts the ring before launching, so it is already playing while the activity starts.
         * The invite time is marked only while the app is in the foreground. callParam is
         * dereferenced and must not be null. Style 1 launches this class and every other style
         * launches ReceiveCallFemaleActivity, carrying both extras that onCreate reads.
         */
        public final void show(Activity context, InvitedEvent invitedEvent, CallParam callParam) {
            FMLog.INSTANCE.info("ReceiveCallActivity", "ReceiveCallActivity show");
            CallSoundManager.playSound(true, false);
            if (ApplicationObserver.Companion.isForeground()) {
                CallRuntime.INSTANCE.markReceiveCallInviteTime();
            }
            Intent intent = new Intent(context, (callParam.getReceiverWindowStyle() == 1 )? (Class<? extends Activity>) ReceiveCallActivity.class : (Class<? extends Activity>) ReceiveCallFemaleActivity.class);
            intent.putExtra("call_param", callParam);
            intent.putExtra("invited_event", invitedEvent);
            context.startActivity(intent);
        }
    }
}
