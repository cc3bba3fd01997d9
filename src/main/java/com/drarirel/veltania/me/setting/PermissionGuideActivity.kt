/*
 * Shows a checklist of device permissions (notifications, floating window, auto start, battery
 * optimization, call, background start, show while locked), each row reporting whether it is
 * granted. Every onResume recomputes all rows through the update* methods, so the labels reflect
 * whatever the user changed in the settings screens opened by the click handlers. Each click
 * handler checks the permission again at tap time, does nothing when it is granted unless
 * AppContextHolder.isDebug() is true, and otherwise opens a system settings screen or the call
 * permission dialog. Branches on BadgeSettings pick which rows are visible, which guide text is
 * shown and which screen is opened. The call permission result comes back through
 * onPermissionsDenied and onPermissionsGranted under request code 1017.
 */
package com.drarirel.veltania.me.setting

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import appcontext.AppContextHolder
import app.permission.PermissionHelper
import cn.jpush.android.api.JPushInterface
import com.drarirel.veltania.appbase.permission.CallPermissionDialog
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.ActivityPermissionGuideBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import floatwindow.FloatWindowPermission
import app.permission2.AutoStartPermission
import permission.BackgroundStartPermission
import app.permission2.BatteryOptimizationPermission
import pub.devrel.easypermissions.EasyPermissions
import rom.BadgeSettings
import settings.SystemSettingsOpener
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import toast.ToastUtils
import app.keyboard.AvatarAuthNavigator
import app.keyboard.ResourceUtils
import views.ViewUtils

/**
 * 权限引导页，引导用户完成必要权限设置。
 */
@Route(path = "/setting/settingPermissionGuide")
class PermissionGuideActivity : BaseActivity() {

    /**
     * Inflated on first access, which happens when createAfConfigure reads root, so every later
     * view lookup goes through this same binding.
     */
    private val viewBinding: ActivityPermissionGuideBinding by lazy {
        ActivityPermissionGuideBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * The binding root becomes the content of the base activity's state layout, under a titled bar
     * with a fixed background color.
     */
    override fun createAfConfigure(): StateLayoutConfig {
        val config = StateLayoutConfig(contentView = viewBinding.root)
        config.titleBarItem = TitleBarItem(getString(R.string.setting_phone_permission_setting))
        config.backgroundColor = 0xFFF4F4F4.toInt()
        return config
    }

    /**
     * Each row forwards to its own handler; the handlers take the clicked View but never read it.
     */
    override fun initListener() {
        viewBinding.layoutNotice.setOnClickListener { onNotificationClick(it) }
        viewBinding.layoutFloatWindow.setOnClickListener { onFloatWindowClick(it) }
        viewBinding.layoutAutoStart.setOnClickListener { onAutoStartClick(it) }
        viewBinding.layoutBatteryOpt.setOnClickListener { onBatteryOptClick(it) }
        viewBinding.layoutCall.setOnClickListener { onCallPermClick(it) }
        viewBinding.layoutStartBackground.setOnClickListener { onStartBackgroundClick(it) }
        viewBinding.layoutShowWhileLock.setOnClickListener { onShowWhileLockClick(it) }
    }

    /**
     * These two descriptions are filled once, by formatting each string with the app name
     * placeholder; the status rows are instead refreshed on every resume.
     */
    override fun onPrepare2(bundle: Bundle?) {
        viewBinding.tvFloatWindowDesc.text = ResourceUtils.getString(
            R.string.permission_guide_float_window_desc,
            ResourceUtils.getString(R.string.app_name_placeholder)
        )
        viewBinding.tvBatteryOptDesc.text = ResourceUtils.getString(
            R.string.permission_guide_battery_opt_desc,
            ResourceUtils.getString(R.string.app_name_placeholder)
        )
    }

    /**
     * Refreshing here rather than once at creation keeps the labels current after the user comes
     * back from a settings screen opened by a click handler.
     */
    override fun onResume() {
        super.onResume()
        refreshAllStatus()
    }

    /**
     * Each update method touches only its own row, so the order of these calls does not affect the
     * result.
     */
    private fun refreshAllStatus() {
        updateNoticeStatus()
        updateFloatWindowStatus()
        updateAutoStartGuide()
        updateBatteryOptStatus()
        updateCallPermStatus()
        updateShowWhileLockGuide()
        updateStartBackgroundStatus()
    }

    /**
     * On devices where isOppo(), isHonor() or isHuawei() is true the row is removed from the
     * layout and no status is computed; all other devices show it.
     */
    private fun updateStartBackgroundStatus() {
        if (BadgeSettings.isOppo() || BadgeSettings.isHonor() || BadgeSettings.isHuawei()) {
            ViewUtils.gone(viewBinding.layoutStartBackground)
            return
        }
        ViewUtils.show(viewBinding.layoutStartBackground)
        if (BadgeSettings.isMiui()) {
            ViewUtils.show(viewBinding.tvStartBackgroundGuide)
            viewBinding.tvStartBackgroundGuide.text = ResourceUtils.getString(
                R.string.permission_guide_start_background_guide_miui,
                ResourceUtils.getString(R.string.app_name_placeholder)
            )
        }
        // Same two-state pattern as the other status rows: granted shows the fixed "已开启" label
        // with the arrow hidden, otherwise the go-to-settings text with the arrow shown.
        val granted = BackgroundStartPermission.isGranted(this)
        FMLog.debug("PermissionGuideActivity", "initStartBackground $granted")
        if (granted) {
            viewBinding.tvBtnSettingStartBackground.text = "已开启"
            viewBinding.tvBtnSettingStartBackground.setTextColor(0xFF999999.toInt())
            ViewUtils.hide(viewBinding.ivStartBackgroundArrow)
        } else {
            val text = ResourceUtils.getString(R.string.permission_guide_go_setting)
            viewBinding.tvBtnSettingStartBackground.text = text
            viewBinding.tvBtnSettingStartBackground.setTextColor(0xFFE72A37.toInt())
            ViewUtils.show(viewBinding.ivStartBackgroundArrow)
        }
    }

    /**
     * The isVivo() check runs first and returns, so a device that also matches a later check keeps
     * the row visible with the vivo guide text.
     */
    private fun updateShowWhileLockGuide() {
        ViewUtils.show(viewBinding.layoutShowWhileLock)
        if (BadgeSettings.isVivo()) {
            ViewUtils.show(viewBinding.tvShowWhileLockGuide)
            viewBinding.tvShowWhileLockGuide.text = ResourceUtils.getString(
                R.string.permission_guide_show_while_lock_guide_vivo,
                ResourceUtils.getString(R.string.app_name_placeholder)
            )
            return
        }
        // OPPO/荣耀/华为 隐藏锁屏显示入口，MIUI 显示引导文案
        if (BadgeSettings.isOppo() || BadgeSettings.isHonor() || BadgeSettings.isHuawei()) {
            ViewUtils.gone(viewBinding.layoutShowWhileLock)
        } else if (BadgeSettings.isMiui()) {
            ViewUtils.show(viewBinding.tvShowWhileLockGuide)
            viewBinding.tvShowWhileLockGuide.text = ResourceUtils.getString(
                R.string.permission_guide_show_while_lock_guide_miui,
                ResourceUtils.getString(R.string.app_name_placeholder)
            )
        }
    }

    /**
     * Uses the same granted/not granted label and arrow pattern as updateStartBackgroundStatus.
     */
    private fun updateCallPermStatus() {
        val hasCallPerm = PermissionHelper.hasCallPermissions(0)
        if (hasCallPerm) {
            viewBinding.tvBtnSettingCall.text = "已开启"
            viewBinding.tvBtnSettingCall.setTextColor(0xFF999999.toInt())
            ViewUtils.hide(viewBinding.ivCallArrow)
        } else {
            val tips = ResourceUtils.getString(R.string.permission_guide_go_setting)
            viewBinding.tvBtnSettingCall.text = tips
            viewBinding.tvBtnSettingCall.setTextColor(0xFFE72A37.toInt())
            ViewUtils.show(viewBinding.ivCallArrow)
        }
    }

    /**
     * Below API 23 (M) the row always counts as enabled, because isIgnoringBatteryOptimizations is
     * consulted only from M onward.
     */
    private fun updateBatteryOptStatus() {
        val ignoringBatteryOpt = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || BatteryOptimizationPermission.INSTANCE.isIgnoringBatteryOptimizations()
        if (ignoringBatteryOpt) {
            viewBinding.tvBtnSettingBatteryOpt.text = "已开启"
            viewBinding.tvBtnSettingBatteryOpt.setTextColor(0xFF999999.toInt())
            ViewUtils.hide(viewBinding.ivBatteryOptArrow)
        } else {
            val tips = ResourceUtils.getString(R.string.permission_guide_go_setting)
            viewBinding.tvBtnSettingBatteryOpt.text = tips
            viewBinding.tvBtnSettingBatteryOpt.setTextColor(0xFFE72A37.toInt())
            ViewUtils.show(viewBinding.ivBatteryOptArrow)
        }
    }

    /**
     * The when takes the first matching branch, so isAutoStartHidden() is consulted only when the
     * three manufacturer checks fail; a device matching no branch keeps the row and guide text as
     * the layout declares them.
     */
    private fun updateAutoStartGuide() {
        when {
            BadgeSettings.isOppo() -> {
                ViewUtils.show(viewBinding.tvAutoStartGuide)
                viewBinding.tvAutoStartGuide.setText(R.string.permission_guide_auto_run_guide_oppo)
            }

            BadgeSettings.isHonor() -> {
                ViewUtils.show(viewBinding.tvAutoStartGuide)
                viewBinding.tvAutoStartGuide.setText(R.string.permission_guide_auto_run_guide_hornor)
            }

            BadgeSettings.isHuawei() -> {
                ViewUtils.show(viewBinding.tvAutoStartGuide)
                viewBinding.tvAutoStartGuide.setText(R.string.permission_guide_auto_run_guide_hw)
            }

            BadgeSettings.isAutoStartHidden() -> {
                ViewUtils.gone(viewBinding.layoutAutoStart)
            }
        }
    }

    private fun updateFloatWindowStatus() {
        if (FloatWindowPermission.isGranted(this)) {
            viewBinding.tvBtnSettingFloatWindow.text = "已开启"
            viewBinding.tvBtnSettingFloatWindow.setTextColor(0xFF999999.toInt())
            ViewUtils.hide(viewBinding.ivFloatWindowArrow)
        } else {
            val tips = ResourceUtils.getString(R.string.permission_guide_go_setting)
            viewBinding.tvBtnSettingFloatWindow.text = tips
            viewBinding.tvBtnSettingFloatWindow.setTextColor(0xFFE72A37.toInt())
            ViewUtils.show(viewBinding.ivFloatWindowArrow)
        }
    }

    /**
     * isNotificationEnabled returns an Int; only 1 counts as enabled, and every other value shows
     * the go-to-settings state.
     */
    private fun updateNoticeStatus() {
        val enable = JPushInterface.isNotificationEnabled(this) == 1
        if (enable) {
            viewBinding.tvBtnSettingNotice.text = "已开启"
            viewBinding.tvBtnSettingNotice.setTextColor(0xFF999999.toInt())
            ViewUtils.hide(viewBinding.ivNoticeArrow)
        } else {
            val tips = ResourceUtils.getString(R.string.permission_guide_go_setting)
            viewBinding.tvBtnSettingNotice.text = tips
            viewBinding.tvBtnSettingNotice.setTextColor(0xFFE72A37.toInt())
            ViewUtils.show(viewBinding.ivNoticeArrow)
        }
    }

    /**
     * State is read again at tap time instead of relying on the label, which may be stale until
     * the next resume.
     */
    private fun onNotificationClick(view: View) {
        val hasNotification = JPushInterface.isNotificationEnabled(this) == 1
        // 已开启时不再跳转，调试模式下仍可进入设置
        if (hasNotification && !AppContextHolder.isDebug()) {
            return
        }
        JPushInterface.goToAppNotificationSettings(this)
    }

    private fun onFloatWindowClick(view: View) {
        if (FloatWindowPermission.isGranted(this) && !AppContextHolder.isDebug()) {
            return
        }
        FloatWindowPermission.openSetting(this)
    }

    /**
     * This row has no granted check, so every tap navigates: isMiui() or isVivo() devices open the
     * auto start screen, all others the app detail settings.
     */
    private fun onAutoStartClick(view: View) {
        if (BadgeSettings.isMiui() || BadgeSettings.isVivo()) {
            AutoStartPermission.INSTANCE.openAutoStartSetting(this)
        } else {
            AvatarAuthNavigator.openAppDetailSettings(this)
        }
    }

    private fun onBatteryOptClick(view: View) {
        // Same condition as updateBatteryOptStatus; below M it is always true, so outside debug
        // the tap does nothing.
        val ignoringBatteryOpt = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || BatteryOptimizationPermission.INSTANCE.isIgnoringBatteryOptimizations()
        if (ignoringBatteryOpt && !AppContextHolder.isDebug()) {
            return
        }
        // In debug below M the guard passes but this check fails, so nothing opens; from M on,
        // when requestIgnoreBatteryOptimizations returns false, the app settings screen opens
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!BatteryOptimizationPermission.INSTANCE.requestIgnoreBatteryOptimizations(this)) {
                AvatarAuthNavigator.openAppSettings(this)
            }
        }
    }

    private fun onCallPermClick(view: View) {
        if (PermissionHelper.hasCallPermissions(0) && !AppContextHolder.isDebug()) {
            return
        }
        // 1017 is the request code that onPermissionsDenied matches to handle this dialog's
        // outcome.
        CallPermissionDialog.show(this, 0, 1017)
    }

    /**
     * Only isVivo() and isMiui() devices navigate; on any other device where the row is visible, a
     * tap while not granted does nothing.
     */
    private fun onStartBackgroundClick(view: View) {
        if (BackgroundStartPermission.isGranted(this) && !AppContextHolder.isDebug()) {
            return
        }
        if (BadgeSettings.isVivo()) {
            SystemSettingsOpener().openSettings(this)
        } else if (BadgeSettings.isMiui()) {
            AvatarAuthNavigator.openAppSettings(this)
        }
    }

    /**
     * No granted check here: isVivo() devices open the floating window settings screen, all others
     * the app settings screen.
     */
    private fun onShowWhileLockClick(view: View) {
        if (BadgeSettings.isVivo()) {
            FloatWindowPermission.openSetting(this)
        } else {
            AvatarAuthNavigator.openAppSettings(this)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        FMLog.info("PermissionGuideActivity", "onPermissionsDenied $perms $requestCode")
        // 1017 is the request code passed to CallPermissionDialog.show. Denials for other codes
        // are only logged.
        if (requestCode == 1017) {
            // A permanent denial goes to PermissionHelper; an ordinary denial shows a toast
            // explaining that the call permission is missing.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                PermissionHelper.isPermanentlyDenied(requestCode)
            } else {
                ToastUtils.showToastRes(R.string.video_call_permission_miss_tips)
            }
        }
    }

    /**
     * Only logs the current call permission state; the row itself is redrawn by refreshAllStatus
     * on the next onResume.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        val hasCallPerm = PermissionHelper.hasCallPermissions(0)
        FMLog.info("PermissionGuideActivity", "onPermissionsGranted $hasCallPerm, $perms")
    }

    companion object
}
