/*
 * A short-lived screen that starts an outgoing call or answers an incoming one from a
 * CreateOrAnswerCallParam passed in its intent. onInitData validates the parameter and checks call
 * permissions, asking for them through a dialog if needed. checkCreateOrJoin then fires a
 * CallViewModel request. The LiveData observers registered in initListener receive each result,
 * finish this screen and may open CallingActivity, a call window or the purchase screen. While the
 * activity exists it keeps the CallRuntime "creating" flag set, and it always swallows back
 * presses.
 */
package com.drarirel.veltania.call.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.activity.ActivityStackManager
import app.call.invite.IxlaRioManager
import app.call3.CallRuntime
import app.call3.ExcludedActivity
import app.call5.CallViewModel
import app.callstats.CallStatisticsManager
import app.keyboard.ResourceUtils
import app.permission.PermissionHelper
import app.response.CommonResponse2
import toast.ToastUtils
import statelayout.StateLayoutConfig
import app.ui.ext.showHttpErrorMessage
import app.ui.ext.showHttpErrorStatus
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.call.pojo.CallParam
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.appbase.permission.CallPermissionDialog
import com.drarirel.veltania.call.R
import com.drarirel.veltania.call.api.ICallApiService
import com.drarirel.veltania.call.api.pojo.CreateOrAnswerCallParam
import com.drarirel.veltania.call.calling.CallingActivity
import com.drarirel.veltania.call.databinding.ActivityGetRoomBinding
import com.drarirel.veltania.pay.api.IPayApiService
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import pay.CheckPayTypeBalanceEnoughResp
import pub.devrel.easypermissions.EasyPermissions

/**
 * 呼叫存在两种操作，do_call和answer，但是这两种操作可能走公共的处理流程
 */
class CreateCallActivity : BaseActivity(), ExcludedActivity {
    /**
     * Inflated lazily, so createAfConfigure and every later use share the same root view.
     */
    private val viewBinding by lazy { ActivityGetRoomBinding.inflate(LayoutInflater.from(this), null, false) }
    private val viewModel by lazy { ViewModelProvider(this)[CallViewModel::class.java] }
    /**
     * Assigned only after validation in onInitData; the result handlers below also write the
     * fetched call data and user info into it before launching.
     */
    private lateinit var param: CreateOrAnswerCallParam

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = viewBinding.root).apply {
            backgroundColor = ResourceUtils.getColor(R.color.create_call_bg_color)
            statusBarColor = R.color.color_transparent
        }
    }

    override fun onInitData() {
        // The safe cast turns a missing extra, or one of another type, into null, which the check
        // below treats as a parameter error.
        val param = intent?.getSerializableExtra(PARAM) as? CreateOrAnswerCallParam
        FMLog.info(TAG, "initData param=$param")
        if (param == null || param.isInvalid()) {
            exitWithParamError()
            return
        }
        this.param = param
        // 权限校验
        if (PermissionHelper.hasCallPermissions(param.callType)) {
            checkCreateOrJoin()
        } else {
            // operateType 0 and any other value record different statistics events before the
            // dialog opens; the dialog's callback finishes this screen.
            if (param.operateType == 0) {
                CallStatisticsManager.recordKeyEvent(2, false)
            } else {
                CallStatisticsManager.recordKeyEvent(14, false)
            }
            CallPermissionDialog.show(
                this,
                param.callType,
                1016,
                true
            ) { finish() }
        }
    }

    override fun initListener() {
        // Each observer handles the result of exactly one CallViewModel request issued from
        // checkCreateOrJoin or onUserInfoResult.
        viewModel.callParamLiveData.observe(this) { onCreateCallResult(it) }
        viewModel.userInfoLiveData.observe(this) { onUserInfoResult(it) }
        viewModel.payBalanceLiveData.observe(this) { onBalanceResult(it) }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        // Re-checks the full permission set for the call type rather than trusting perms, so a
        // partial grant still finishes the screen.
        val granted = PermissionHelper.hasCallPermissions(param.callType)
        FMLog.info(TAG, "onPermissionsGranted $granted, $perms")
        if (granted) {
            checkCreateOrJoin()
        } else {
            finish()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        FMLog.info(TAG, "onPermissionsDenied $perms")
        var showTips = true
        // A permanent denial suppresses the toast below; only the PermissionHelper call is made
        // for that case.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 拒绝且永久拒绝
            showTips = false
            PermissionHelper.isPermanentlyDenied(requestCode)
        }
        finish()
        if (param.isCaller()) {
            CallStatisticsManager.recordKeyEvent(21, false)
        } else {
            CallStatisticsManager.recordKeyEvent(22, false)
        }
        if (showTips) {
            if (param.isVideoCall()) {
                ToastUtils.showToastRes(R.string.video_call_permission_miss_tips)
            } else {
                ToastUtils.showToastRes(R.string.audio_call_permission_miss_tips)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag stays true for this activity's whole lifetime and is cleared in onDestroy.
        CallRuntime.setCreatingCallParam(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        CallRuntime.setCreatingCallParam(false)
    }

    /**
     * 创建或者加入通话房间
     */
    private fun checkCreateOrJoin() {
        FMLog.info(TAG, "checkCreateOrJoin")
        showContent()
        // A caller without remote user info fetches it first, and onUserInfoResult then continues
        // to createCallParam. An answerer must already hold callParam, otherwise the screen just
        // closes.
        if (param.isCaller()) {
            // do_call
            val userInfo = param.remoteUserInfo
            if (userInfo == null) {
                viewModel.requestUserInfo(param.remoteUid)
            } else {
                viewModel.createCallParam(param.callType, param.remoteUid, userInfo.imAccId, param.roomSource, param.from, param.pairId)
            }
        } else {
            // answer call
            val callParam = param.callParam
            if (callParam == null) {
                hideLoading()
                finish()
            } else {
                // Answering creates no room; it only checks the balance, and onBalanceResult
                // decides whether to open CallingActivity.
                viewModel.checkPayBalance(param.remoteUid, param.callType, param.roomSource, callParam.getCName())
            }
        }
    }

    private fun startCall(callParam: CallParam) {
        FMLog.info(TAG, "startCall")
        val callerWindowStyle = callParam.callerWindowStyle
        // For callerWindowStyle 2 or 3, a call window is created instead of CallingActivity unless
        // ignoreCallerWindowStyleEnterFull forces full screen. If remoteUserInfo is null on that
        // path, nothing is launched.
        if (callerWindowStyle == 2 || callerWindowStyle == 3) {
            if (param.ignoreCallerWindowStyleEnterFull) {
                enterCallingActivity()
            } else {
                val userInfo = this.param.remoteUserInfo
                if (userInfo != null) {
                    IxlaRioManager.INSTANCE.createIxlaRio(this, callParam, userInfo)
                    // The warning dialog is shown on the activity at stack index -2 rather than on
                    // this one, which finishes right after startCall returns.
                    val topActivity = ActivityStackManager.getActivityAt(-2)
                    if (topActivity != null) {
                        Axis.getService(ICallApiService::class.java)?.checkNeedShowCallWarnDialog(topActivity, callParam)
                    }
                }
            }
        } else {
            enterCallingActivity()
        }
    }

    private fun enterCallingActivity() {
        FMLog.info(TAG, "enterCallingActivity $param")
        // Passes param.callParam as last set by onCreateCallResult, or as received for an answered
        // call.
        CallingActivity.launcher.show(
            this, param.operateType, param.callType, param.remoteUid, param.remoteImId, param.remoteUserInfo,
            param.roomSource, param.callParam, param.videoEnable, param.waitingForAnswerCall
        )
    }

    private fun exitWithParamError() {
        FMLog.info(TAG, "exitWithParamError")
        finish()
        ToastUtils.showToastRes(R.string.common_param_error)
    }

    /**
     * Returning true blocks leaving by back while a request is pending; this screen closes only
     * through its own finish calls.
     */
    override fun onBackIntercept(intentToHome: Boolean): Boolean {
        return true
    }

    /**
     * 创建房间结果
     */
    private fun onCreateCallResult(rsp: CommonResponse2<CallParam, HttpErrorRsp>) {
        // Example: if data1 is present but hadTimeout() is true, no call starts, yet the screen
        // still finishes.
        hideLoading()
        val value = rsp.data1
        if (value != null && !value.hadTimeout()) {
            param.callParam = value
            startCall(value)
        }
        // 不管结果是什么，都关闭本界面
        finish()
        if (rsp.isError) {
            val errorRsp = rsp.data2 as HttpErrorRsp?
            if (errorRsp != null && errorRsp.code == 408) {
                goRecharge()
            }
            showHttpErrorMessage(errorRsp, "通话邀请失败")
        }
    }

    /**
     * 获取用户信息结果
     */
    private fun onUserInfoResult(rsp: CommonResponse2<UserInfo, HttpErrorRsp>) {
        val value = rsp.data1
        // A null user info ends the flow with the HTTP error status. Otherwise it is stored on
        // param so enterCallingActivity and the call window can use it.
        if (value == null) {
            hideLoading()
            finish()
            showHttpErrorStatus(rsp.data2 as HttpErrorRsp?)
        } else {
            param.setUserInfo(value)
            viewModel.createCallParam(param.callType, param.remoteUid, value.imAccId, param.roomSource, param.from, param.pairId)
        }
    }

    /**
     * 检查账户余额结果
     */
    private fun onBalanceResult(result: CheckPayTypeBalanceEnoughResp?) {
        hideLoading()
        // The screen finishes before the outcome is handled, so any launched activity or toast
        // follows it.
        finish()
        if (result == null) {
            ToastUtils.showToastRes(R.string.app_request_failed_and_retry)
        } else {
            // Any nonzero check value is treated as enough balance; 0 shows a toast and opens the
            // purchase screen.
            if (result.check != 0) {
                // 有余额
                enterCallingActivity()
            } else {
                ToastUtils.showToastRes(R.string.app_balance_no_enogh_tips)
                goRecharge()
            }
        }
    }

    private fun goRecharge() {
        val from = param.from
        val imId = param.remoteImId
        // If the pay service cannot be resolved, the safe call does nothing and no purchase screen
        // opens.
        Axis.getService(IPayApiService::class.java)?.toDiamondPurchaseActivity(this, from, imId, null)
    }

    companion object {
        private const val TAG = "CreateCallActivity"

        private const val PARAM = "param"

        /**
         * The parameter travels as a serializable extra under PARAM, and onInitData reads it back
         * with the same key.
         */
        fun start(activity: Activity, param: CreateOrAnswerCallParam) {
            FMLog.info("CreateCallActivity", "show param=$param")
            val intent = Intent(activity, CreateCallActivity::class.java)
            intent.putExtra(PARAM, param)
            activity.startActivity(intent)
        }
    }
}
