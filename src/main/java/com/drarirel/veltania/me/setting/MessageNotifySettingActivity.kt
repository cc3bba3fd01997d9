/*
 * Notification settings screen with two kinds of switches. The message and call notify switches
 * are server-backed: a click sends the inverse of the cached flag through
 * SettingViewModel.updateSetting. Those flags and views change only when userConfigsLiveData
 * delivers a list to setConfigList. The sound, ring and vibrate switches are local: each click
 * flips both the view and NotificationSettings at once. onInitData starts the config fetch and
 * paints the local switches, and initListener wires the clicks and the observer.
 */
package com.drarirel.veltania.me.setting

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.config.NotificationSettings
import com.drarirel.veltania.appbase.biz.user.pojo.UserConfigInfo
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.ActivityMessageNotifySettingBinding
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import statistics.StatisticsUtil
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem

class MessageNotifySettingActivity : BaseActivity() {

    companion object

    /**
     * Inflated without a parent; createAfConfigure uses its root as the content view.
     */
    private val vb by lazy {
        ActivityMessageNotifySettingBinding.inflate(LayoutInflater.from(this), null ,false)
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the same SettingViewModel survives
     * configuration changes.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this).get(SettingViewModel::class.java)
    }

    /**
     * Last server values for the two notify switches. They start true and change only in
     * setConfigList, so a click before the first list arrives sends false.
     */
    var messageOn = true
    var callOn: Boolean = true

    fun onMessageNotifySwitchClick(v: View) {
        // Calls showContent, then sends the opposite of messageOn: messageOn true sends
        // NEW_MESSAGE_NOTIFY false. messageOn itself waits for the next list.
        showContent()
        StatisticsUtil.onEvent("MeMsgRemindSwitchBtnClick")
        if(messageOn){
            mViewModel.updateSetting("NEW_MESSAGE_NOTIFY", false)
        }else{
            mViewModel.updateSetting("NEW_MESSAGE_NOTIFY", true)
        }
    }

    fun onCallNotifySwitchClick(v: View) {
        showContent()
        // Same pattern for NEW_CALL_NOTIFY, driven by callOn.
        if(callOn){
            mViewModel.updateSetting("NEW_CALL_NOTIFY", false)
        }else{
            mViewModel.updateSetting("NEW_CALL_NOTIFY", true)
        }
    }

    fun onMessageSoundSwitchClick(v: View) {
        // Reads the stored value and writes its inverse to both the view and NotificationSettings.
        // View and store stay in step with no server round trip.
        val on = NotificationSettings.instance.isMessageSoundOn
        vb.layoutMessageSound.setSwitchEnable(!on)
        NotificationSettings.instance.setMessageSound(!on)
    }

    fun onCallRingSwitchClick(v: View) {
        val on = NotificationSettings.instance.isCallRingOn
        vb.layoutCallRing.setSwitchEnable(!on)
        NotificationSettings.instance.setCallRing(!on)
    }

    fun onVibrateSwitchClick(v: View) {
        val on = NotificationSettings.instance.isVibrateOn
        vb.layoutVibrate.setSwitchEnable(!on)
        NotificationSettings.instance.setVibrate(!on)
    }

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = vb.root).apply {
            titleBarItem = TitleBarItem(getString(R.string.message_notify_setting_title))
            // 0xFFF4F4F4 is an opaque ARGB color. The literal exceeds Int.MAX_VALUE, so Kotlin
            // types it as Long and toInt() is needed.
            backgroundColor = 0xFFF4F4F4.toInt()
        }
    }

    override fun onInitData() {
        // The fetch result arrives later through userConfigsLiveData; the local switches below are
        // set at once.
        mViewModel.fetchUserConfigs()

        vb.layoutCallRing.setSwitchEnable(NotificationSettings.instance.isCallRingOn)
        vb.layoutVibrate.setSwitchEnable(NotificationSettings.instance.isVibrateOn)
        vb.layoutMessageSound.setSwitchEnable(NotificationSettings.instance.isMessageSoundOn)
    }

    override fun initListener() {
        vb.layoutMessageNotify.setSwitchClickListener(::onMessageNotifySwitchClick)
        vb.layoutCallNotify.setSwitchClickListener(::onCallNotifySwitchClick)
        vb.layoutMessageSound.setSwitchClickListener(::onMessageSoundSwitchClick)
        vb.layoutCallRing.setSwitchClickListener(::onCallRingSwitchClick)
        vb.layoutVibrate.setSwitchClickListener(::onVibrateSwitchClick)

        mViewModel.userConfigsLiveData.observe(this, ::onConfigListChanged)
    }

    private fun onConfigListChanged(list: List<UserConfigInfo>?) {
        // Any delivered list, including null, ends loading before the switches are updated.
        hideLoading()
        setConfigList(list)
    }

    private fun setConfigList(list: List<UserConfigInfo>?) {
        FMLog.debug("SettingActivity", "setConfigList=$list")
        // A null list changes nothing and keys other than the two notify keys are ignored. If a
        // key repeats, the last entry's value wins.
        list?.forEach { info ->
            when (info.key) {
                // 新消息通知
                "NEW_MESSAGE_NOTIFY" -> {
                    messageOn = info.on()
                    vb.layoutMessageNotify.setSwitchEnable(messageOn)
                }
                // 新来电通知
                "NEW_CALL_NOTIFY" -> {
                    callOn = info.on()
                    vb.layoutCallNotify.setSwitchEnable(callOn)
                }
            }
        }
    }
}
