/*
 * Login screen that offers carrier one-tap login through PhoneNumberAuthHelper, WeChat login, and
 * a route to PhoneLoginActivity, with a customer-service link. onInitData activates the app, may
 * show the kick-off dialog, builds the token listener and then the auth helper, configures the
 * one-tap page and asks for a login token. Token results lead to viewModel.doQuickLogin or to
 * phone login. The WeChat paths all go through viewModel.startWechatLogin with wechatCallback. The
 * agreement checkbox gates WeChat login, is mirrored from the one-tap page's own checkbox and is
 * saved through SmsCooldownManager. EventBus delivers OAID and WeChat responses between onCreate
 * and onDestroy, and onQuickLoginFallback closes the one-tap page after a token failure or on
 * destroy.
 */
package com.drarirel.veltania.login

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import com.drarirel.veltania.appbase.biz.customerservice.CustomerServiceManager
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.appbase.service.ICommonApiService
import com.drarirel.veltania.login.databinding.ActivityLoginBinding
import com.drarirel.veltania.login.phonelogin.PhoneLoginActivity
import com.drarirel.veltania.me.api.IMeApiService
import com.dorrolia.baseui.widget.FMTextView
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import app.activity.ActivityStackManager
import app.call3.ExcludedActivity
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.http.ApiUrls
import app.http.HostConfig
import app.floatwindow.FloatWindowManager
import app.floatwindow.OverlaySkippable
import app.login.CheckPrivacyResp
import app.login.LoginTracker
import app.login.SmsCooldownManager
import event.OaidEvent
import app.chat.listener.ChatInputListener
import config.AppConfig
import authsdk.AuthSdkConfig
import wxauth.WechatAuthResponse
import views.ViewUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import statistics.StatisticsUtil
import appcontext.AppContextHolder
import toast.ToastUtils
import statelayout.StateLayoutConfig
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class LoginActivity : LoginBaseActivity(), ExcludedActivity, OverlaySkippable {

    /**
     * Built in initTokenListener and handed to PhoneNumberAuthHelper.getInstance, so it must exist
     * before initPhoneAuth runs.
     */
    private var tokenListener: TokenResultListener? = null
    /**
     * Every use is a safe call, so auth calls made before initialisation or after a null instance
     * do nothing.
     */
    private var authHelper: PhoneNumberAuthHelper? = null

    /**
     * Kept as a field so onDestroy can clear its spans, whose click lambdas hold this activity.
     */
    private var agreementText: SpannableStringBuilder? = null

    /**
     * Inflated without a parent; createAfConfigure hands the root to the state layout as its
     * content.
     */
    private val viewBinding: ActivityLoginBinding by lazy {
        ActivityLoginBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override val pageName: String = "login"

    /**
     * The base class is given the customer-service text view as its login button.
     */
    override fun getLoginButton(): View = viewBinding.tvCustomService

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = this.viewBinding.root).apply {
            setTitleVisible(false)
            statusBarColor = android.R.color.transparent
            backgroundColor = Color.TRANSPARENT
            fitsSystemWindows = false
        }
    }

    /**
     * Order matters: the token listener is built before initPhoneAuth because the auth helper
     * receives it at creation.
     */
    override fun onInitData() {
        // 先激活App
        viewModel.activateApp()

        // 监听踢下线
        if (intent.getBooleanExtra("key_kick", false)) {
            showKickOtherDialog()
        }

        initTokenListener()
        initPhoneAuth()

        // The initial checkbox state is the saved agreement; later toggles are saved through
        // onAgreementChecked.
        viewBinding.cbAgreementAndPrivacy.isChecked = SmsCooldownManager.isPrivacyAgreed()
    }

    private fun onDevClick(view: View){
        Axis.getService(IMeApiService::class.java)?.toDev(this)
    }

    private fun onPhoneLoginClick(view: View) {
        FMLog.info("LoginActivity", "PhoneLoginClick")
        // First-time users send an extra first-login event in addition to the general one below.
        if (AppContextHolder.isFirstLogin()) {
            StatisticsUtil.onEvent("FirstLoginWXPhoneLoginBtnClick")
        }
        StatisticsUtil.onEvent("LoginWXPhoneLoginBtnClick")

        PhoneLoginActivity.start(this)
    }

    /**
     * Runs on every change of the checkbox, including the programmatic ones in
     * onLoginStateChanged, the 700003 callback and the 600001 branch, so each of those changes is
     * saved too.
     */
    private fun onAgreementChecked(button: CompoundButton, isChecked: Boolean) {
        SmsCooldownManager.savePrivacyAgreed(isChecked)
    }

    /**
     * Tapping the row flips the checkbox, which then saves the new state through
     * onAgreementChecked.
     */
    private fun onAgreementRowClick(view: View) {
        viewBinding.cbAgreementAndPrivacy.isChecked = !viewBinding.cbAgreementAndPrivacy.isChecked
    }

    private fun onWxLoginClick(view: View) {
        FMLog.info("LoginActivity", "WxLoginClick")
        // With the box unchecked, the privacy dialog opens with loginType 1. Its answer comes back
        // through privacyResult to onLoginStateChanged, which resumes WeChat login for that type.
        if (!viewBinding.cbAgreementAndPrivacy.isChecked) {
            viewModel.showPrivacyDialog(this, 1)
            return
        }
        if (AppContextHolder.isFirstLogin()) {
            StatisticsUtil.onEvent("FirstLoginWXLoginBtnClick")
        }
        StatisticsUtil.onEvent("LoginWXLoginBtnClick")

        showContent()
        viewModel.startWechatLogin(this, wechatCallback)
    }

    private fun onCustomerServiceClick(view: View) {
        CustomerServiceManager.openCustomerService(
            this,
            UserInfo(0)
        )
    }

    /**
     * Nothing happens unless the user agreed. loginType 1 continues the WeChat login that
     * onWxLoginClick stopped, and any other type only ticks the box.
     */
    private fun onLoginStateChanged(result: CheckPrivacyResp) {
        if (result.isCheck) {
            viewBinding.cbAgreementAndPrivacy.isChecked = true
            if (result.loginType == 1) {
                showContent()
                LoginTracker.reportWxLoginBtnClick()
                viewModel.startWechatLogin(this, wechatCallback)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // The dev button is shown only in debug builds, and onPrepare2 labels it with the current
        // host environment name.
        this.viewBinding.tvDevBtn.let {
            ViewUtils.setVisible(it, AppContextHolder.isDebug())
            it.setOnClickListener(::onDevClick)
        }
        this.viewBinding.cbAgreementAndPrivacy.setOnCheckedChangeListener(::onAgreementChecked)
        this.viewBinding.cbAgreementAndPrivacyRange.setOnClickListener(::onAgreementRowClick)
        this.viewBinding.tvPhoneLogin.setOnClickListener {
            onPhoneLoginClick(it)
        }
        this.viewBinding.layoutBtnWxLogin.setOnClickListener {
            onWxLoginClick(it)
        }
        // The observer is tied to this activity's lifecycle, so privacy results arrive only while
        // it is active.
        this.viewModel.privacyResult.observe(this) {
            onLoginStateChanged(it)
        }
    }

    override fun onPrepare2(bundle: Bundle?) {
        LoginTracker.reportWxPageShow()
        setupAgreementText()

        this.viewBinding.tvDevBtn.text = HostConfig.getEnvName()
        ViewUtils.setVisible(viewBinding.svgaImg, AppConfig.getVersionCode() == 1)
    }

    /**
     * The page must be configured before requestLoginToken asks for a token, because the token
     * request can bring the page up; its results arrive in tokenListener.
     */
    private fun initPhoneAuth() {
        authHelper = PhoneNumberAuthHelper.getInstance(applicationContext, tokenListener)
        authHelper?.checkEnvAvailable(2)
        configureAuthPage()
        requestLoginToken(5000)
    }

    /**
     * Makes the agreement and privacy spans open their URLs in an H5 page through
     * ICommonApiService. The service may be absent, in which case a tap does nothing.
     */
    private fun setupAgreementText() {
        agreementText = buildAgreementText(
            highlightColor = "#FFFFFF",
            agreementClick = {
                Axis.getService(ICommonApiService::class.java)
                    ?.openH5Activity(this, urlString = ApiUrls.getUserAgreementUrl())
            },
            privacyClick = {
                Axis.getService(ICommonApiService::class.java)
                    ?.openH5Activity(this, urlString = ApiUrls.getPrivacyUrl())
            }
        ).also {
            viewBinding.tvUserAgreementPrivacy.apply {
                // LinkMovementMethod is what makes clickable spans in a TextView respond to taps;
                // the transparent highlight hides the pressed-link background.
                highlightColor = Color.TRANSPARENT
                movementMethod = LinkMovementMethod.getInstance()
                text = it
            }
        }
    }

    /**
     * Removes any earlier custom XML config first, so that a repeated call registers only the
     * current one.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun configureAuthPage() {
        //清理之前设置的自定义授权登录页面
        authHelper?.removeAuthRegisterXmlConfig()
        // Only API 26 (Android 8.0) gets SCREEN_ORIENTATION_BEHIND, which follows the activity
        // underneath; every other release gets portrait that follows the sensor.
        val screenOrientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_BEHIND
            else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        //控件的点击事件回调
        // 控件点击事件回调
        val config = AuthRegisterXmlConfig.Builder()
            .setLayout(R.layout.quick_login_view, object : AbstractPnsViewDelegate() {
                // The WeChat icon on the one-tap page checks this activity's checkbox, not the
                // page's own checkbox. The 700003 callback keeps the two in step.
                override fun onViewCreated(view: View) {
                    val tv: View? = findViewById(R.id.ivWechatIcon)
                    tv?.setOnClickListener {
                        if (!viewBinding.cbAgreementAndPrivacy.isChecked) {
                            ToastUtils.showToast(getString(R.string.agreement_and_privacy_uncheck_tips))
                            return@setOnClickListener
                        }
                        showContent()
                        LoginTracker.reportQuickLoginWxBtnClick()
                        viewModel.startWechatLogin(view.context, wechatCallback)
                    }
                    // The text label forwards to the icon through performClick, so both pass
                    // through the same agreement check. If the icon is missing, the label does
                    // nothing.
                    findViewById(R.id.tvWechatLogin)?.setOnClickListener { tv?.performClick() }
                }
            }).build()
        //添加自定义控件
        authHelper?.addAuthRegisterXmlConfig(config)

        // setPrivacyState(false) makes the one-tap page's own agreement box start unchecked,
        // whatever agreement was saved.
        authHelper?.run {
            val uiConfig = AuthUIConfig.Builder()
                .setLogoHidden(true)
                .setLogoImgDrawable(getDrawable(R.drawable.login_logo))
                .setSloganHidden(true)
                .setSwitchAccHidden(false)
                .setSwitchAccText("其它手机号登录")
                .setSwitchAccTextColor(Color.parseColor("#FFFFFF"))
                .setSwitchAccTextSizeDp(14)
                .setAppPrivacyOne("《用户协议》", ApiUrls.getUserAgreementUrl())
                .setAppPrivacyTwo("《隐私政策》", ApiUrls.getPrivacyUrl())
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#FFFFFF"))
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setPrivacyTextSizeDp(13)
                .setCheckedImgDrawable(getDrawable(R.drawable.icon_common_check))
                .setUncheckedImgDrawable(getDrawable(R.drawable.icon_common_uncheck))
                .setProtocolGravity(Gravity.START)
                .setPrivacyMargin(32)
                .setNavHidden(true)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(true)
                .setNumberColor(Color.parseColor("#FFFFFF"))
                .setNumberSizeDp(31)
                .setNumFieldOffsetY_B(300)
                .setLogBtnOffsetY_B(237)
                .setSwitchOffsetY_B(200)
                .setLogBtnBackgroundDrawable(getDrawable(R.drawable.shape_common_red_button_bg_26_cor))
                .setLogBtnTextSizeDp(19)
                .setLogBtnTextColor(Color.parseColor("#FFFFFF"))
                .setLogBtnHeight(52)
                .setLogBtnMarginLeftAndRight(40)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setScreenOrientation(screenOrientation)
                .setLogBtnToastHidden(true)
                .setWebNavColor(Color.parseColor("#f1f2f4"))
                .setWebNavTextColor(Color.parseColor("#f1f2f4"))
                .create()
            setAuthUIConfig(uiConfig)
        }
        // jo is a JSON string. Empty input gives null and malformed input gives an empty
        // JSONObject, so the branches that read isChecked, name or url rely on jo being non-empty.
        authHelper?.setUIClickListener { code, context, jo ->
            val jsonObj = try {
                if (!TextUtils.isEmpty(jo)) JSONObject(jo) else null
            } catch (e: JSONException) {
                JSONObject()
            }
            // 700000 closes this screen, 700001 opens phone login, and 700002 to 700004 read
            // fields from the click payload.
            when (code) {
                "700000" -> {
                    FMLog.debug("LoginActivity", "点击了授权页默认返回按钮")
                    finish()
                }
                "700001" -> {
                    FMLog.debug("LoginActivity", "点击了授权页默认切换其他登录方式")
                    LoginTracker.reportPhoneLoginBtnClick()
                    PhoneLoginActivity.start(this@LoginActivity)
                }
                "700002" -> {
                    // When isChecked is missing, optBoolean returns false, so a payload without it
                    // shows the uncheck tip.
                    if (!jsonObj!!.optBoolean("isChecked")) {
                        AuthUIConfig.Builder().setPrivacyState(true)
                        ToastUtils.showToast(getString(R.string.agreement_and_privacy_uncheck_tips))
                    } else {
                        LoginTracker.reportQuickLoginBtnClick()
                    }
                }
                "700003" -> {
                    // Copies the one-tap page's checkbox into cbAgreementAndPrivacy, which also
                    // saves it through onAgreementChecked.
                    viewBinding.cbAgreementAndPrivacy.isChecked = jsonObj!!.optBoolean("isChecked")
                }
                "700004" -> {
                    FMLog.debug("LoginActivity", "点击协议，name: ${jsonObj!!.optString("name")}, url: ${jsonObj.optString("url")}")
                }
            }
        }

    }

    /**
     * initPhoneAuth passes 5000 as the SDK timeout. The outcome arrives asynchronously in
     * onTokenSuccess or onTokenFailed.
     */
    private fun requestLoginToken(timeout: Int) {
        authHelper?.getLoginToken(this, timeout)
        FMLog.debug("LoginActivity", "正在唤起授权页")
    }

    private fun initTokenListener() {
        tokenListener = object : TokenResultListener {

            // Every failure ends in onQuickLoginFallback. Codes 700000 and 700001 only skip the
            // fallback log line, and a parse exception is logged before the fallback still runs.
            override fun onTokenFailed(token: String) {
                hideLoading()
                authHelper?.hideLoginLoading()
                try {
                    val ret = TokenRet.fromJson(token)
                    FMLog.info("LoginActivity", "onTokenFailed: token=$token, code=${ret?.code}")
                    // ret may be null here, so the safe calls give a null code, which differs from
                    // both values and logs the fallback message.
                    if (ret?.code != "700000" && ret?.code != "700001") {
                        FMLog.debug("LoginActivity", "一键登录失败切换到其他登录方式")
                    }
                } catch (e: Exception) {
                    FMLog.infoWithThrowable("LoginActivity", "onTokenFailed Exception token=$token", e)
                }
                onQuickLoginFallback()
            }

            // Example: code 600000 carries ret.token into doQuickLogin. 600001 unchecks the box,
            // which saves false, and hides loading. 600024 does nothing. Any other code opens
            // PhoneLoginActivity.
            override fun onTokenSuccess(token: String) {
                try {
                    val ret = TokenRet.fromJson(token)
                    FMLog.info("LoginActivity", "onTokenSuccess code=${ret.code}")
                    when (ret.code) {
                        "600000" -> {
                            showContent()
                            viewModel.doQuickLogin(ret.token)
                        }
                        "600001" -> {
                            viewBinding.cbAgreementAndPrivacy.isChecked = false
                            hideLoading()
                            LoginTracker.reportQuickLoginPageShow()
                        }
                        "600024" -> {
                        }
                        else -> {
                            hideLoading()
                            PhoneLoginActivity.start(this@LoginActivity)
                        }
                    }
                } catch (e: Exception) {
                    hideLoading()
                    FMLog.infoWithThrowable("LoginActivity", "onTokenSuccess Exception", e)
                }
                // Runs after every branch, including the exception path, so the SDK's own loading
                // indicator is always cleared.
                authHelper?.hideLoginLoading()
            }
        }
        // Created here with the activity context; initPhoneAuth then calls getInstance again with
        // the application context and the same listener.
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener)
        // Turns on the SDK reporter's logging; the reporter may be null, so the call is guarded.
        authHelper?.reporter?.setLoggerEnable(true)
        authHelper?.setAuthSDKInfo(AuthSdkConfig.getSecretToken())
    }

    /**
     * Looks the view up each time because tvQuickCustomService exists only while the one-tap
     * layout is shown. When it is absent, both calls do nothing.
     */
    override fun dismissLoading() {
        super.dismissLoading()
        findViewById<FMTextView>(R.id.tvQuickCustomService)?.let { ViewUtils.show(it) }
        findViewById<FMTextView>(R.id.tvQuickCustomService)?.setOnClickListener {
            onCustomerServiceClick(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FMLog.info("LoginActivity", "onCreate")

        // Customer service is set up before any screen can call openCustomerService.
        CustomerServiceManager.lazyInit()

        // 监听OAID
        EventBus.getDefault().register(this)
        // 需要结束所有页面
        ActivityStackManager.finishAllExcept(LoginActivity::class.java.name)

        FloatWindowManager.removeAll()
    }

    /**
     * Unregisters from EventBus, closes the one-tap page and detaches its listener, then drops the
     * agreement spans.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        onQuickLoginFallback()
        agreementText?.clearSpans()
        agreementText = null
    }

    // 获取OAID后激活App
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getOaidSuccessEvent(event: OaidEvent) {
        FMLog.debug("LoginActivity", "getOaidSuccessEvent=${event.oaid}")
        viewModel.activateApp()
    }

    /**
     * Uses the top activity rather than this one and shows nothing when the stack has no top
     * activity.
     */
    private fun showKickOtherDialog() {
        val activity = ActivityStackManager.getTopActivity()
        if (activity != null) {
            val config = CommonDialogConfig(
                null, R.string.im_account_kick_other,
                null, R.string.im_account_kick_other_content, false,
                null, 0, null, null, R.string.im_account_kick_other_know,
                false, false, 0, 0, 0, 32245, null
            )
            CommonDialog(activity, config, DismissDialogListener(), "KickOtherDialog").show()
        }
    }

    /**
     * Reuses ChatInputListener as the WeChat login callback: onClear reports success,
     * onTextChanged shows and reports a failure message, and onSubmit passes its text to
     * viewModel.doServerWxLogin.
     */
    private val wechatCallback = object : ChatInputListener {

        override fun onClear() {
            hideLoading()
            LoginTracker.reportLoginSuccess("wechat", false)
        }

        override fun onTextChanged(message: String?) {
            hideLoading()
            ToastUtils.showToast(message)
            // A null message is reported as an empty string so the tracker always receives a
            // value.
            LoginTracker.reportLoginFailure("wechat", message ?: "", false)
        }

        override fun onSubmit(text: String) {
            viewModel.doServerWxLogin(text)
        }
    }

    /**
     * Delivered on the main thread. authResp may be null, in which case errCode logs as null
     * before the whole response goes to the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatLoginResp(resp: WechatAuthResponse) {
        if (SmsCooldownManager.getFlag()) return
        val baseResp = resp.authResp
        FMLog.debug("LoginActivity", "wechatLoginResp errCode: ${baseResp?.errCode}")
        viewModel.handleWechatResponse(resp = resp)
    }

    /**
     * Removes the custom XML view, closes the one-tap page and clears the auth listener. It is
     * called from onTokenFailed and onDestroy and does nothing while authHelper is null.
     */
    override fun onQuickLoginFallback() {
        authHelper?.let {
            it.removeAuthRegisterXmlConfig()
            it.quitLoginPage()
            it.setAuthListener(null)
        }
    }

    companion object
}
