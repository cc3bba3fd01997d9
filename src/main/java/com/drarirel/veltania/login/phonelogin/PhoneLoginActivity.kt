/*
 * Phone-number login screen where the user types an 11-digit number, requests an SMS code, enters
 * up to six code characters and submits, or signs in through WeChat instead. Click handlers and
 * text watchers call the inherited viewModel, and its loadingData and privacyResult observers
 * drive the code-button countdown and resume a login that waited on the privacy dialog. The
 * privacy checkbox gates both login paths: when it is unchecked, showPrivacyDialog gets 1 for
 * WeChat or 2 for SMS, and privacyResult replays that action. WeChat auth events arrive over
 * EventBus between onInitData and onDestroy and go to viewModel.handleWechatResponse.
 */
package com.drarirel.veltania.login.phonelogin

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import appcontext.AppContextHolder
import app.call3.ExcludedActivity
import com.drarirel.veltania.appbase.service.ICommonApiService
import com.drarirel.veltania.login.LoginBaseActivity
import com.drarirel.veltania.login.R
import com.drarirel.veltania.login.databinding.ActivityPhoneLoginBinding
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import app.floatwindow.OverlaySkippable
import app.http.ApiUrls
import app.keyboard.KeyboardUtils
import app.chat.listener.ChatInputListener
import app.login.LoginTracker
import app.login.SmsCooldownManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import display.ScreenUtils
import statelayout.StateLayoutConfig
import text.StringUtils
import toast.ToastUtils
import watcher.SimpleTextWatcher
import wxauth.WechatAuthResponse

class PhoneLoginActivity : LoginBaseActivity(), ExcludedActivity, OverlaySkippable {

    private val binding by lazy { ActivityPhoneLoginBinding.inflate(LayoutInflater.from(this), null, false) }

    private var agreementText: SpannableStringBuilder? = null

    override val pageName: String = "phone_login"

    /**
     * Supplies the base class with the view it treats as the login button; here that is
     * layoutCustomService.
     */
    override fun getLoginButton(): View {
        return binding.layoutCustomService
    }

    /**
     * Wraps the whole inflated layout as the state layout's content with a transparent background.
     */
    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = binding.root).apply {
            backgroundColor = Color.TRANSPARENT
        }
    }

    companion object {
        fun start(act: Activity) {
            act.startActivity(Intent(act, PhoneLoginActivity::class.java))
        }
    }

    override fun onInitData() {
        // Presets the agreement checkbox from the caller's "key_agree" extra, so it starts
        // unchecked unless the caller passes true.
        val agree = intent.getBooleanExtra("key_agree", false)
        binding.cbAgreementAndPrivacy.setChecked(agree)
        // Shows the keyboard after a 500 ms delay, once the input field is laid out.
        binding.etPhoneNumInput.postDelayed({ KeyboardUtils.showKeyboard(this, binding.etPhoneNumInput) }, 500)
        AppContextHolder.prepare()
        // EventBus rejects a second registration of the same subscriber, so this must stay paired
        // with the single unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun initListener() {
        super.initListener()

        binding.ivBtnBack.setOnClickListener {
            KeyboardUtils.hideKeyboard(this, binding.etPhoneNumInput)
            finish()
        }
        // Routes the text back control through the icon's handler so the keyboard is hidden on
        // both.
        binding.root.findViewById<View>(R.id.tvBack).setOnClickListener { binding.ivBtnBack.performClick() }
        // Persists the agreement choice on every toggle, including toggles made in code by the
        // range click and privacyResult.
        binding.cbAgreementAndPrivacy.setOnCheckedChangeListener { _, isChecked ->
            SmsCooldownManager.savePrivacyAgreed(isChecked)
        }

        // Makes the wider range view a touch target that flips the checkbox.
        binding.cbAgreementAndPrivacyRange.setOnClickListener(View.OnClickListener {
            binding.cbAgreementAndPrivacy.isChecked = !binding.cbAgreementAndPrivacy.isChecked
        })

        binding.tvBtnGetVerificationCode.setOnClickListener(View.OnClickListener {
            FMLog.info("PhoneLoginActivity", "tvBtnGetVerificationCode")
            // Valid means exactly 11 characters after trimming, so a 10-character entry shows the
            // invalid-number toast.
            if (!isPhoneNumberValid()) {
                ToastUtils.showToastRes(R.string.invalid_phone_number_input_tips)
                return@OnClickListener
            }

            // Disabled before the request so repeated taps cannot send duplicates; loadingData
            // re-enables it only on failure.
            binding.tvBtnGetVerificationCode.isEnabled = false

            showLoading()
            viewModel.sendVerificationCode(binding.etPhoneNumInput.text.toString().trim(), 1)
        })

        binding.ivWechatIcon.setOnClickListener(View.OnClickListener {
            FMLog.info("PhoneLoginActivity", "ivWechatIcon")
            if (!binding.cbAgreementAndPrivacy.isChecked) {
                viewModel.showPrivacyDialog(this, 1)
                return@OnClickListener
            }
            LoginTracker.reportPhoneWxLoginBtnClick()
            showLoading()
            viewModel.startWechatLogin(this, wechatCallback)
        })
        binding.root.findViewById<View>(R.id.tvWechat).setOnClickListener { binding.ivWechatIcon.performClick() }

        // The filter caps input at 11 characters, and the watcher below enables the code button
        // only at exactly 11.
        binding.etPhoneNumInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        binding.etPhoneNumInput.addTextChangedListener(object : SimpleTextWatcher() {

            override fun afterTextChanged(s: Editable?) {
                binding.tvBtnGetVerificationCode.isEnabled =
                    s != null && s.length == 11
                updateLoginButtonState()
            }

        })
        // Caps the code at 6 characters; the login button does not wait for all 6, only for
        // non-empty text.
        binding.etVerificationCodeInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        binding.etVerificationCodeInput.addTextChangedListener(object : SimpleTextWatcher() {

            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }
        })

        binding.tvBtnLogin.setOnClickListener(View.OnClickListener {
            FMLog.info("PhoneLoginActivity", "tvBtnLogin")
            KeyboardUtils.hideKeyboard(this, binding.etVerificationCodeInput)
            if (!binding.cbAgreementAndPrivacy.isChecked) {
                viewModel.showPrivacyDialog(this, 2)
                return@OnClickListener
            }
            LoginTracker.reportPhoneLoginSubmitClick()
            val phoneNumber = binding.etPhoneNumInput.text.toString().trim()
            val verificationCode = binding.etVerificationCodeInput.text.toString().trim()
            showLoading()
            viewModel.doSmsLogin(phoneNumber, verificationCode)
        })

        // Each loadingData result ends the loading state. True keeps the code button disabled and
        // starts its countdown, while false re-enables it for a retry.
        viewModel.loadingData.observe(this, { result ->
            hideLoading()
            if (result) {
                ToastUtils.showToastRes(R.string.phone_login_get_sms_verification_success_tips)
                binding.tvBtnGetVerificationCode.isEnabled = false
                binding.tvBtnGetVerificationCode.startCountdown()
                binding.etVerificationCodeInput.requestFocus()
            } else {
                binding.tvBtnGetVerificationCode.isEnabled = true
            }
        })

        // Only a checked result acts. It ticks the box, which also persists it, and then repeats
        // the action matching the loginType passed to showPrivacyDialog.
        viewModel.privacyResult.observe(this, {
            if (it.isCheck) {
                binding.cbAgreementAndPrivacy.isChecked = true
                // Continue the login action that was waiting for the privacy agreement
                when (it.loginType) {
                    // Type 1 comes from the WeChat icon and type 2 from the SMS login button.
                    1 -> {
                        showLoading()
                        LoginTracker.reportPhoneWxLoginBtnClick()
                        viewModel.startWechatLogin(this, wechatCallback)
                    }
                    2 -> {
                        LoginTracker.reportPhoneLoginSubmitClick()
                        val phoneNumber = binding.etPhoneNumInput.text.toString().trim()
                        val verificationCode = binding.etVerificationCodeInput.text.toString().trim()
                        showLoading()
                        viewModel.doSmsLogin(phoneNumber, verificationCode)
                    }
                }
            }
        })
    }

    /**
     * Reports the page view, builds the agreement links and pushes the title below the status bar
     * by its measured height.
     */
    override fun onPrepare2(savedInstanceState: Bundle?) {
        LoginTracker.reportPhoneLoginPageShow()

        setupAgreementText()

        val params = binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams
        val statusBarHeight = ScreenUtils.getStatusBarHeight(this)
        params.topMargin = statusBarHeight
    }

    /**
     * Hides the keyboard before the base class decides whether to consume the back press.
     */
    override fun onBackIntercept(intercept: Boolean): Boolean {
        KeyboardUtils.hideKeyboard(this, binding.etPhoneNumInput)
        return super.onBackIntercept(intercept)
    }

    /**
     * The two lambdas open the user agreement and privacy URLs, hiding the keyboard first. The
     * built text is kept in a field so onDestroy can clear its spans.
     */
    private fun setupAgreementText() {
        val tvAgreement = binding.tvUserAgreementPrivacy
        agreementText = buildAgreementText("#E72A37", {
            KeyboardUtils.hideKeyboard(this, binding.etPhoneNumInput)
            Axis.getService(ICommonApiService::class.java)?.openUrl(this, url = ApiUrls.getUserAgreementUrl())
        }, {
            KeyboardUtils.hideKeyboard(this, binding.etPhoneNumInput)
            Axis.getService(ICommonApiService::class.java)?.openUrl(this, url = ApiUrls.getPrivacyUrl())
        })
        // A transparent highlight stops the tapped link from flashing a background, and
        // LinkMovementMethod lets clickable spans receive taps at all.
        tvAgreement.setHighlightColor(Color.TRANSPARENT)
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        tvAgreement.text = agreementText
    }

    private fun isPhoneNumberValid(): Boolean {
        return binding.etPhoneNumInput.text.toString().trim().length == 11
    }

    /**
     * Sets the cooldown manager's flag for the page's lifetime; onDestroy resets it to false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SmsCooldownManager.setFlag(true)
    }

    /**
     * Drops the span lambdas, the displayed text and the header drawable, all of which hold
     * references back to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        SmsCooldownManager.setFlag(false)
        agreementText?.clearSpans()
        agreementText = null
        binding.tvUserAgreementPrivacy.text = ""

        binding.ivTopBg.setImageDrawable(null)
    }

    /**
     * Checks only that both fields are non-empty, so a one-character number plus a one-character
     * code already enables login.
     */
    private fun updateLoginButtonState() {
        val etPhoneNum = binding.etPhoneNumInput.text.toString()
        val etVerificationCode = binding.etVerificationCodeInput.text.toString()
        binding.tvBtnLogin.isEnabled = StringUtils.isNotEmpty(etPhoneNum) && StringUtils.isNotEmpty(etVerificationCode)
    }

    /**
     * onTextChanged is the failure path that toasts and reports the message, and onClear reports
     * success. onSubmit forwards the WeChat auth code to server login and leaves the loading state
     * up until one of the other two ends it.
     */
    private val wechatCallback: ChatInputListener = object : ChatInputListener {
        override fun onTextChanged(message: String?) {
            hideLoading()
            ToastUtils.showToast(message)
            LoginTracker.reportLoginFailure("wechat", message ?: "", true)
        }

        override fun onClear() {
            hideLoading()
            LoginTracker.reportLoginSuccess("wechat", true)
        }

        override fun onSubmit(code: String) {
            viewModel.doServerWxLogin(code)
        }
    }

    /**
     * MAIN thread mode delivers the auth response on the UI thread, so the view model and views
     * can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatLoginResp(event: WechatAuthResponse) {
        FMLog.debug("PhoneLoginActivity", "wechatLoginResp errCode: ${event.getResp()?.errCode}; code: ${event.getResp()?.code}")
        viewModel.handleWechatResponse(event)
    }
}
