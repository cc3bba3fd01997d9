/*
 * Shared base for login screens. It takes the login button from the subclass, watches
 * LoginViewModel's loginResult and sends each result down a success path or a failure path chosen
 * by the error code. The success path saves the user, opens the main screen and posts
 * LoginEvent(1). When the ViewModel signals that a login request has started, a dismiss runnable
 * is scheduled for 3 s later; it is cancelled when a LoginEvent of type 1 arrives and in
 * onDestroy. Subclasses can override onQuickLoginFallback, handleLoginSuccess and dismissLoading,
 * and can use buildAgreementText to build the agreement line with two clickable ranges.
 */
package com.drarirel.veltania.login

import android.app.Dialog
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import animation.dismissTranslationsAnim
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.customerservice.CustomerServiceManager
import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.appbase.service.ICommonApiService
import com.drarirel.veltania.login.fillin.FillInInfoActivity
import com.drarirel.veltania.login.phonelogin.PhoneLoginActivity
import com.drarirel.veltania.me.api.IMeApiService
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.FMTaskExecutor
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.ui.ext.showHttpErrorStatus
import event.LoginEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.keyboard.ResourceUtils
import app.response.CommonResponse3
import user.UserManager

abstract class LoginBaseActivity : BaseActivity() {
    /**
     * Called when listeners are set up and again in dismissLoading, so it should return the button
     * already in the layout each time.
     */
    abstract fun getLoginButton(): View
    /**
     * Scoped to this activity through ViewModelProvider, so it outlives configuration changes;
     * lazy, so it is created on first use in initListener.
     */
    val viewModel by lazy {
        ViewModelProvider(this)
            .get(LoginViewModel::class.java)
    }

    // Posted 3 s after a login request starts, cancelled once login succeeds
    private val dismissRunnable: Runnable = Runnable {
        dismissLoading()
    }

    override fun initListener() {
        getLoginButton().setOnClickListener {
            CustomerServiceManager.openCustomerService(this@LoginBaseActivity, UserInfo(0))
        }

        // hideLoading runs before the branch, so loading UI is cleared for both outcomes; when
        // isError is set, data3 holds the HttpErrorRsp.
        viewModel.loginResult.observe(this) { result ->
            hideLoading()
            if (result.isError) {
                handleLoginResult(result)
            } else {
                handleLoginSuccess(result)
            }
        }

        // The emitted Boolean is ignored; only the signal that a new login request started
        // matters.
        viewModel.dismissLoadingData.observe(this) {
            FMTaskExecutor.getInstance().postDelayed(dismissRunnable, 3000)
        }

    }

    /**
     * Picks one of three failure routes. Code 10001 shows the failed dialog with the server
     * message and any userInfo in data2. Code 403, or any error while pageName is phone_login,
     * shows an inline tip. Any other error, including a null data3, opens PhoneLoginActivity. Only
     * the tip route sets checkStatus. Example: a quick login rejected with 403 shows the tip and
     * then calls onQuickLoginFallback, while a quick login failing with 500 outside phone_login
     * only opens the phone login screen.
     */
    private fun handleLoginResult(it: CommonResponse3<String, ServerLoginResp, HttpErrorRsp>) {
        var checkStatus: Boolean
        if (it.data3?.code == 10001) {
            checkStatus = false
            val message = it.data3?.message ?: "登录失败，请稍后重试"
            showLoginFailedDialog(message, it.data2?.userInfo)
        } else if (it.data3?.code == 403 || pageName == "phone_login") {
            showHttpErrorStatus(it.data3, R.string.phone_login_failed_tips)
            checkStatus = true
        } else {
            PhoneLoginActivity.start(this)
            checkStatus = false
        }

        // data1 is the loginType string given to serverLogin, so this matches only results started
        // by doQuickLogin.
        if (it.data1 == "quick" && checkStatus) {
            onQuickLoginFallback()
        }
    }

    /**
     * Empty hook for subclasses that must react when a quick login failed on the inline tip route.
     */
    open protected fun onQuickLoginFallback() {
    }

    /**
     * When hadInfo is 1, the login info is saved before navigating to main, and LoginEvent(1)
     * reaches loginSuccess so this screen's cancel-and-finish also runs. Any other value,
     * including null, opens FillInInfoActivity instead. data2 is dereferenced with !!, so a
     * success result must carry a ServerLoginResp.
     */
    open protected fun handleLoginSuccess(result: CommonResponse3<String, ServerLoginResp, HttpErrorRsp>) {
        if (result.data2?.hadInfo == 1) {
            UserManager.saveLoginInfo(result.data2!!)
            Axis.getService(ICommonApiService::class.java)?.toMain(this)
            EventBus.getDefault().post(LoginEvent(1))
            finish()
        } else {
            FillInInfoActivity.start(this, result.data2!!)
        }
    }

    /**
     * The default only stops the login button's animation; overriders can call super to keep that.
     */
    open protected fun dismissLoading() {
        getLoginButton().dismissTranslationsAnim()
    }

    /**
     * An empty errMsg falls back to the generic failure tip. The positive button opens customer
     * service with the userInfo from the failed response, or with UserInfo(0) when none came back;
     * the negative button only closes the dialog.
     */
    private fun showLoginFailedDialog(errMsg: String, userInfo: UserInfo?) {
        val title = ResourceUtils.getString(com.drarirel.veltania.login.R.string.login_failed_dialog_title)
        val msg = errMsg.ifEmpty {
            ResourceUtils.getString(com.drarirel.veltania.login.R.string.phone_login_failed_tips)
        }
        val config = CommonDialogConfig(
            title, 0,
            msg, 0, false,
            ResourceUtils.getString(com.drarirel.veltania.login.R.string.login_failed_dialog_positive_btn), 0,
            ResourceUtils.getString(com.drarirel.veltania.login.R.string.login_failed_dialog_negative_btn),
            null, 0, false, false, 0, 0, 0, 32602, null
        )
        CommonDialog(this, config, object : CommonDialog.CommonListener {
            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()

            }

            override fun onPositive(dialog: Dialog) {
                val service = Axis.getService(IMeApiService::class.java)
                service?.toCustomerService(this@LoginBaseActivity, userInfo ?: UserInfo(0))
            }

        }, "LoginFailedDialog").show()
    }

    /**
     * Receives LoginEvent on the main thread, including the one handleLoginSuccess posts. Type 1
     * cancels the pending dismiss and closes this screen; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: LoginEvent) {
        FMLog.debug(TAG, "loginSuccess")
        if (event.type == 1) {
            FMTaskExecutor.getInstance().removeTask(dismissRunnable)
            finish()
        }
    }

    /**
     * Removing the runnable here stops dismissLoading from running 3 s later against a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        FMTaskExecutor.getInstance().removeTask(dismissRunnable)
    }

    /**
     * highlightColor goes to Color.parseColor, so it must be a form that method accepts, such as
     * "#RRGGBB" or "#AARRGGBB", or it throws IllegalArgumentException. Both link strings must
     * occur in the full agreement string, because indexOf returns -1 when a string is missing and
     * setSpan rejects a negative start.
     */
    protected fun buildAgreementText(
        highlightColor: String,
        agreementClick: () -> Unit,
        privacyClick: () -> Unit
    ): SpannableStringBuilder {
        val spanText =
            SpannableStringBuilder(ResourceUtils.getString(com.drarirel.veltania.login.R.string.login_agreement_and_privacy))
        val userAgreementStr = ResourceUtils.getString(com.drarirel.veltania.login.R.string.login_user_agreement)
        val privacyPolicyStr = ResourceUtils.getString(com.drarirel.veltania.login.R.string.login_privacy_policy)
        val agreementLink = AgreementClickableSpan(agreementClick)
        // Each range needs its own color span object, because setting the same span object again
        // on a Spannable moves it to the new range rather than adding a second copy.
        val agreementColorSpan = ForegroundColorSpan(Color.parseColor(highlightColor))
        val privacyColorSpan = ForegroundColorSpan(Color.parseColor(highlightColor))
        val privacyLink = PrivacyClickableSpan(privacyClick)

        val startIndexOfAgreement = spanText.indexOf(userAgreementStr)
        val endIndexOfAgreement = startIndexOfAgreement + userAgreementStr.length
        val startIndexOfPrivacy = spanText.indexOf(privacyPolicyStr)
        val endIndexOfPrivacy = startIndexOfPrivacy + privacyPolicyStr.length

        // INCLUSIVE_EXCLUSIVE extends the span over text inserted at its start but not over text
        // inserted at its end.
        spanText.setSpan(
            agreementLink,
            startIndexOfAgreement,
            endIndexOfAgreement,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanText.setSpan(
            agreementColorSpan,
            startIndexOfAgreement,
            endIndexOfAgreement,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanText.setSpan(
            privacyLink,
            startIndexOfPrivacy,
            endIndexOfPrivacy,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanText.setSpan(
            privacyColorSpan,
            startIndexOfPrivacy,
            endIndexOfPrivacy,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spanText
    }

    /**
     * Turns off the underline that ClickableSpan draws by default and keeps the rest of its link
     * styling; onClick is reached only when the TextView uses a movement method such as
     * LinkMovementMethod.
     */
    private class AgreementClickableSpan(val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Behaves the same as AgreementClickableSpan and is applied to the privacy range.
     */
    private class PrivacyClickableSpan(val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    companion object {
        private const val TAG = "LoginBaseActivity"
    }

}
