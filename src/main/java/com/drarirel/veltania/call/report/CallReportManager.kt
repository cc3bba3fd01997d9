/*
 * Collects one call's timeline into a single pending CallReportBean and uploads it as JSON.
 * startReport creates the bean. The report* and setter methods stamp or set fields on it, and each
 * is a no-op while no report is pending. finishReport records the outcome, and finishCurrentReport
 * uploads the bean through doReport and clears it. reportCall skips the pending bean and uploads a
 * one-off report at once.
 */
package com.drarirel.veltania.call.report

import app.account.AccountManager
import app.network.callback.DataCallback
import app.callreport.CallReportBean
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.call.pojo.CallParam
import com.dorrolia.baseutil.log.FMLog
import keyboard.MsgTypeCodes
import com.dorrolia.baseutil.log.LogRecord
import app.call3.CallRuntime
import app.upload.UploadTokenRequest
import app.util.NetworkUtils
import app.util.ServerClock
import java.text.SimpleDateFormat
import java.util.Locale

object CallReportManager {
    @JvmField
    val instance: CallReportManager = this

    private const val TAG = "CallReportManager"

    /**
     * Built on first use; the pattern holds only hour, minute and second, so stamps carry no date,
     * and Locale.US keeps the digits the same whatever the device locale.
     */
    private val sdfDelegate = lazy { SimpleDateFormat("HH:mm:ss", Locale.US) }
    /**
     * Null before startReport and after finishCurrentReport.
     */
    private var currentReport: CallReportBean? = null
    private var reportList: MutableList<CallReportBean> = mutableListOf()
    private val sdf: SimpleDateFormat
        get() = sdfDelegate.value

    /**
     * Stamps come from ServerClock's server time, not the device clock.
     */
    private fun currentTimeText(): String {
        return sdf.format(ServerClock.getServerTime())
    }

    fun startReport(cname: String, roomSource: Int, callType: Int, operateType: Int) {
        // The positional values follow the order reportCall passes: status "unknown", errCode
        // 10000, no errMsg, duration 0, then the uid and start time; finishReport later overwrites
        // status and error fields.
        currentReport = CallReportBean(
            cname, roomSource, callType, operateType,
            "unknown", 10000, null, 0, AccountManager.INSTANCE.getUid(), currentTimeText()
        )
    }

    fun reportJoined() {
        currentReport?.remoteJoinedRtc = currentTimeText()
    }

    fun reportConnected() {
        currentReport?.apply {
            cancelInviteTime = currentTimeText()
        }
    }

    fun reportLeft() {
        currentReport?.apply {
            remoteLeaveRtc = currentTimeText()
        }
    }

    fun reportCancelled() {
        currentReport?.apply {
            rtcToken = currentTimeText()
        }
    }

    fun reportDisconnected() {
        currentReport?.apply {
            createSignalling = currentTimeText()
        }
    }

    fun reportRinging() {
        currentReport?.apply {
            joinSignalling = currentTimeText()
        }
    }

    fun reportMediaStart() {
        currentReport?.apply {
            joinedRtc = currentTimeText()
        }
    }

    fun reportFinished() {
        currentReport?.apply {
            selfLeaveRtc = currentTimeText()
        }
    }

    fun setRetryCount(retryCount: Int) {
        currentReport?.apply {
            duration = retryCount
        }
    }
    
    /**
     * Only records the outcome; nothing is sent until finishCurrentReport runs. floating captures
     * whether the call is floating at the moment of this call.
     */
    fun finishReport(
        status: String, errCode: Int = 10000, errMsg: String = ""
    ) {
        currentReport?.apply {
            this.status = status
            this.errCode = errCode
            this.errMsg = errMsg
            floating = CallRuntime.isCallFloat()
        }
    }

    fun setAnswered(isAnswered: Boolean) {
        currentReport?.apply {
            videoEnable = isAnswered
        }
    }

    /**
     * Uploads at most once, then clears, so a second call sends nothing until startReport runs
     * again.
     */
    fun finishCurrentReport() {
        currentReport?.let {
            doReport(it)
        }
        currentReport = null
    }

    fun doReport(
        reportBean: CallReportBean
    ) {
        // Network type and report time are taken at upload time, not at call start.
        val netWorkTypeName = NetworkUtils.getNetWorkTypeName()
        reportBean.networkType = netWorkTypeName
        reportBean.fillReportTime(currentTimeText())
        val json = reportBean.toJsonString()
        FMLog.info(TAG, "doReport param=$json")
        // The same JSON goes to the log, to a local record and, keyed by cname, to the upload
        // request; ReportCallback only logs the result.
        MsgTypeCodes.record(LogRecord(TAG, json))
        val request = UploadTokenRequest(reportBean.cname, json)
        HttpMaster.request(request, ReportCallback())
    }

    /**
     * Callback for report call event.
     */
    class ReportCallback : DataCallback<Any> {
        override fun onFail(from: DataFrom, errorRsp: HttpErrorRsp?) {
            FMLog.debug(TAG, "doReport onFail code=${errorRsp?.code}, msg=${errorRsp?.message}")
        }

        override fun onData(from: DataFrom, rsp: Any?) {
            FMLog.debug(TAG, "doReport success:$rsp")
        }
    }

    /**
     * Leaves currentReport untouched and uploads immediately; errCode defaults to 10000 as in
     * startReport.
     */
    fun reportCall(
        callParam: CallParam,
        roomSource: Int,
        operateType: Int,
        status: String,
        errCode: Int? = 10000,
        errMsg: String? = null,
        duration: Int = 0,
    ) {
        doReport(
            CallReportBean(
                callParam.getCName(),
                roomSource,
                callParam.callType,
                operateType,
                status,
                errCode,
                errMsg,
                duration,
                AccountManager.INSTANCE.getUid(),
                currentTimeText()
            )
        )
    }

}
