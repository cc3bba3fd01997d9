/*
 * Lets the user enter an invitation code of up to 12 characters and submit it through
 * UserInfoContentEditViewModel, closing the screen once a success result comes back. The end text
 * on the title bar acts as the submit button. Its click checks that the trimmed code is not empty,
 * hides the keyboard and hands the code to the view model. The outcome comes back through the view
 * model's submitting LiveData, observed in initListener, and a true value finishes the activity.
 * The keyboard is requested 500 ms after data setup.
 */
package com.drarirel.veltania.me.invitationcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.keyboard.KeyboardUtils
import toast.ToastUtils
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import app.userprofile.UserInfoContentEditViewModel
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.ActivityInvitationCodeBinding
import com.dorrolia.framework.core.activity.BaseActivity

/**
 * 邀请码输入页面
 */
class InvitationCodeActivity : BaseActivity() {
    /**
     * Inflated lazily with no parent; its root becomes the content view handed to the state layout
     * config.
     */
    private val vb: ActivityInvitationCodeBinding by lazy {
        ActivityInvitationCodeBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Scoped to this activity, so the submitting LiveData observed in initListener and the
     * submitFeedback call reach the same instance.
     */
    private val mViewModel: UserInfoContentEditViewModel by lazy {
        ViewModelProvider(this)[UserInfoContentEditViewModel::class.java]
    }

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = vb.root).apply {
            backgroundColor = 0xFFF4F4F4.toInt()
            val completeText = getString(R.string.avatar_invitation_complete)
            val titleText = getString(R.string.avatar_invitation_fill_code)
            // The title bar's end-text click starts submission.
            val listener = View.OnClickListener { onSubmitClick(it) }
            titleBarItem = TitleBarItem(
                title = titleText,
                showUnderline = false,
                endClickListener = listener,
                endText = completeText,
                endTextColor = 0xFFE72A37.toInt()
            )
        }
    }

    override fun onInitData() {
        // Queued on the input view's handler with a 500 ms delay instead of showing the keyboard
        // immediately.
        vb.invitationCodeInput.postDelayed({
            showKeyboard()
        }, 500)
    }

    override fun initListener() {
        // Each emitted value is taken as the outcome of the latest submission; false keeps the
        // screen open with the entered code.
        mViewModel.submitting.observe(this) { success ->
            onSubmitResult(success)
        }
    }

    override fun onPrepare2(savedInstanceState: Bundle?) {
        // Caps input at 12 characters; longer pasted text is truncated by the filter.
        vb.invitationCodeInput.filters = arrayOf(InputFilter.LengthFilter(12))
    }

    override fun onBackIntercept(backgroundIntercept: Boolean): Boolean {
        // Hides the keyboard before the base class decides whether to intercept the back action.
        KeyboardUtils.hideKeyboard(this, vb.invitationCodeInput)
        return super.onBackIntercept(backgroundIntercept)
    }

    private fun onSubmitClick(v: View) {
        submitInvitationCode()
    }

    private fun submitInvitationCode() {
        // Trimming makes whitespace-only input count as empty; for example "  " becomes "" and
        // shows the toast without any request.
        val code = vb.invitationCodeInput.text.toString().trim()
        if (code.isEmpty()) {
            // 邀请码为空
            ToastUtils.showToast(getString(R.string.avatar_invitation_fill_code_no_empty))
            return
        }
        KeyboardUtils.hideKeyboard(this, vb.invitationCodeInput)
        showContent()
        mViewModel.submitFeedback(code)
    }

    private fun onSubmitResult(success: Boolean) {
        // Runs for both outcomes; only success closes the activity, so after a failure the input
        // stays available for another attempt.
        hideLoading()
        if (success) {
            finish()
        }
    }

    private fun showKeyboard() {
        KeyboardUtils.showKeyboard(this, vb.invitationCodeInput)
    }

    companion object {
        /**
         * Starts the screen from the given activity without extras.
         */
        fun start(act: Activity) {
            val intent = Intent(act, InvitationCodeActivity::class.java)
            act.startActivity(intent)
        }
    }
}
