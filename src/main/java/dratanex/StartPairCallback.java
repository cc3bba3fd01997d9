/*
 * Handles replies to the automatic start request. On the first request (auto false), a failure
 * goes to the listener, and a success stores the response and schedules the task's runnable.
 * Replies to resends (auto true) are only logged.
 */
package dratanex;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.call.dratanex.pojo.StartDrataNexResp;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import app.network.callback.DataCallback;

public final class StartPairCallback implements DataCallback<StartDrataNexResp> {

    public final boolean auto;
    public final AutoPairingTask task;

    public StartPairCallback(boolean auto, AutoPairingTask task) {
        this.auto = auto;
        this.task = task;
    }

    @Override
    public void onFail(DataFrom from, HttpErrorRsp result) {
        FMLog.INSTANCE.error("PairingTask", "startPairing failed " + result);
        if (!this.auto) {
            PairingTask.PairingListener listener = this.task.getListener();
            if (listener != null) {
                listener.onError(this.task.getType(), result);
            }
        }
    }

    @Override
    public void onData(DataFrom from, StartDrataNexResp data) {
        FMLog.INSTANCE.info("PairingTask", "startPairing onSuccess " + data + ", auto=" + this.auto + ", destroy=" + this.task.isDestroyed());
        // A destroyed task, a resend or an empty body schedules nothing, so this path queues the
        // runnable at most once per task.
        if (this.task.isDestroyed() || this.auto || data == null) {
            return;
        }
        this.task.response = data;
        // waitTimeout is in seconds; 5 gives a 5000 ms delay.
        FMTaskExecutor.Companion.getInstanceLazy().postDelayed(this.task.pairingRunnable, data.getWaitTimeout() * 1000L);
    }
}
