/*
 * Handles replies to the wait status request. For status 1, a failure goes to the listener and a
 * success schedules the task's timeout. Status 0, sent by stop, is only logged.
 */
package dratanex;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.call.dratanex.pojo.WaitDrataNexResp;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import app.network.callback.DataCallback;

public final class WaitingStatusCallback implements DataCallback<WaitDrataNexResp> {

    public final int status;
    public final WaitingPairingTask task;

    public WaitingStatusCallback(final int status, final WaitingPairingTask task) {
        this.status = status;
        this.task = task;
    }

    @Override
    public void onFail(DataFrom from, HttpErrorRsp result) {
        FMLog.INSTANCE.error("PairingTask", "setWaitingPairStatus failed " + result);
        // Only a failed request to start waiting reaches the listener.
        if (status == 1) {
            PairingTask.PairingListener listener = task.getListener();
            if (listener != null) {
                listener.onError(task.getType(), result);
            }
        }
    }

    @Override
    public void onData(DataFrom from, WaitDrataNexResp data) {
        FMLog.INSTANCE.info("PairingTask", "setWaitingPairStatus onSuccess " + data + ", destroy=" + task.isDestroyed());
        if (task.isDestroyed() || data == null) {
            return;
        }
        if (status == 1) {
            // The timeout comes from the server in seconds; 30 gives 30000 ms before onTimeout
            // runs.
            FMTaskExecutor.Companion.getInstanceLazy().postDelayed(task.timeoutRunnable, data.getTimeout() * 1000L);
        }
    }
}
