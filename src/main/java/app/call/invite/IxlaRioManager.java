/*
 * Keeps at most one call invite floating window on screen, tracked in a shared static field. The
 * window can be an outgoing invite (createIxlaRio), an incoming invite (receiveIxlaRio) or a
 * pairing message (receiveCallPair). Each path builds its data through CallWindowDataFactory,
 * creates the window with this manager as its dismiss callback, and hands it to showWindow.
 * showWindow swaps the floating window and records it. receiveCallPair first applies several
 * gates: the call runtime state, any window already showing, a pending fast-pair wait, and
 * chat-screen rules. hideWindow and onDismiss both clear the tracked window.
 */
package app.call.invite;

import android.app.Activity;

import app.activity.ActivityStackManager;

import statistics.StatisticsUtil;

import com.drarirel.veltania.appbase.applifecycle.ApplicationObserver;
import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.appbase.biz.config.AppConfigureData;
import com.drarirel.veltania.appbase.biz.im.custom.IMMsgCallPair;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.call.callwindow.CallWindowData;
import com.drarirel.veltania.call.callwindow.window.CallBaseWindow;
import com.drarirel.veltania.call.callwindow.window.CreateIxlaRioWindow;
import com.drarirel.veltania.call.callwindow.window.ReceiveIxlaRioWindow;
import com.drarirel.veltania.mix.api.IMixApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import app.call3.CallRuntime;

import call.CallSoundManager;

import org.greenrobot.eventbus.EventBus;

import call.session.DrataNexEvent;

import app.invite3.IxlaRioFloatingManager;

import chat2.ChatRuntime;

public final class IxlaRioManager implements CallBaseWindow.DismissCallback {
    /**
     * This field is shared by every path. It is set only in showWindow and cleared by hideWindow
     * (only for a window that is not yet destroyed) and by onDismiss.
     */
    public static CallBaseWindow currentWindow;
    public static final IxlaRioManager INSTANCE = new IxlaRioManager();

    public final void showWindow(Activity act, CallBaseWindow window) {
        // Any existing floating window is removed before the new one is added, so two invite
        // windows never stack.
        IxlaRioFloatingManager.INSTANCE.removeFloatingWindow(null);
        IxlaRioFloatingManager.INSTANCE.addFloatingWindow(act, window.getFloatingWindow(), null);
        currentWindow = window;
    }

    public final void createIxlaRio(Activity act, CallParam callParam, UserInfo targetUserInfo) {
        FMLog.INSTANCE.info("IxlaRioManager", "createIxlaRio cname=" + callParam.getCName() + ", uid=" + targetUserInfo.getUid());
        // Any previous window is closed first. The new window uses direction 0 and the caller's
        // window style.
        hideWindow();
        CallWindowData windowData = CallWindowDataFactory.INSTANCE.buildFromCallParam(0, callParam, targetUserInfo, callParam.getCallerWindowStyle());
        CreateIxlaRioWindow window = new CreateIxlaRioWindow(3, windowData, this);
        window.initParam(act, targetUserInfo.getUid(), targetUserInfo.getImAccId(), callParam, targetUserInfo);
        showWindow(act, window);
        CallSoundManager.INSTANCE.playSound(false, true);
        // set creating call param
        CallRuntime.INSTANCE.setCreatingCallParam(true);
    }

    public final void hideWindow() {
        FMLog.INSTANCE.info("IxlaRioManager", "hideWindow " + (currentWindow != null ? Boolean.valueOf(currentWindow.isDestroyed()) : null));
        if (currentWindow != null) {
            IxlaRioFloatingManager.INSTANCE.removeFloatingWindow(null);
            // The floating window is removed even if the tracked window is already destroyed. The
            // reference is only exited and cleared when the window is still alive, so a destroyed
            // window stays referenced until onDismiss runs.
            if (!(currentWindow == null || (currentWindow.isDestroyed()))) {
                currentWindow.exitWindow();
                currentWindow = null;
            }
        }
    }

    public final void receiveCallPair(IMMsgCallPair imMsgCallPair) {
        FMLog.INSTANCE.info("IxlaRioManager", "initCallPair custom=" + imMsgCallPair.getNickname() + ", callWindow=" + (currentWindow != null ? Integer.valueOf(currentWindow.getStyle()) : null));
        // If the runtime refuses new calls, the pair is dropped and the drop is counted as a
        // statistics event.
        if (!CallRuntime.INSTANCE.canReceiveNewCall()) {
            StatisticsUtil.INSTANCE.onEvent("PairCallDismissInCall");
            FMLog.INSTANCE.info("IxlaRioManager", "receiveCallPair but curr can not receive new call");
            return;
        }
        // A window counts as showing only when it is non-null and not destroyed.
        final boolean currentWindowIsShowing = currentWindow != null && !(currentWindow == null || currentWindow.isDestroyed());
        final CallWindowData currentData = currentWindow != null ? currentWindow.getWindowData() : null;
        final Integer roomSource = currentData != null ? currentData.getRoomSource() : null;
        // While a window is showing, a room source of 5 drops every pair. Otherwise only a type 1
        // pair replaces the window, and any other type is dropped. For example, a showing window
        // with room source 3 and a type 0 pair returns here.
        if (currentWindowIsShowing) {
            FMLog.INSTANCE.info("IxlaRioManager", "last window is showing");
            // only a type 1 pair replaces a showing window whose room source is not 5
            if (!(roomSource != null && roomSource.intValue() == 5)) {
                if (imMsgCallPair.getPairType() == 1) {
                    hideWindow();
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        if (imMsgCallPair.getPairType() == 1) {
            // While the runtime waits for a fast pair, a type 1 pair is sent as a DrataNexEvent on
            // the event bus and no window is shown.
            if (CallRuntime.INSTANCE.isWaitingDrataNex()) {
                FMLog.INSTANCE.info("IxlaRioManager", "current is waiting fast call pair");
                EventBus.getDefault().post(new DrataNexEvent(imMsgCallPair));
                return;
            }
        } else {
            if (imMsgCallPair.getPairType() == 0) {
                // A missing service or config counts as false. A type 0 pair is then dropped
                // whenever an account chat is open.
                boolean receiveVideoPairInChat = false;
                IMixApiService service = Axis.Companion.getService(IMixApiService.class);
                if (service != null) {
                    AppConfigureData appConfig = service.getAppConfig();
                    if (appConfig != null) {
                        receiveVideoPairInChat = appConfig.receiveVideoPairInChat();
                    }
                }
                FMLog.INSTANCE.info("IxlaRioManager", "IxlaRioManager receiveVideoPairInChat=" + receiveVideoPairInChat);
                if (!receiveVideoPairInChat && ChatRuntime.instance.isChattingAccount()) {
                    FMLog.INSTANCE.info("IxlaRioManager", "receiveCallPair curr is in chat activity");
                    StatisticsUtil.INSTANCE.onEvent("PairCallDismissInChat");
                    return;
                }
            }
        }


        // This event is counted before the top activity is checked, so it is also recorded when no
        // activity is available to show the window.
        StatisticsUtil.INSTANCE.onEvent("PairCallWindowShow");
        Activity act = ActivityStackManager.INSTANCE.getTopActivity();
        if (act == null) {
            return;
        }
        CallWindowData windowData = CallWindowDataFactory.INSTANCE.buildFromCallPair(imMsgCallPair);
        CreateIxlaRioWindow callWindow = new CreateIxlaRioWindow(1, windowData, this);
        callWindow.initParam(act, imMsgCallPair.getUid(), imMsgCallPair.getImAccId(), null, null);
        showWindow(act, callWindow);
        // Type 2 pairs stay silent. Other types pass true as the first sound argument when the app
        // is in the background.
        if (imMsgCallPair.getPairType() != 2) {
            CallSoundManager.playSound(!ApplicationObserver.Companion.isForeground(), false);
        }
    }

    public final void receiveIxlaRio(Activity act, CallParam callParam) {
        FMLog.INSTANCE.info("IxlaRioManager", "receiveIxlaRio cname=" + callParam.getCName());
        // The runtime is marked as invited before the window is built, using the receiver's window
        // style and direction 1.
        CallRuntime.INSTANCE.setCallInvite(true, callParam);
        CallWindowData windowData = CallWindowDataFactory.INSTANCE.buildFromCallParam(1, callParam, callParam.getUserInfo(), callParam.getReceiverWindowStyle());
        ReceiveIxlaRioWindow window = new ReceiveIxlaRioWindow(2, windowData, this);
        UserInfo targetUserInfo = callParam.getUserInfo();
        window.initParam(act, targetUserInfo.getUid(), targetUserInfo.getImAccId(), callParam, targetUserInfo);
        showWindow(act, window);
        CallSoundManager.playSound(true, false);
    }

    @Override
    public void onDismiss() {
        // Clearing the reference lets the next receiveCallPair see no showing window.
        FMLog.INSTANCE.info("IxlaRioManager", "onDestroy");
        currentWindow = null;
    }

}
