/*
 * Drives the repeat rounds of automatic pairing. It is first posted by StartPairCallback after the
 * first start response. Each run counts one round. Once the response's max is reached it reports
 * success to the task's listener; otherwise it reposts itself and sends the start request again
 * with fromRestore set.
 */
package dratanex;

import com.drarirel.veltania.call.dratanex.pojo.StartDrataNexResp;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import app.call3.CallRuntime;

public final class AutoPairingRunnable implements Runnable {

    public final AutoPairingTask task;

    public AutoPairingRunnable(final AutoPairingTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        FMLog.INSTANCE.info("PairingTask", "StartPairingTask destroy=" + this.task.isDestroyed() + ", index=" + this.task.index + ", rsp=" + this.task.response + ", pairing=" + CallRuntime.INSTANCE.isFastCallPairing());
        // A destroyed task or a cleared global pairing flag ends the rounds without any listener
        // call.
        if (this.task.isDestroyed() || !CallRuntime.INSTANCE.isFastCallPairing()) {
            return;
        }
        StartDrataNexResp resp = this.task.response;
        if (resp != null) {
            // Example: with max 3 and waitTimeout 5, runs come at 5, 10 and 15 seconds; the first
            // two resend the request and the third reports success.
            this.task.index = this.task.index + 1;
            if (this.task.index >= resp.getMax()) {
                PairingTask.PairingListener listener = this.task.getListener();
                if (listener != null) {
                    listener.onSuccess(this.task.getType());
                    return;
                }
                return;
            }
            // The next round is queued before the resend, so its timing does not depend on the
            // reply.
            FMTaskExecutor.Companion.getInstanceLazy().postDelayed(this, resp.getWaitTimeout() * 1000L);
            this.task.start(true);
        }
    }
}
