/*
 * Sends heartbeat requests to the server while a login token exists. Each request reports the
 * foreground state, whether that state changed since the last heartbeat, and VPN status. A
 * self-rescheduling runnable repeats every 25 s on FMTaskExecutor; within this class it is started
 * by runNow. The constructor registers a foreground callback and an EventBus subscriber, and
 * release undoes both and stops the loop. The requesting flag keeps requests from overlapping; the
 * HTTP callbacks clear it, and so do app-state events.
 */
package app.heartbeat;

import android.content.Context;

import app.account.AccountManager;
import app.system.VpnUtils;

import applifecycle.AppStateEvent;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.applifecycle.ApplicationObserver;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import kotlin.jvm.functions.Function0;

import app.network.callback.DataCallback;

import app.system.DeviceChecker;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.drarirel.veltania.appbase.applifecycle.ForegroundCallbacks;

import kotlin.Unit;

public final class HeartBeatManager {
    public static final Companion Companion = new Companion(null);
    public final Context context;
    /**
     * The first AppStateEvent after construction is swallowed while this is true.
     */
    public boolean firstStart;
    public final Runnable heartBeatTask;
    public boolean released;
    /**
     * Set by the foreground callback and consumed, then cleared, by each heartbeat that is
     * actually sent.
     */
    public boolean foregroundChanged;
    public boolean requesting;

    public HeartBeatManager(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.firstStart = true;
        // Sends a heartbeat and reschedules itself every 25 s until released.
        this.heartBeatTask = new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                doHeartBeat();
                FMTaskExecutor.Companion.getInstanceLazy().submitDelayed(this, 25000L);
            }
        };
        ForegroundCallbacks.INSTANCE.setCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                foregroundChanged = true;
                return Unit.INSTANCE;
            }
        });
        EventBus.getDefault().register(this);
    }

    public final void doHeartBeat() {
        FMLog.INSTANCE.debug("HeartBeatManager", "doHeartBeat: " + this.requesting);
        if (this.requesting) {
            return;
        }
        int appState = 1;
        CharSequence token = AccountManager.instance.getToken();
        // Without a token, nothing is sent and requesting stays false. The loop keeps
        // rescheduling, so heartbeats resume once a token appears.
        if (token == null || token.length() == 0) {
            return;
        }
        this.requesting = true;
        int stateChanged;
        // A blocked device or a background app reports appState 0 and stateChanged 0, even if a
        // foreground change was flagged.
        if (DeviceChecker.INSTANCE.isBlocked() || !ApplicationObserver.Companion.isForeground()) {
            appState = 0;
            stateChanged = 0;
        } else {
            stateChanged = this.foregroundChanged ? 1 : 0;
        }
        // Cleared even when the change was reported as 0, so a change seen while backgrounded is
        // not reported later. Trace: foreground with the flag set sends (1, 1, vpn), and the next
        // tick sends (1, 0, vpn).
        this.foregroundChanged = false;
        // stateChanged fills the request's second slot and VPN status its third.
        final HeartBeatRequest heartBeatRequest = new HeartBeatRequest(appState, stateChanged, VpnUtils.INSTANCE.isVpnActive());
        HttpMaster.INSTANCE.request(heartBeatRequest, new DataCallback<Object>() {
            @Override
            public void onData(DataFrom dataFrom, Object data) {
                FMLog.INSTANCE.debug("HeartBeatManager", "doHeartBeat success resp=" + data + ", isForeground=" + heartBeatRequest.getAppState());
                requesting = false;
            }

            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                FMLog.INSTANCE.debug("HeartBeatManager", "doHeartBeat failed " + (httpErrorRsp == null ? null : Integer.valueOf(httpErrorRsp.code)) + ' ' + (httpErrorRsp == null ? null : httpErrorRsp.message));
                // Cleared on both outcomes. If neither callback runs, the flag stays set until the
                // next onAppState.
                requesting = false;
            }
        });
    }

    public final void reset() {
    }

    public final void release() {
        // Set before cancelling so that a run already dequeued returns without rescheduling
        // itself.
        this.released = true;
        FMTaskExecutor.Companion.getInstanceLazy().cancelTask(this.heartBeatTask);
        EventBus.getDefault().unregister(this);
        ForegroundCallbacks.INSTANCE.setCallback(null);
    }

    public final void runNow() {
        // Cancels the pending run before running inline on the caller's thread. run reschedules
        // itself, so this avoids a second concurrent loop.
        FMTaskExecutor.Companion.getInstanceLazy().cancelTask(this.heartBeatTask);
        this.heartBeatTask.run();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAppState(final AppStateEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        FMLog.INSTANCE.debug("HeartBeatManager", "onAppState=" + event.getAppState() + " firstStart=" + this.firstStart);
        // The first state event is ignored; only later start/stop transitions trigger an immediate
        // heartbeat.
        if (this.firstStart) {
            this.firstStart = false;
            return;
        }
        // Clearing requesting forces this heartbeat out even if an earlier request never answered.
        // The 25 s timer is not reset.
        this.requesting = false;
        String appState = event.getAppState();
        if (kotlin.jvm.internal.Intrinsics.areEqual(appState, "app_start")) {
            doHeartBeat();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(appState, "app_stop")) {
            doHeartBeat();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
