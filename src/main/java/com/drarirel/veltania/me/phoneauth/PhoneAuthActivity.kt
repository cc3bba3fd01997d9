/*
 * Binds a phone number to the current account, or replaces it, either through a one-key carrier
 * auth page or through a typed number plus an SMS code. onInitData picks the path. If the stored
 * user info already has a phone, only the manual form is shown. Otherwise initAuthHelper,
 * configureAuthPage and requestLoginToken run in that order, because the last two only reach
 * authHelper through safe calls. A token, or a typed number and code, goes to the view model's
 * doPhoneBinding. Its LiveData drive the screen: loading as the SMS result, authResult as success
 * with a reward dialog and LoginEvent, and error as an HTTP error status.
 */
package com.drarirel.veltania.me.phoneauth

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.activity.ActivityStackManager
import app.http.ApiUrls
import app.keyboard.JsonConverter
import app.keyboard.KeyboardUtils
import app.keyboard.ResourceUtils
import app.phoneauth.PhoneAuthViewModel
import app.ui.ext.showAndRegisterDialog
import app.ui.ext.showHttpErrorStatus
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.im.custom.IMNtfTalroZoTaskCompleteNotify
import com.drarirel.veltania.appbase.dialog.RewardTaskCompleteDialog
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.ActivityPhoneAuthBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import config.AppConfig
import text.StringUtils
import views.ViewUtils
import org.json.JSONException
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus
import watcher.SimpleTextWatcher
import event.LoginEvent
import event.RewardCloseEvent
import user.UserManager
import toast.ToastUtils
import statelayout.StateLayoutConfig

@Route(path = "/setting/phoneAuth")
class PhoneAuthActivity : BaseActivity() {

    companion object {
        private const val TAG = "PhoneAuthActivity"

        /**
         * The source is stored as an Int extra under "source". finishWithSuccess reads it back
         * with the same default of 1 and sends it inside LoginEvent.
         */
        fun start(act: Activity, source: Int = 1) {
            val intent = Intent(act, PhoneAuthActivity::class.java)
                .putExtra("source", source)
            act.startActivity(intent)
        }
    }

    /**
     * Stays null until initAuthHelper runs. In replace-phone mode it stays null, so every helper
     * call in this class does nothing there.
     */
    private var authHelper: PhoneNumberAuthHelper? = null
    private var spannableBuilder: SpannableStringBuilder? = null
    /**
     * Inflated without a parent. Its root becomes the content view through createAfConfigure, and
     * the same layout id is given to the auth page in configureAuthPage.
     */
    private val vb: ActivityPhoneAuthBinding by lazy {
        ActivityPhoneAuthBinding.inflate(LayoutInflater.from(this), null, false)
    }
    private val mViewModel: PhoneAuthViewModel by lazy {
        ViewModelProvider(this).get(PhoneAuthViewModel::class.java)
    }

    /**
     * Handles click events from the auth page by code string. Null or empty json leaves jsContent
     * null. Malformed json gives an empty object, so optBoolean reads false.
     */
    private fun onUiClick(code: String?, context: Context?, json: String?) {
        FMLog.info(TAG, "UIClick code=$code, json=$json")
        var jsContent: JSONObject? = null
        try {
            if (!TextUtils.isEmpty(json)) {
                jsContent = JSONObject(json!!)
            }
        } catch (ignore: JSONException) {
            jsContent = JSONObject()
        }
        when (code) {
            // 用户取消
            "700000" -> finish()
            // 切换到其它手机号
            "700001" -> {
                // Quitting the auth page and clearing its listener before revealing the manual
                // form keeps both from being shown at once.
                releaseAuthHelper()
                showInputPhoneLayout()
            }

            // 点击登录按钮时未勾选协议
            "700002" -> {
                // A missing payload and an explicit false both show the toast. Only isChecked true
                // stays silent.
                if (jsContent == null || !jsContent.optBoolean("isChecked")) {
                    ToastUtils.showToastRes(R.string.agreement_and_privacy_uncheck_tips)
                }
            }

            // 勾选框状态变化
            "700003" -> {
                // Mirrors the auth page checkbox onto the local one. A null payload unchecks it.
                vb.cbAgreementAndPrivacy.setChecked(jsContent?.optBoolean("isChecked") ?: false)
            }

            "700004" -> {}
        }
    }

    private fun toggleAgreement(view: View) {
        vb.cbAgreementAndPrivacy.setChecked(!vb.cbAgreementAndPrivacy.isChecked)
    }

    private fun closeActivity(view: View) {
        finish()
    }

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = vb.root).also {
        }
    }

    private fun showInputPhoneLayout() {
        ViewUtils.show(vb.layoutInputPhone)
    }

    private fun isPhoneNumberValid(): Boolean {
        // Checks only that exactly 11 characters remain after trimming, not that they are digits.
        // The length filter on etPhoneInput stops input beyond 11.
        return vb.etPhoneInput.text.toString().trim().length == 11
    }

    private fun showKeyboard() {
        KeyboardUtils.showKeyboard(this, vb.etPhoneInput)
    }

    /**
     * Counts whitespace as content, unlike refreshSubmitStateBlank. Both run on each edit, and
     * watchers run in the order they were added, so for both fields this one runs last and its
     * result is what remains.
     */
    private fun refreshSubmitState() {
        val phoneNumberInput = vb.etPhoneInput.text.toString()
        val codeInput = vb.etCodeInput.text.toString()
        vb.tvBtnVerify.isEnabled = StringUtils.isNotEmpty(phoneNumberInput) && StringUtils.isNotEmpty(codeInput)
    }

    private fun refreshSubmitStateBlank() {
        val phoneNumberInput = vb.etPhoneInput.text.toString()
        val codeInput = vb.etCodeInput.text.toString()
        vb.tvBtnVerify.isEnabled = !phoneNumberInput.isBlank() && !codeInput.isBlank()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun configureAuthPage() {
        // Clears any XML config registered earlier before adding this one.
        authHelper?.removeAuthRegisterXmlConfig()
        val abstractPnsViewDelegate = object : AbstractPnsViewDelegate() {
            override fun onViewCreated(view: View) {
                // The back button inside the auth page quits that page, clears its listener and
                // closes this activity.
                findViewById<View>(R.id.ivBtnBack).setOnClickListener {
                    releaseAuthHelper()
                    finish()
                }
            }
        }
        val authConfig = AuthRegisterXmlConfig.Builder()
            .setLayout(R.layout.activity_phone_auth, abstractPnsViewDelegate)
            .build()
        authHelper?.addAuthRegisterXmlConfig(authConfig)

        // Sensor portrait is used on every API level except exactly 26 (O), which gets
        // SCREEN_ORIENTATION_BEHIND.
        var screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
        }
        // setPrivacyState and setCheckboxHidden each appear twice in this chain. The later calls,
        // both with true, come after the earlier false ones.
        authHelper?.setAuthUIConfig(
            AuthUIConfig.Builder().setLogoHidden(true).setSloganHidden(true)
                .setSwitchAccHidden(false).setSwitchAccText("更换其它手机号").setSwitchAccTextColor(Color.parseColor("#E72A37"))
                .setSwitchAccTextSizeDp(14)
                .setAppPrivacyOne("《用户协议》", ApiUrls.getUserAgreementUrl())
                .setAppPrivacyTwo("《隐私政策》", ApiUrls.getPrivacyUrl())
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#333333"))
                .setPrivacyState(false).setCheckboxHidden(false).setPrivacyTextSizeDp(13)
                .setCheckedImgDrawable(getDrawable(R.drawable.icon_common_check))
                .setUncheckedImgDrawable(getDrawable(R.drawable.icon_common_uncheck))
                .setProtocolGravity(Gravity.START)
                .setPrivacyMargin(32).setNavHidden(true).setStatusBarColor(0)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(true).setNumberColor(Color.parseColor("#333333"))
                .setNumberSizeDp(31)
                .setNumFieldOffsetY(120)
                .setLogBtnOffsetY(180)
                .setSwitchOffsetY(250).setPrivacyOffsetY(300)
                .setLogBtnBackgroundDrawable(getDrawable(R.drawable.selector_common_button_bg_c26))
                .setLogBtnTextSizeDp(19).setLogBtnTextColor(Color.parseColor("#FFFFFF"))
                .setLogBtnHeight(52).setLogBtnText(ResourceUtils.getString(R.string.phone_auth_btn_verify))
                .setLogBtnMarginLeftAndRight(40).setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity").setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》")
                .setScreenOrientation(screenOrientation).setLogBtnToastHidden(true)
                .setCheckboxHidden(true).setPrivacyState(true).setWebNavColor(Color.parseColor("#f1f2f4"))
                .setWebNavTextColor(Color.parseColor("#f1f2f4"))
                .create()
        )
        authHelper?.setUIClickListener { code, context, json -> onUiClick(code, context, json) }
    }

    private fun requestLoginToken(timeout: Int) {
        // Called only from onInitData, with 5000.
        authHelper?.getLoginToken(this, timeout)
        FMLog.debug(TAG, "正在唤起授权页")
    }

    private fun initAuthHelper() {
        authHelper = PhoneNumberAuthHelper.getInstance(this, object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    FMLog.info(TAG, "onTokenSuccess code=${tokenRet.code}")
                    // Only "600000" moves on to binding. "600024" leaves the loading state as it
                    // is, and every other code hides it.
                    when (tokenRet.code) {
                        //获取token成功
                        "600000" -> {
                            showContent()
                            val token = tokenRet.token
                            // One-key binding sends empty phone and code with the token. The
                            // manual path in onLoginClick does the opposite.
                            mViewModel.doPhoneBinding("", "", token)
                        }

                        "600001" -> hideLoading()
                        "600024" -> {}
                        else -> hideLoading()
                    }
                } catch (ex: Exception) {
                    // A parse failure is handled like an unknown code: loading is hidden and the
                    // error is logged.
                    hideLoading()
                    FMLog.infoWithThrowable(TAG, "onTokenSuccess Exception", ex)
                }
                // Runs after every outcome, including a caught exception.
                authHelper?.hideLoginLoading()
            }

            // Every failure, "700000" included, ends with the manual form shown and the helper
            // released. The code only decides whether the extra debug line is logged.
            override fun onTokenFailed(s: String) {
                hideLoading()
                authHelper?.hideLoginLoading()
                try {
                    val ret = TokenRet.fromJson(s)
                    FMLog.info(TAG, "onTokenFailed: token=$s, code=${ret?.code}")
                    if ("700000" != ret?.code) {
                        FMLog.debug(TAG, "一键登录失败切换到其他登录方式")
                    }
                } catch (ex: Exception) {
                    FMLog.infoWithThrowable(TAG,"onTokenFailed Exception token=$s", ex)
                }
                showInputPhoneLayout()
                releaseAuthHelper()
            }
        })

        authHelper?.reporter?.setLoggerEnable(true)
        // Runs inside initAuthHelper, so the SDK info is set before configureAuthPage and
        // requestLoginToken use the helper.
        authHelper?.setAuthSDKInfo(AppConfig.secretToken)
    }

    override fun onInitData() {
        // Stays disabled until the phone watcher sees exactly 11 characters.
        vb.tvBtnGetVerificationCode.setEnabled(false)
        ViewUtils.hide(vb.layoutInputPhone)
        val userInfo = UserManager.getUserInfo()
        // An existing phone switches the screen into replace mode with its own texts and skips the
        // one-key helper entirely.
        if (StringUtils.isNotEmpty(userInfo?.phone)) {
            vb.tvTitle.text = "更换手机号"
            vb.tvTips.setText("请输入您需要绑定的新手机号")
            vb.tvBtnVerify.setText(R.string.phone_auth_confirm_replacement)
            showInputPhoneLayout()
        } else {
            showContent()
            initAuthHelper()
            configureAuthPage()
            requestLoginToken(5000)
        }
    }

    override fun onBackIntercept(systemBack: Boolean): Boolean {
        // Hides the keyboard before the base class decides how to handle back.
        KeyboardUtils.hideKeyboard(this,vb.etPhoneInput)
        return super.onBackIntercept(systemBack)
    }

    /**
     * authHelper is not set to null here, so later calls, such as the one in onDestroy, reach the
     * same helper again.
     */
    private fun releaseAuthHelper() {
        authHelper?.removeAuthRegisterXmlConfig()
        authHelper?.quitLoginPage()
        authHelper?.setAuthListener(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseAuthHelper()
        if (spannableBuilder != null) {
            spannableBuilder?.clearSpans()
            spannableBuilder = null
        }
    }

    override fun initListener() {
        // Tapping the wider range area flips the checkbox.
        vb.cbAgreementAndPrivacyRange.setOnClickListener(this::toggleAgreement)
        vb.ivBtnBack.setOnClickListener(this::closeActivity)
        vb.etPhoneInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitStateBlank()
            }
        })
        vb.etCodeInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitStateBlank()
            }
        })
        // Delayed 500 ms after the listeners are wired.
        vb.etPhoneInput.postDelayed(this::showKeyboard, 500)
        // Six characters at most for the SMS code, eleven for the phone.
        vb.etCodeInput.filters = arrayOf(InputFilter.LengthFilter(6))
        vb.etCodeInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitState()
            }
        })
        vb.etPhoneInput.filters =
            arrayOf(InputFilter.LengthFilter(11))
        vb.etPhoneInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitState()
                // Enabled only at exactly 11 characters, so a shorter number cannot request a
                // code.
                vb.tvBtnGetVerificationCode.isEnabled = s?.length == 11
            }
        })
        vb.tvBtnGetVerificationCode.setOnClickListener(this::requestSmsCode)
        vb.tvBtnVerify.setOnClickListener(this::onLoginClick)
        // The view model's loading value is handled as the outcome of the SMS request: true starts
        // the countdown, false re-enables the button.
        mViewModel.loading.observe(this) {
            onSmsCodeResult(it)
        }
        mViewModel.authResult.observe(this) {
            onLoginResult(it)
        }
        mViewModel.error.observe(this) {
            onLoginError(it)
        }
    }

    /**
     * Rejects a number that is not 11 characters or that equals the current user's phone. The
     * button is then disabled until onSmsCodeResult reports back.
     */
    private fun requestSmsCode(view: View) {
        if (!isPhoneNumberValid()) {
            ToastUtils.showToastRes(R.string.invalid_phone_number_input_tips)
            return
        }
        val phoneNumber = vb.etPhoneInput.text.toString().trim()
        val currentUserInfo = UserManager.getUserInfo()
        if (phoneNumber == currentUserInfo?.phone) {
            ToastUtils.showToastRes(R.string.phone_auth_same_phone_warn)
            return
        }

        vb.tvBtnGetVerificationCode.isEnabled = false
        showContent()
        // The 3 is passed through unchanged to the view model.
        mViewModel.requestSmsCode(phoneNumber, 3)
    }

    private fun onLoginClick(view: View) {
        KeyboardUtils.hideKeyboard(this,vb.etCodeInput)
        val phoneNumber = vb.etPhoneInput.text.toString().trim()
        val code = vb.etCodeInput.text.toString().trim()
        showContent()
        // No checks here beyond the button's enabled state. Empty token marks this as the
        // typed-number path.
        mViewModel.doPhoneBinding(phoneNumber, code, "")
    }

    private fun onSmsCodeResult(result: Boolean) {
        hideLoading()
        if (result) {
            ToastUtils.showToastRes(R.string.phone_login_get_sms_verification_success_tips)
            vb.tvBtnGetVerificationCode.isEnabled = false
            vb.tvBtnGetVerificationCode.startCountdown()
            vb.etCodeInput.requestFocus()
        } else {
            vb.tvBtnGetVerificationCode.isEnabled = true
        }
    }

    private fun onLoginResult(resp: PhoneAuthResp) {
        hideLoading()
        // The dialog is shown before finish, so it is attached to an activity from the stack
        // rather than to this one.
        showRewardDialog(resp)
        finishWithSuccess()

    }

    private fun finishWithSuccess() {
        // Falls back to 1 when the activity was opened without start.
        val source = intent.getIntExtra("source", 1)
        EventBus.getDefault().post(LoginEvent(source))
        releaseAuthHelper()
        finish()
        ToastUtils.showToast("手机号认证成功")
    }

    private fun onLoginError(rsp: HttpErrorRsp) {
        hideLoading()
        showHttpErrorStatus(rsp)
    }

    private fun showRewardDialog(resp: PhoneAuthResp) {
        // If rewardDetail cannot be turned into a notify object and the result is null, nothing is
        // shown and the flow still finishes normally.
        val rewardNotify = JsonConverter.fromJson(
            resp.rewardDetail,
            IMNtfTalroZoTaskCompleteNotify::class.java
        )
        if (rewardNotify == null) return
        // Passes -3 when isOneKey is set and -2 otherwise. If no activity comes back for that
        // index, no dialog is shown.
        val index = if (resp.isOneKey) -3 else -2
        ActivityStackManager.getActivityAt(index)?.let {
            val dialog = RewardTaskCompleteDialog(it,RewardDialogCloseAction())
            dialog.bindNotify(rewardNotify)
            dialog.showAndRegisterDialog()
        }
    }

    /**
     * A nested class without inner, so it keeps no reference to this activity after it finishes.
     * Closing the dialog posts RewardCloseEvent.
     */
    private class RewardDialogCloseAction : (() -> Unit) {
        override fun invoke() {
            postRewardClose()
        }

        private fun postRewardClose() {
            EventBus.getDefault().post(RewardCloseEvent())
        }
    }
}
