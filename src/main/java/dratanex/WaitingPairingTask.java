/*
 * Waiting task of type 1. start tells the server to begin waiting, and the reply schedules
 * timeoutRunnable. On timeout the listener is told of success if waiting is still on. stop cancels
 * the timeout and tells the server to stop waiting.
 */
package dratanex;

import cn.com.dranelix.network.HttpMaster;

import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import app.call3.CallRuntime;

import request.WaitFastCallPairRequest;

public final class WaitingPairingTask extends PairingTask {

    /**
     * One runnable per task, so stop removes exactly the one that was posted.
     */
    public final Runnable timeoutRunnable;

    public WaitingPairingTask() {
        super(1);
        this.timeoutRunnable = () -> {
            onTimeout(this);
        };
    }

    @Override
    public void start(final boolean fromRestore) {
        requestWaitingStatus(1);
    }

    @Override
    public void stop() {
        FMTaskExecutor.Companion.getInstanceLazy().removeTask(this.timeoutRunnable);
        // The reply to status 0 is never passed to the listener, whether it fails or succeeds.
        requestWaitingStatus(0);
    }

    public final void requestWaitingStatus(final int status) {
        final WaitFastCallPairRequest request = new WaitFastCallPairRequest(status);
        HttpMaster.INSTANCE.request(request, new WaitingStatusCallback(status, this));
    }

    public static final void onTimeout(WaitingPairingTask task) {
        FMLog.INSTANCE.info("PairingTask", "TimeoutTask destroy=" + task.isDestroyed() + ", waiting=" + CallRuntime.INSTANCE.isWaitingDrataNex());
        // Cancel and completion both clear the waiting flag, so a timeout after either does
        // nothing.
        if (task.isDestroyed() || !CallRuntime.INSTANCE.isWaitingDrataNex()) {
            return;
        }
        PairingListener listener = task.getListener();
        if (listener != null) {
            listener.onSuccess(task.getType());
        }
    }
}
