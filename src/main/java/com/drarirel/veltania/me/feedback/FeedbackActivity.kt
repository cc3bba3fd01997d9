/*
 * Shows a feedback form that sends the typed description and the phone field's text through
 * FeedbackViewModel. The title bar's end action instead hides the keyboard and opens customer
 * service through the IMeApiService looked up via Axis. The submit button is enabled only while
 * the description is non-blank and is disabled while a submission is pending. The observed result
 * either closes the screen after a success toast, or restores the button and shows a failure
 * toast. Analytics events are sent when the page shows, on submit and on the customer service tap.
 */
package com.drarirel.veltania.me.feedback

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import statistics.StatisticsUtil
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.api.IMeApiService
import com.drarirel.veltania.me.databinding.ActivityFeedbackBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import com.drarirel.veltania.me.feedback.FeedbackViewModel
import watcher.SimpleTextWatcher
import app.keyboard.KeyboardUtils
import app.keyboard.ResourceUtils
import toast.ToastUtils
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem

@Route(path = "/setting/feedback")
class FeedbackActivity : BaseActivity() {

    /**
     * createAfConfigure and initListener both read this one lazily created instance, so the views
     * the listeners attach to are the ones placed in the state layout.
     */
    private val binding: ActivityFeedbackBinding by lazy {
        ActivityFeedbackBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private val viewModel: FeedbackViewModel by lazy {
        ViewModelProvider(this).get(FeedbackViewModel::class.java)
    }

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(binding.root).apply {
            backgroundColor = 0xFFF4F4F4.toInt()
            titleBarItem = (
                TitleBarItem(
                    title = ResourceUtils.getString(R.string.me_feedback),
                    endText = ResourceUtils.getString(R.string.feedback_manual_customer_service),
                    endClickListener = {
                        KeyboardUtils.hideKeyboard(this@FeedbackActivity, binding.contentInput)
                        Axis.getService(IMeApiService::class.java)?.toCustomerService(this@FeedbackActivity)
                        StatisticsUtil.onEvent("MeFeedbackCustomerServiceBtnClick")
                    }
                )
            )
        }
    }

    override fun initListener() {
        StatisticsUtil.onEvent("MeFeedbackPageShow")
        // Enablement follows isBlank, so whitespace-only text such as "   " keeps the button
        // disabled.
        binding.contentInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val desc = binding.contentInput.text.toString()
                binding.submitButton.isEnabled = !desc.isBlank()
            }
        })

        // On failure the button is re-enabled using the same blank rule as the watcher, so the
        // user can retry without editing. On success the activity finishes without calling
        // hideLoading.
        viewModel.submitResult.observe(this) {
            if (it) {
                ToastUtils.showToastRes(R.string.feedback_submit_success_tips)
                finish()
            } else {
                hideLoading()
                binding.submitButton.isEnabled = !binding.contentInput.text.toString().isBlank()
                ToastUtils.showToastRes(R.string.feedback_submit_failed_tips)
            }
        }

        // The button is disabled before submitFeedback, so further taps cannot send another
        // request until submitResult restores it.
        binding.submitButton.setOnClickListener {
            showContent()
            StatisticsUtil.onEvent("MeFeedbackSumbitBtnClick")
            val desc = binding.contentInput.text.toString()
            val number = binding.phoneInput.text.toString()
            KeyboardUtils.hideKeyboard(this, binding.contentInput)
            binding.submitButton.isEnabled = false
            viewModel.submitFeedback(desc, number)
        }
        // Posted on the input view's queue, so the keyboard opens on the description field 500 ms
        // after listeners are set up.
        binding.contentInput.postDelayed({
            KeyboardUtils.showKeyboard(this, binding.contentInput)
        }, 500)
    }

    /**
     * The keyboard is hidden first, then the base class decides whether back is intercepted.
     */
    override fun onBackIntercept(isByGesture: Boolean): Boolean {
        KeyboardUtils.hideKeyboard(this, binding.contentInput)
        return super.onBackIntercept(isByGesture)
    }

    companion object {
        /**
         * Starts the screen with a plain intent and no extras; the same class is also reachable
         * through the "/setting/feedback" route.
         */
        fun start(act: Activity) {
            act.startActivity(Intent(act, FeedbackActivity::class.java))
        }
    }
}
