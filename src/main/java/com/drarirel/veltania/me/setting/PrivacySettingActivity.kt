/*
 * Shows two privacy switches, hide busy call and personalized recommend, backed by the fields
 * hideBusyCall and personalizedRecommend. The fields are seeded locally, then overwritten whenever
 * SettingViewModel delivers the user config list through userConfigsLiveData. A switch tap never
 * changes a field directly: it sends the inverted field value through updateSetting, and the field
 * and switch change only when a list containing that key arrives. Turning personalized recommend
 * off requires confirming a dialog first.
 */
package com.drarirel.veltania.me.setting

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.drarirel.veltania.appbase.biz.user.pojo.UserConfigInfo
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.ActivityPrivacySettingBinding
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import app.userconfig.UserConfigModel

class PrivacySettingActivity : BaseActivity() {

    /**
     * ViewModelProvider scopes the view model to this activity, so the fetch and the updates share
     * one instance and one LiveData.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(SettingViewModel::class.java) }
    private val viewBinding by lazy { ActivityPrivacySettingBinding.inflate(LayoutInflater.from(this), null, false) }

    /**
     * Seeded from UserConfigModel's local value in onInitData until the fetched list supplies
     * HIDE_BUSY_CALL.
     */
    private var hideBusyCall = false

    /**
     * Starts as true because no local value is read for it; the switch shows on until the list
     * supplies PERSONALIZED_RECOMMEND.
     */
    private var personalizedRecommend = true

    override fun createAfConfigure(): StateLayoutConfig {
        val config = StateLayoutConfig(contentView = viewBinding.root)
        config.titleBarItem = TitleBarItem(getString(R.string.setting_privacy_setting))
        config.backgroundColor = 0xFFF4F4F4.toInt()
        return config
    }

    override fun onInitData() {
        hideBusyCall = UserConfigModel.instance.isHideBusyCall()
        viewBinding.hideBusyCallLayout.setSwitchEnable(hideBusyCall)
        viewBinding.personalizedRecommendLayout.setSwitchEnable(personalizedRecommend)
        viewModel.fetchUserConfigs()
    }

    override fun initListener() {
        viewBinding.hideBusyCallLayout.setSwitchClickListener(this::onHideBusyCallSwitch)
        viewBinding.personalizedRecommendLayout.setSwitchClickListener(this::onPersonalizedSwitchClick)
        // Observing with the activity as lifecycle owner delivers lists only while the activity is
        // active.
        viewModel.userConfigsLiveData.observe(this, this::onConfigListChanged)
    }

    private fun onHideBusyCallSwitch(v: View) {
        showContent()
        // The request inverts the field rather than reading the switch, so repeated taps before a
        // list arrives all send the same value.
        viewModel.updateSetting("HIDE_BUSY_CALL", !hideBusyCall)
    }

    private fun onConfigListChanged(configs: List<UserConfigInfo>?) {
        hideLoading()
        setConfigList(configs)
    }

    /**
     * Only the on to off direction asks for confirmation; turning it back on sends the request
     * immediately.
     */
    private fun onPersonalizedSwitchClick(view: View) {
        if (personalizedRecommend) {
            val title = getString(R.string.setting_personalized_disable_dialog_title)
            val message = getString(R.string.setting_personalized_disable_dialog_message)
            val pButton = getString(R.string.setting_personalized_disable_dialog_positive_btn)
            val nButton = getString(R.string.setting_personalized_disable_dialog_negative_btn)
            val config = CommonDialogConfig(title = title, message = message, negativeButton = nButton, positiveButton = pButton)
            val dialog = CommonDialog(this, config, object : CommonDialog.CommonListener {
                override fun onPositive(dialog: Dialog) {
                    dialog.dismiss()
                    updatePersonalizedRecommend(!personalizedRecommend)
                }

                // Cancelling only dismisses, so no request is sent and the switch keeps its state.
                override fun onNegative(dialog: Dialog) {
                    dialog.dismiss()
                }
            }, "SettingPersonalizedRecommendDialog")
            dialog.show()
        } else {
            updatePersonalizedRecommend(!personalizedRecommend)
        }
    }

    private fun setConfigList(list: List<UserConfigInfo>?) {
        FMLog.debug("PrivacySettingActivity", "setConfigList=${list}")
        // A null list leaves both fields and switches unchanged.
        if (list == null) {
            return
        }
        for (config in list) {
            // Unknown keys are skipped, a key missing from the list keeps its current value, and
            // if a key appears twice the last entry wins.
            when (config.key) {
                "PERSONALIZED_RECOMMEND" -> {
                    personalizedRecommend = config.on()
                    viewBinding.personalizedRecommendLayout.setSwitchEnable(personalizedRecommend)
                }
                "HIDE_BUSY_CALL" -> {
                    hideBusyCall = config.on()
                    viewBinding.hideBusyCallLayout.setSwitchEnable(hideBusyCall)
                }
            }
        }
    }

    private fun updatePersonalizedRecommend(on: Boolean) {
        showContent()
        viewModel.updateSetting("PERSONALIZED_RECOMMEND", on)
    }

    companion object
}
