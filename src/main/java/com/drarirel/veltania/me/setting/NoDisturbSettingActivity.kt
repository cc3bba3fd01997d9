/*
 * Do-not-disturb settings screen backed by the server configs in SettingViewModel. Four cached
 * flags, all starting true, mirror the SYS_GREET, STRANGER_MESSAGE, CALL_INVITE and
 * ACCEPT_VIDEO_MATCH keys. A click sends the inverse of its flag through updateSetting. The flags
 * and switch views change only when userConfigsLiveData delivers a list, and each delivered list
 * also posts a NoDisturbConfigEvent on the default EventBus. The video-match row is shown only for
 * female users.
 */
package com.drarirel.veltania.me.setting

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.drarirel.veltania.appbase.biz.user.pojo.UserConfigInfo
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.ActivityNoDisturbSettingBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import views.show
import org.greenrobot.eventbus.EventBus
import event.NoDisturbConfigEvent
import user.UserManager
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem

/**
 * Registered under the ARouter path /setting/settingNoDisturb, so it can be opened by that path.
 */
@Route(path = "/setting/settingNoDisturb")
class NoDisturbSettingActivity : BaseActivity() {

    companion object

    /**
     * Inflated without a parent; createAfConfigure uses its root as the content view.
     */
    private val vb by lazy {
        ActivityNoDisturbSettingBinding.inflate(LayoutInflater.from(this), null ,false)
    }

    private val mViewModel by lazy {
        ViewModelProvider(this).get(SettingViewModel::class.java)
    }

    /**
     * Mirror the last server values. Because clicks send the inverse, a click before the first
     * list arrives sends false.
     */
    var sysGreetSwitch = true
    var strangerSwitch = true
    var callInviteSwitch = true
    var callPairSwitch = true

    fun onSysGreetClick(v: View) {
        showContent()
        // sysGreetSwitch true sends SYS_GREET false. The flag itself is not changed here and waits
        // for the next list.
        mViewModel.updateSetting("SYS_GREET", !sysGreetSwitch)
    }

    fun onStrangerMessageClick(v: View) {
        showContent()
        mViewModel.updateSetting("STRANGER_MESSAGE", !strangerSwitch)
    }

    fun onCallInviteClick(v: View) {
        showContent()
        mViewModel.updateSetting("CALL_INVITE", !callInviteSwitch)
    }

    fun onAcceptVideoMatchClick(v: View) {
        showContent()
        // Sends the inverse of callPairSwitch; only onInitData makes this row visible, and only
        // for female users.
        mViewModel.updateSetting("ACCEPT_VIDEO_MATCH", !callPairSwitch)
    }

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = vb.root).apply {
            titleBarItem = TitleBarItem(getString(R.string.setting_no_disturb_setting))
            // 0xFFF4F4F4 is a Long literal above Int.MAX_VALUE, so toInt() turns it into the ARGB
            // int.
            backgroundColor = 0xFFF4F4F4.toInt()
        }
    }

    override fun onInitData() {
        // 默认所有开关的状态
        vb.layoutSysGreet.setSwitchEnable(sysGreetSwitch)
        vb.layoutStrangerMessage.setSwitchEnable(strangerSwitch)
        vb.layoutCallInvite.setSwitchEnable(callInviteSwitch)

        // == true treats missing user info as not female, so the row is neither shown nor set here
        // in that case.
        if (UserManager.getUserInfo()?.isFemale == true) {
            vb.layoutCallPair.show()
            vb.layoutCallPair.setSwitchEnable(callPairSwitch)
        }

        // The defaults are drawn before the fetch, and server values replace them when the list
        // arrives.
        mViewModel.fetchUserConfigs()
    }

    override fun initListener() {
        vb.layoutSysGreet.setOnClickListener(::onSysGreetClick)
        vb.layoutStrangerMessage.setOnClickListener(::onStrangerMessageClick)
        vb.layoutCallInvite.setOnClickListener(::onCallInviteClick)
        vb.layoutCallPair.setOnClickListener(::onAcceptVideoMatchClick)

        mViewModel.userConfigsLiveData.observe(this, ::onConfigListChanged)
    }

    private fun onConfigListChanged(list: List<UserConfigInfo>?) {
        // Any delivered list, including null, ends loading before the switches are updated.
        hideLoading()
        setConfigList(list)
        // Posted after the switches are updated, once for every delivered list, including a null
        // one.
        EventBus.getDefault().post(NoDisturbConfigEvent())
    }

    private fun setConfigList(list: List<UserConfigInfo>?) {
        FMLog.debug("NoDisturbSettingActivity", "setConfigList=$list")
        // A null list changes nothing and unknown keys are ignored. ACCEPT_VIDEO_MATCH updates the
        // row's switch even when the row was not shown.
        list?.forEach { info ->
            when (info.key) {
                // 招呼语
                "SYS_GREET" -> {
                    sysGreetSwitch = info.on()
                    vb.layoutSysGreet.setSwitchEnable(info.on())
                }
                // 陌生人消息
                "STRANGER_MESSAGE" -> {
                    strangerSwitch = info.on()
                    vb.layoutStrangerMessage.setSwitchEnable(info.on())
                }
                // 通话邀请
                "CALL_INVITE" -> {
                    callInviteSwitch = info.on()
                    vb.layoutCallInvite.setSwitchEnable(info.on())
                }
                "ACCEPT_VIDEO_MATCH" -> {
                    callPairSwitch = info.on()
                    vb.layoutCallPair.setSwitchEnable(info.on())
                }
            }
        }
    }
}
