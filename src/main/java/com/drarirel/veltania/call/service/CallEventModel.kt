/*
 * Reports a call's room state events to a server through HttpMaster, and retries the first report
 * when it fails. onSelfEnterRtcRoom stores cname, callType and operateType, then schedules
 * mRetryTask to run after 3 seconds. That task sends event 1 when operateType is 0 and event 2
 * otherwise; if the report fails, it reschedules itself with growing delays. onDestroy sets
 * destroyed, cancels any pending task and sends event 3.
 */
package com.drarirel.veltania.call.service

import app.callapi.RoomStateRequest
import app.network.callback.DataCallback
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.FMTaskExecutor

class CallEventModel {
    private var operateType = 0
    private var retryCount = 0
    private var cname = ""
    private var callType = 0
    private var destroyed = false

    /**
     * Retry timing: the first failure sets retryCount to 1 and waits 3000 ms, the second waits
     * 5000 ms, the third 10000 ms, and the fourth stops retrying. retryCount is only ever
     * incremented.
     */
    private val mRetryTask = object : Runnable {
        override fun run() {
            // A failure callback that arrives after onDestroy can still resubmit the task, so this
            // check keeps it from reporting again.
            if(destroyed) {
                return
            }
            val event = if(operateType == 0) 1 else 2
            reportEvent(event) {
                retryCount++
                FMLog.info("CallEventModel", "retryCount=$retryCount")
                if(retryCount > 3) {
                    return@reportEvent
                }
                val time = when(retryCount) {
                    1 -> {
                        3000L
                    }
                    2 -> {
                        5000L
                    }
                    else -> {
                        10000L
                    }
                }
                // A lambda does not rebind this, so this is the enclosing Runnable, and the same
                // mRetryTask is resubmitted.
                FMTaskExecutor.getInstanceLazy().submitDelayed(this, time)
            }
        }
    }

    fun onDestroy() {
        FMLog.info("CallEventModel", "onDestroy")
        destroyed = true
        FMTaskExecutor.getInstanceLazy().cancelTask(mRetryTask)
        // No failure handler is passed, so the leave event is sent once and never retried.
        reportEvent(3)
    }

    fun onSelfEnterRtcRoom(cname: String, callType: Int, operateType: Int) {
        FMLog.info("CallEventModel", "onSelfEnterRtcRoom cname=$cname, callType=$callType, operateType=$operateType")
        this.cname = cname
        this.callType = callType
        this.operateType = operateType
        FMTaskExecutor.getInstanceLazy().submitDelayed(mRetryTask, 3000L)
    }

    /**
     * The parameter is the event code sent; it shadows the operateType field. The room name is
     * whatever cname was last stored.
     */
    fun reportEvent(operateType: Int, onFail: (() -> Unit)? = null) {
        FMLog.info("CallEventModel", "reportEvent cname=$cname, event=$operateType")
        val request = RoomStateRequest(cname, operateType)
        val callback = ReportCallback(operateType, onFail)
        HttpMaster.request(request, callback)
    }

    private class ReportCallback(private val event: Int, private val callback: (() -> Unit)?) : DataCallback<Any> {
        override fun onData(from: DataFrom, data: Any?) {
            FMLog.info("CallEventModel", "reportEvent onSuccess event=$event")
        }

        /**
         * Only failures call the handler; successes are just logged.
         */
        override fun onFail(from: DataFrom, err: HttpErrorRsp?) {
            FMLog.info("CallEventModel", "reportEvent onFail event=$event, err=$err")
            callback?.let {
                it()
            }
        }
    }
}
