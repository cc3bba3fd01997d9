/*
 * Shows the settings screen, where most rows route to another screen or activity, some are blocked
 * with a toast during an active call, and two rows have red dots that are persisted and cleared on
 * tap. onInitData starts the view model's config load and review-status check, and binds a KVO
 * observer to the shared red-point data, which onDestroy unbinds. The review-status LiveData
 * decides whether the price-setting row shows, using the app config entry for the current user's
 * gender. Sign-out runs through a confirm dialog, then the view model's signOut, then the
 * signOutResult LiveData, which hides loading and toasts on failure.
 */
package com.drarirel.veltania.me.setting

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import appcontext.AppContextHolder
import app.call3.CallRuntime
import com.drarirel.veltania.appbase.biz.redpoint.MainRedPointData
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.aboutus.AboutUsActivity
import com.drarirel.veltania.me.beauty.BeautyActivity
import com.drarirel.veltania.me.databinding.ActivitySettingBinding
import com.drarirel.veltania.me.sayhisetting.GreetingSettingActivity
import com.drarirel.veltania.mix.api.IMixApiService
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import keyboard.KeyboardManager
import com.dorrolia.baseutil.event.kvo.KvoEvent
import com.dorrolia.baseutil.event.kvo.KvoObserver
import app.redpoint.MainRedPointManager
import app.router.Router
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import statistics.StatisticsUtil
import toast.ToastUtils
import user.UserManager
import views.ViewUtils

@Route(path = "/setting/home")
class SettingActivity : BaseActivity() {
    companion object {
        fun launch(act: Activity) {
            val intent = Intent(act, SettingActivity::class.java)
            act.startActivity(intent)
        }
    }

    /**
     * Inflated on first access with no parent. createAfConfigure hands its root to the state
     * layout as the content view, so every later use of vb refers to that same view tree.
     */
    private val vb: ActivitySettingBinding by lazy {
        ActivitySettingBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private val mViewModel: SettingViewModel by lazy {
        ViewModelProvider(this).get(SettingViewModel::class.java)
    }

    /**
     * Holds KVO bindings for this activity. Methods marked with KvoMethodAnnotation, such as
     * isShowUpgradeRedDot, get the bound source's changes until unbindAll runs in onDestroy.
     */
    private val lifecycleHelper = KvoObserver(this)

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = vb.root).apply {
            titleBarItem = TitleBarItem(getString(R.string.setting_title))
        }
    }

    override fun onPrepare2(savedInstanceState: Bundle?) {
        // 两个条件同时满足时隐藏改价入口
        if (AppContextHolder.isRestricted() && KeyboardManager.isEnabled()) {
            ViewUtils.hide(vb.vItemPriceSetting)
        }
    }

    override fun onInitData() {
        StatisticsUtil.onEvent("MeSettingPageShow")
        // Binding here is what lets isShowUpgradeRedDot receive kvo_app_upgrade changes from the
        // shared red-point data.
        lifecycleHelper.bind(MainRedPointManager.redPointData)
        mViewModel.fetchUserConfigs()
        mViewModel.checkExamine()
        // 权限引导入口的小红点
        val redPoint = CommonDBCache.getBoolean(R.string.db_setting_permission_guide_red_point, true)
        // The stored flag defaults to true, so the dot shows on every visit until
        // openPermissionGuide stores false.
        vb.phoneSettingItem.setLeftRedPointVisible(redPoint)
    }

    override fun initListener() {
        vb.blackUserListItem.setOnClickListener { openBlockedUsers(it) }
        vb.vItemPriceSetting.setOnClickListener { openPriceSetting(it) }
        vb.phoneSettingItem.setOnClickListener { openPermissionGuide(it) }
        vb.messageNotifyItem.setOnClickListener { openMessageNotify(it) }
        vb.privacySettingItem.setOnClickListener { openPrivacySetting(it) }
        vb.noDisturbItem.setOnClickListener { openNoDisturb(it) }
        // Both observers are tied to this activity's lifecycle, so results that arrive after it is
        // destroyed are not delivered.
        mViewModel.signOutResultLiveData.observe(this) {
            onSignOutResult(it)
        }
        mViewModel.examineResultLiveData.observe(this) {
            onExamineResult(it)
        }
        vb.sayHiItem.setOnClickListener { openGreetingSetting(it) }
        vb.teenModeItem.setOnClickListener { openTeenMode(it) }
        vb.aboutUsItem.setOnClickListener { openAboutUs(it) }
        vb.beautyItem.setOnClickListener { openBeautySetting(it) }
        vb.logoutButton.setOnClickListener { showSignOutDialog(it) }
        vb.deleteAccountLayout.setOnClickListener { openDeleteAccount(it) }
    }

    private fun openBlockedUsers(v: View?) {
        Router.route("/user/blackedUserList")
    }

    private fun openPriceSetting(v: View?) {
        // During an active call the price screen is not opened, and a toast explains why instead.
        if (CallRuntime.isInCall()) {
            ToastUtils.showToastRes(R.string.setting_price_setting_calling_limit_tips)
        } else {
            Router.route("user_price_setting")
        }
    }

    private fun openPermissionGuide(v: View?) {
        // Storing false first keeps the dot hidden on later visits. The current view is then
        // updated before routing away.
        CommonDBCache.put(R.string.db_setting_permission_guide_red_point, false)
        vb.phoneSettingItem.setLeftRedPointVisible(false)
        Router.route("/setting/settingPermissionGuide")
    }

    private fun openMessageNotify(v: View?) {
        Router.route("setting_message_notify")
    }

    private fun openPrivacySetting(v: View?) {
        Router.route("privacy_setting")
    }

    private fun openNoDisturb(v: View?) {
        CommonDBCache.put(R.string.db_setting_no_disturb_red_point, false)
        vb.noDisturbItem.setLeftRedPointVisible(false)
        Router.route("setting_no_disturb")
    }

    /**
     * Runs from the signOutResult observer. Loading is hidden for both outcomes, and only false
     * produces a toast.
     */
    private fun onSignOutResult(aBoolean: Boolean) {
        hideLoading()
        if (!aBoolean) {
            ToastUtils.showToastRes(R.string.me_sign_out_failed_tips)
        }
    }

    /**
     * Only a false review status touches the row, so true or null leaves whatever onPrepare2 or
     * the layout set. For example, a male user whose config has priceSettingMale = 1 sees the row.
     * If the service or config is missing, the value falls back to 0 and the row is hidden.
     */
    fun updatePriceSetting(aBoolean: Boolean?) {
        // 非审核状态下，按性别对应的配置决定是否显示改价入口
        if (aBoolean == false) {
            if (UserManager.getUserInfo()?.isMale == true) {
                val switch = Axis.getService(IMixApiService::class.java)?.getAppConfig()?.priceSettingMale ?: 0
                ViewUtils.setVisible(vb.vItemPriceSetting, switch == 1)
            } else {
                val switch = Axis.getService(IMixApiService::class.java)?.getAppConfig()?.priceSettingFemale ?: 0
                ViewUtils.setVisible(vb.vItemPriceSetting, switch == 1)
            }
        }
    }

    private fun onExamineResult(aBoolean: Boolean?) {
        updatePriceSetting(aBoolean)
    }

    @KvoMethodAnnotation(name = "kvo_app_upgrade", sourceClass = MainRedPointData::class)
    private fun isShowUpgradeRedDot(event: KvoEvent) {
        // A null new value counts as 0, which hides the About Us dot. Any positive count, such as
        // 2, shows it.
        val x = event.getNewValue() as Int? ?: 0
        updateUpgradeRedDot(x)
    }

    fun updateUpgradeRedDot(redPointCount: Int) {
        ViewUtils.setVisible(vb.ivAboutUsRedPoint, redPointCount > 0)
    }

    private fun openTeenMode(v: View?) {
        StatisticsUtil.onEvent("MeTeenModePageShow")
        Router.route("teen_mode_setting")
    }

    private fun openAboutUs(v: View?) {
        StatisticsUtil.onEvent("MeAboutWePageShow")
        AboutUsActivity.start(this)
    }

    private fun openBeautySetting(v: View?) {
        if (CallRuntime.isInCall()) {
            ToastUtils.showToastRes(R.string.setting_beauty_setting_limit_while_in_call)
        } else {
            StatisticsUtil.onEvent("MeBeautySettingClick")
            BeautyActivity.start(this)
        }
    }

    private fun showSignOutDialog(v: View?) {
        // The negative button carries the confirm label and the positive button the cancel label,
        // so onNegative is the path that signs out.
        val listener: CommonDialog.CommonListener = object : CommonDialog.CommonListener {
            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()
                showContent()
                mViewModel.signOut()
            }

            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
            }
        }

        val config = CommonDialogConfig(
            titleRes = R.string.me_sign_out_dialog_title,
            messageRes = R.string.me_sign_out_dialog_message,
            negativeButtonRes = R.string.common_sure,
            positiveButtonRes = R.string.common_cancel
        )

        val dialog = CommonDialog(this, config, listener, "SettingLogoutDialog")
        dialog.show()
    }

    private fun openDeleteAccount(v: View?) {
        StatisticsUtil.onEvent("MeDeleteAccountBtnClick")
        Router.route("account_cancellation")
    }

    private fun openGreetingSetting(v: View) {
        StatisticsUtil.onEvent("MeGreetSettingClick")
        GreetingSettingActivity.start(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the red-point binding made in onInitData.
        lifecycleHelper.unbindAll()
    }
}
