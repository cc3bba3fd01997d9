/*
 * Runs a repeating server heartbeat for a call room. start records the category and room, clears
 * stopped and runs heartbeatTask on FMTaskExecutor. Each run sends one HeartbeatRequest through
 * HttpMaster, then schedules itself again with a delay of 25000. stopped is shared by stop, the
 * task and the failure callback. stop, or a failure with code 10003 (which also notifies the
 * listener), ends the chain at its next run. start must run before sendHeartbeat, which reads
 * category and roomId.
 */
package app.call2;

import app.account.AccountManager;

import app.network.callback.DataCallback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CallHeartBeatManager {
    public interface TimeoutListener {
        void onHeartbeatRejected();
    }

    public static final Companion Companion = new Companion(null);
    private static final String KEY_CATEGORY_AUDIO = "audio_monitor";
    private static final String KEY_CATEGORY_VIDEO = "video_monitor";
    private static final String TAG = "CallHeartBeatManager";

    public String category;
    public TimeoutListener listener;
    public String roomId;
    public boolean stopped;
    public String imId;
    public final Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            FMLog.INSTANCE.debug(TAG, "server call heartbeat " + stopped);
            // The stopped check comes before sending and rescheduling, so once stopped is set the
            // pending run does neither and the chain ends; a run that is already scheduled still
            // fires once.
            if (stopped) return;
            sendHeartbeat();
            FMTaskExecutor.Companion.getInstanceLazy().submitDelayed(this, 25000);
        }
    };

    public final TimeoutListener getListener() {
        return listener;
    }

    public final void start(String imId, int monitorType, String roomId) {
        Intrinsics.checkNotNullParameter(imId, "imId");
        Intrinsics.checkNotNullParameter(roomId, "roomId");

        String category;
        // monitorType 0 picks the video category; every other value, such as 1 or -1, picks audio.
        if (monitorType == 0) {
            category = KEY_CATEGORY_VIDEO;
        } else {
            category = KEY_CATEGORY_AUDIO;
        }
        FMLog.INSTANCE.info(TAG, "onStart imId=" + imId + ", category=" + category + ", roomId=" + roomId);
        this.category = category;
        this.roomId = roomId;
        this.imId = imId;
        // Cleared here so a manager that was stopped earlier can be started again.
        this.stopped = false;
        FMTaskExecutor.Companion.getInstanceLazy().execute(heartbeatTask);
    }

    public final void sendHeartbeat() {
        boolean loginFlag;
        CharSequence token = AccountManager.instance.getToken();
        // A null or empty token skips the request, but the task keeps rescheduling, so heartbeats
        // resume on a later run once a token exists.
        if (token == null || token.length() == 0) {
            loginFlag = true;
        } else {
            loginFlag = false;
        }
        if (loginFlag) return;

        String category = this.category;
        // Before start this is null: throwUninitializedPropertyAccessException throws, so the null
        // assignment after it is never reached.
        if (category == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCategory");
            category = null;
        }
        String roomId = this.roomId;
        if (roomId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRoomId");
            roomId = null;
        }
        HttpMaster.INSTANCE.request(new HeartbeatRequest(category, roomId), new DataCallback<Object>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp rsp) {
                FMLog.INSTANCE.info(TAG, "serverHeartbeat failed code:" + (rsp != null ? Integer.valueOf(rsp.code) : null) + " msg:" + (rsp != null ? rsp.message : null));
                boolean rejected = true;
                // Only a response with code 10003 counts as a rejection; a null rsp or any other
                // code is logged and the loop goes on.
                if (rsp == null || rsp.code != 10003) {
                    rejected = false;
                }
                if (rejected) {
                    TimeoutListener listener = CallHeartBeatManager.this.getListener();
                    if (listener != null) {
                        listener.onHeartbeatRejected();
                    }
                    CallHeartBeatManager.this.stopped = true;
                }
            }

            @Override
            public void onData(DataFrom from, Object data) {
                FMLog.INSTANCE.info(TAG, "serverHeartbeat success:" + data);
            }
        });
    }

    public final void setListener(TimeoutListener listener) {
        this.listener = listener;
    }

    public final void stop() {
        this.stopped = true;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
