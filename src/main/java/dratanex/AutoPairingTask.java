/*
 * Automatic pairing task of type 0. start sends the start-pairing request with flag 1 on a resend
 * and 0 on the first start. The callback and the runnable share response and index through this
 * object.
 */
package dratanex;

import cn.com.dranelix.network.HttpMaster;

import com.drarirel.veltania.call.dratanex.pojo.StartDrataNexResp;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import request.StartFastCallPairRequest;

public final class AutoPairingTask extends PairingTask {

    /**
     * Set only from a first-start reply; its max and waitTimeout govern every later round.
     */
    public StartDrataNexResp response;
    public int index = 0;
    public final AutoPairingRunnable pairingRunnable = new AutoPairingRunnable(this);

    public AutoPairingTask() {
        super(0);
    }

    @Override
    public void start(final boolean fromRestore) {
        FMLog.INSTANCE.info("PairingTask", "start auto=" + fromRestore + ", index=" + this.index);
        StartFastCallPairRequest request = new StartFastCallPairRequest(fromRestore ? 1 : 0);
        HttpMaster.INSTANCE.request(request, new StartPairCallback(fromRestore, this));
    }

    @Override
    public void stop() {
        // Only the queued round is removed; replies still in flight are dropped later through the
        // destroyed check.
        FMTaskExecutor.Companion.getInstanceLazy().removeTask(this.pairingRunnable);
    }
}
