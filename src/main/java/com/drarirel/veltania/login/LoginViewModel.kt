/*
 * Runs the login network calls and exposes their outcomes as LiveData for login screens. Every
 * login entry point goes through serverLogin, which first sets dismissLoadingData and then posts a
 * CommonResponse3 to loginResult. That result holds the login type first, the ServerLoginResp
 * second (taken from the error body when one is there) and the HttpErrorRsp third. The ViewModel
 * also requests SMS codes and reports the outcome through loadingData. It runs an app activation
 * request guarded by an in-memory flag and a persisted flag, and passes the privacy dialog choice
 * on through privacyResult.
 */
package com.drarirel.veltania.login

import app.request.account.PhoneCodeRequest
import android.app.Application
import android.app.Dialog
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import app.network.callback.DataCallback
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp
import com.drarirel.veltania.login.adapter.WechatLoginAdapter
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.log.FMLog
import app.system.DeviceUtil
import app.system.VpnUtils
import app.dialog2.PrivacyDialog
import greeting.request.GreetingRequest
import app.chat.listener.ChatInputListener
import app.login.CheckPrivacyResp
import app.login.SmsCooldownManager
import request.MsgTypeCodes
import response.PhoneCodeResponse
import app.response.CommonResponse3
import app.response.ResponseFactory
import statistics.StatisticsUtil
import text.StringUtils
import toast.ToastUtils
import wxauth.WechatAuthResponse

class LoginViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Kept private so only this ViewModel publishes results; screens read them through
     * loginResult.
     */
    private val loginResultData = MutableLiveData<CommonResponse3<String, ServerLoginResp, HttpErrorRsp>>()
    /**
     * Public and mutable; set to true at the start of every serverLogin, before the request is
     * sent.
     */
    val dismissLoadingData = MutableLiveData<Boolean>()
    /**
     * Blocks a second activateApp request while this ViewModel lives. It is never cleared, so
     * after a failed activation no retry happens until a new ViewModel is created.
     */
    private var isActivationStarted = false
    val loginResult: LiveData<CommonResponse3<String, ServerLoginResp, HttpErrorRsp>> = loginResultData
    val mWechatLoginAdapter by lazy {
        WechatLoginAdapter()
    }

    /**
     * Becomes true after a code was sent and false after a send failed; it is not set while the
     * request is in flight.
     */
    private val loading = MutableLiveData<Boolean>()
    val loadingData: LiveData<Boolean> = loading

    private val checkPrivacyResp = MutableLiveData<CheckPrivacyResp>()
    val privacyResult: LiveData<CheckPrivacyResp> = checkPrivacyResp

    /**
     * The first argument of serverLogin becomes data1 of the result, which LoginBaseActivity
     * compares with "quick".
     */
    fun doQuickLogin(accessToken: String) {
        FMLog.info(TAG, "doQuickLogin")
        serverLogin("quick", accessToken = accessToken)
    }

    fun doServerWxLogin(code: String) {
        FMLog.info(TAG, "doServerWxLogin")
        serverLogin("wechat", wechatCode = code)
    }

    fun doSmsLogin(phone: String, code: String) {
        FMLog.info(TAG, "doSmsLogin $phone")
        serverLogin("sms", phoneNumber = phone, verificationCode = code)
    }

    fun startWechatLogin(context: Context, listener: ChatInputListener) {
        mWechatLoginAdapter.doLogin(context, listener)
    }

    /**
     * The success body is ignored. Success only records the send time in SmsCooldownManager for
     * the resend cooldown and sets loadingData to true, while failure shows a toast and sets it to
     * false.
     */
    fun sendVerificationCode(phone: String, isFirstPhone: Int) {
        HttpMaster.request(
            PhoneCodeRequest(phone, isFirstPhone),
            object : DataCallback<PhoneCodeResponse> {
                override fun onData(dataFrom: DataFrom?, t: PhoneCodeResponse?) {
                    if (AppContextHolder.isFirstLogin) {
                        StatisticsUtil.onEvent("FirstLoginPhoneGetVerificationCodeSuccess")
                    }
                    StatisticsUtil.onEvent("LoginPhoneGetVerificationCodeSuccess")
                    SmsCooldownManager.recordSmsRequestTime()

                    // Setting .value requires the main thread, so HttpMaster must deliver these
                    // callbacks there.
                    loading.value = true
                }

                override fun onFail(
                    dataFrom: DataFrom?,
                    rsp: HttpErrorRsp?
                ) {
                    loading.value = false

                    // The server message is shown only when the code is at least 400 and the
                    // message is non-empty; otherwise a fixed fallback text is used. Example: code
                    // 429 with a message shows that message, while code 200, or a null rsp (code
                    // taken as 0), shows the fallback.
                    val errMsg = if ((rsp?.code ?: 0) >= 400) {
                        if (StringUtils.isNotEmpty(rsp?.message)) rsp?.message ?: "" else "验证码获取失败"
                    } else {
                        "验证码获取失败"
                    }
                    ToastUtils.showToast(errMsg)
                    if (AppContextHolder.isFirstLogin) {
                        // A null rsp is reported with the label "0".
                        StatisticsUtil.onEventWithLabel("FirstLoginPhoneGetVerificationCodeFail", (rsp?.code ?: 0).toString())
                    }
                    StatisticsUtil.onEventWithLabel("LoginPhoneGetVerificationCodeFail", (rsp?.code ?: 0).toString())
                }

            }
        )
    }

    /**
     * Reads the stored flag that markActivated writes; false when it was never written.
     */
    fun isActivated(): Boolean {
        return CommonDBCache.getBoolean(com.drarirel.veltania.appbase.R.string.db_had_activation_app, false)
    }

    private fun serverLogin(
        loginType: String,
        phoneNumber: String? = null,
        wechatCode: String? = null,
        verificationCode: String? = null,
        accessToken: String? = null,
    ) {
        // Set before the request, so the activity schedules its delayed dismiss even when the call
        // fails at once; this must run on the main thread.
        dismissLoadingData.value = true
        FMLog.info(
            TAG,
            "serverLogin $loginType, $phoneNumber"
        )
        // MsgTypeCodes carries only the fields the chosen login type supplied, leaves the rest
        // null, and adds whether a VPN is active.
        HttpMaster.request(
            MsgTypeCodes(
                loginType,
                phoneNumber,
                wechatCode,
                verificationCode,
                accessToken,
                VpnUtils.isVpnActive()
            ),
            object : DataCallback<ServerLoginResp> {
                override fun onData(
                    dataFrom: DataFrom?,
                    rsp: ServerLoginResp
                ) {
                    FMLog.info(TAG, "serverLogin onSuccess rsp=${rsp}")
                    // okResponse3 and failResponse3 build the result that LoginBaseActivity
                    // branches on through isError.
                    loginResultData.value = ResponseFactory.INSTANCE.okResponse3(loginType, rsp, null)
                }

                override fun onFail(
                    dataFrom: DataFrom?,
                    rsp: HttpErrorRsp?
                ) {
                    FMLog.error(TAG, "serverLogin onFail rsp=${rsp}")
                    // An error body may still hold a ServerLoginResp. Keeping it lets the failure
                    // path read userInfo from data2, as the 10001 dialog does; any other data type
                    // gives null.
                    val rst: ServerLoginResp? = if (rsp?.data != null && rsp.data is ServerLoginResp) {
                        rsp.data as ServerLoginResp
                    } else {
                        null
                    }
                    loginResultData.value = ResponseFactory.INSTANCE.failResponse3(loginType, rst, rsp)
                }

            }
        )
    }

    /**
     * Once stored, isActivated returns true, so activateApp stops early on later calls.
     */
    private fun markActivated() {
        CommonDBCache.put(com.drarirel.veltania.appbase.R.string.db_had_activation_app, true)
    }

    /**
     * Forwards the WeChat auth result to the same lazy adapter that startWechatLogin used to begin
     * the login.
     */
    fun handleWechatResponse(resp: WechatAuthResponse) {
        mWechatLoginAdapter.onLoginResp(resp)
    }

    /**
     * Sends the activation request at most once per ViewModel, and not at all once activated. It
     * needs at least one device id: when both IMEI and OAID are null or empty it returns without
     * setting the flag, so a later call can try again.
     */
    fun activateApp() {
        FMLog.info(TAG, "activationApp $isActivationStarted")
        if (isActivated() || isActivationStarted) {
            return
        }

        val imei = DeviceUtil.getImei()
        val oaid = DeviceUtil.getOaid()

        FMLog.debug(TAG, "activationApp imei=$imei, oaid=$oaid")
        if (imei.isNullOrEmpty() && oaid.isNullOrEmpty()) {
            return
        }
        // Set before the request, so a second call made while it is in flight returns early.
        isActivationStarted = true
        HttpMaster.request(
            GreetingRequest(),
            object : DataCallback<Any> {
                override fun onData(dataFrom: DataFrom?, t: Any?) {
                    FMLog.debug(TAG, "activationApp success resp=$t")
                    markActivated()
                }

                // Failure is only logged: markActivated is not called and isActivationStarted
                // stays true.
                override fun onFail(
                    dataFrom: DataFrom?,
                    rsp: HttpErrorRsp?
                ) {
                    FMLog.debug(
                        TAG,
                        "activationApp failed ${rsp?.code} ${rsp?.message}"
                    )
                }

            }
        )
    }

    /**
     * The choice reaches observers of privacyResult as a CheckPrivacyResp, with isFirstPhone
     * passed through unchanged; either button closes the dialog.
     */
    fun showPrivacyDialog(context: Context, isFirstPhone: Int) {
        val dialog = PrivacyDialog(
            context,
            R.string.privacy_dialog_button_disagree,
            object : PrivacyDialog.PrivacyListener {
                override fun onAgree(dialog: Dialog) {
                    checkPrivacyResp.value = CheckPrivacyResp(true, isFirstPhone)
                    StatisticsUtil.onEvent("LoginPrivacyAgreeBtnClick")
                    dialog.dismiss()
                }

                override fun onDisagree(dialog: Dialog) {
                    checkPrivacyResp.value = CheckPrivacyResp(false, isFirstPhone)
                    StatisticsUtil.onEvent("LoginPrivacyDisagreeBtnClick")
                    dialog.dismiss()
                }
            }
        )
        // The show event is logged from the listener, so it is recorded only when the dialog is
        // actually shown.
        dialog.setOnShowListener {
            StatisticsUtil.onEvent("LoginPrivacyDialogShow")
        }
        dialog.show()
    }

    companion object {
        private const val TAG = "LoginViewModel"
    }
}
