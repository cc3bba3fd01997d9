/*
 * Renders the "me" tab: the profile header, invite info, settings menu and a status bar strip that
 * fades in while scrolling. Data arrives from MeViewModel LiveData, from KVO notifications on
 * UserInfo, UserMenuKVData and MainRedPointData, and from EventBus UserInfoUpdateEvent. Work
 * begins in loadData, which binds the red point source, sets up views (fetching invite info and
 * menu config), attaches listeners and observers, and only then requests user info, so the
 * observers exist before that result. kvoHelper holds one UserInfo under "kvo_key_user" and one
 * menu config under "kvo_user_menu_config", replacing each on rebind. onDestroy releases every
 * binding and the EventBus registration made in onCreate.
 */
package com.drarirel.veltania.me.home

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.ext.showHttpErrorStatus
import home.topbg.TopBgHeightAdjuster
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.config.menuconfig.UserMenuKVData
import com.drarirel.veltania.appbase.biz.redpoint.MainRedPointData
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.me.MeViewModel
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.FragmentMeBinding
import com.drarirel.veltania.me.home.widget.MeInviteInfoLayout
import com.drarirel.veltania.me.home.widget.MeScrollerView
import com.drarirel.veltania.me.invite.pojo.GetInviteInfoResp
import com.drarirel.veltania.me.invite.share.InviteShareActivity
import com.drarirel.veltania.mix.api.IMixApiService
import com.drarirel.veltania.pay.api.IPayApiService
import com.drarirel.veltania.user.api.IUserApiService
import com.drarirel.veltania.user.api.pojo.UserCheckInHistoryResp
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.fragment.LazyFragment
import com.dorrolia.baseutil.event.kvo.KvoEvent
import app.redpoint.MainRedPointManager
import com.dorrolia.baseutil.event.kvo.KvoObserver
import app.chat.ui.RefreshListener
import app.usermenu.UserMenuConfigManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.invite.InviteProtocolHelper
import event.UserInfoUpdateEvent
import display.ScreenUtils
import app.keyboard.ResourceUtils
import user.UserManager
import statelayout.StateLayoutConfig

class MeFragment : LazyFragment() {

    /**
     * The annotated methods below name the property key and source class each one handles for this
     * observer.
     */
    private val kvoHelper = KvoObserver(this)

    private val binding: FragmentMeBinding by lazy { FragmentMeBinding.inflate(LayoutInflater.from(requireActivity()), null, false) }

    private val viewModel: MeViewModel by lazy {
        ViewModelProvider(this).get(MeViewModel::class.java)
    }

    @KvoMethodAnnotation(name = "kvo_bind_code", sourceClass = UserInfo::class)
    private fun updateBindCode(event: KvoEvent) {
        // A null new value becomes an empty string, so setBindCode always receives a String.
        applyBindCode(event.getNewValue() as String? ?: "")
    }

    private fun setupViews() {
        // The header is pushed below the status bar and statusView takes the same height. The cast
        // requires profileLayout's parent to be a LinearLayout.
        val params = binding.profileLayout.layoutParams as LinearLayout.LayoutParams
        params.topMargin = ScreenUtils.getStatusBarHeight(requireContext())
        binding.statusView.layoutParams.height = ScreenUtils.getStatusBarHeight(requireContext())
        viewModel.fetchInviteInfo()
        refreshMenuConfig()
        TopBgHeightAdjuster.INSTANCE.adjustTopBgHeight(binding.topBackgroundIcon)
    }

    private fun bindListeners() {
        binding.settingLayout.mListener = (object : RefreshListener {
            override fun onCheckInClick() {
                showLoading()
                viewModel.fetchCheckInHistory()
            }
        })

        binding.scrollerView.setMScrollerListener(object : MeScrollerView.ScrollerListener {
            override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                val thresholdBar = ScreenUtils.getStatusBarHeight(requireContext())
                // Fraction of the status bar height scrolled. With a 60 px bar, t = 30 gives 0.5
                // (half-transparent white), and any t of 60 or more gives 1.0 (opaque).
                val per = if (t >= thresholdBar) 1.0f else t * 1.0f / thresholdBar
                val bar = binding.statusView
                val statusColor = ResourceUtils.getAlphaColor(per, 0xFFFFFFFF.toInt())
                bar.setBackgroundColor(statusColor)
            }
        })

        binding.profileLayout.setInviteInfoLayoutListener(object : MeInviteInfoLayout.InviteInfoLayoutListener {
            override fun onInviteInfo(data: GetInviteInfoResp?) {
                // Null data means invite info has not loaded yet, so the tap retries the fetch
                // instead of opening the share screen.
                if (data == null) {
                    viewModel.fetchInviteInfo(true)
                    return
                }
                InviteProtocolHelper.INSTANCE.checkProtocol(requireContext()) {
                    // The protocol callback may run after the fragment is detached; this check
                    // keeps requireActivity from throwing.
                    if (context == null || !isAdded) {
                        return@checkProtocol
                    }

                    InviteShareActivity.start(
                        requireActivity(),
                        data,
                        data.inviteCode,
                        0,
                    )
                }
            }
        })

        viewModel.followersAndFans.observe(this) {
            binding.profileLayout.setFollowersAndFansNumResp(it)
        }

        viewModel.checkInHistory.observe(this) {
            // Pairs with showLoading in onCheckInClick. On failure data2 is cast to HttpErrorRsp;
            // on success data1 is cast to UserCheckInHistoryResp.
            hideLoading()
            if (!it.isSuccess) {
                showHttpErrorStatus(it.data2 as HttpErrorRsp)
                return@observe
            }
            Axis.getService(IUserApiService::class.java)
                ?.showCheckInHistoryDialog(requireActivity(), it.data1 as UserCheckInHistoryResp)
        }
        viewModel.userInfo.observe(this) {
            applyUserInfo(it)
        }

        viewModel.inviteInfo.observe(this) {
            binding.profileLayout.setInviteInfoResp(it)
            // A null inviteInfo leaves the invite code row as it was. Otherwise the row is visible
            // only when inviteCodeVisibility equals 1.
            if (it != null) {
                Axis.getService(IMixApiService::class.java)?.appConfig?.inviteMenuVisible()
                binding.settingLayout.setInviteCodeVisible(it.inviteCodeVisibility == 1)
            }
        }

        viewModel.inviteProfile.observe(this) {
            binding.profileLayout.setInviteProfileResp(it)
        }
        viewModel.rewardStatus.observe(this) {
            binding.settingLayout.setSettingValue(it.first,it.second)
        }
    }

    /**
     * This handler and the id, bank card and phone handlers below ignore the event value and only
     * recompute reward status.
     */
    @KvoMethodAnnotation(name = "kvo_avatar_auth", sourceClass = UserInfo::class)
    private fun avatarAuthUpdate(event: KvoEvent) {
        viewModel.refreshRewardStatus()
    }
    @KvoMethodAnnotation(name = "kvo_id_auth_cert", sourceClass = UserInfo::class)
    fun idAuthUpdate(event: KvoEvent) {
        viewModel.refreshRewardStatus()
    }

    @KvoMethodAnnotation(name = "kvo_bank_card", sourceClass = UserInfo::class)
    private fun bankCardUpdate(event: KvoEvent) {
        viewModel.refreshRewardStatus()
    }
    @KvoMethodAnnotation(name = "kvo_phone", sourceClass = UserInfo::class)
    private fun phoneAuthUpdate(event: KvoEvent) {
        viewModel.refreshRewardStatus()
    }
    private fun showMenuItems() {
        binding.settingLayout.refresh()
    }

    private fun refreshMenuConfig() {
        // Unbinding first keeps only the latest config observed. If the config is not yet valid,
        // the menu is drawn later by onUserMenuConfigureChange when its list changes.
        val config = UserMenuConfigManager.INSTANCE.menuDataOrFetch
        kvoHelper.unbind("kvo_user_menu_config")
        kvoHelper.bind("kvo_user_menu_config", config)
        if (config.isValid()) {
            showMenuItems()
        }
    }


    override fun createConfigure(): StateLayoutConfig {
        return StateLayoutConfig(binding.root).apply {
            backgroundColor = ResourceUtils.getColor(R.color.me_home_bg_color)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        kvoHelper.unbindAll()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        // The view model receives the loaded flag before the base onResume runs. Cash data is
        // refreshed on every resume.
        viewModel.onResume(loaded)
        super.onResume()
        Axis.getService(IPayApiService::class.java)?.updateUserCashData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoUpdateEvent(event: UserInfoUpdateEvent) {
        FMLog.debug(TAG, "onUserInfoUpdateEvent")
        // Reads the current UserInfo from UserManager rather than the event, and does nothing if
        // it is null.
        UserManager.getUserInfo()?.apply {
            applyUserInfo(this)
        }
    }

    @KvoMethodAnnotation(name = "kvo_list", sourceClass = UserMenuKVData::class)
    fun onUserMenuConfigureChange(event: KvoEvent) {
        // Sticky notifications are skipped, because refreshMenuConfig already calls showMenuItems
        // for a valid config right after binding.
        if (event.isStickyNotify()) {
            FMLog.debug(TAG, "onUserMenuConfigureChange isStickyNotify")
            return
        }
        showMenuItems()
    }

    private fun applyUserInfo(userInfo: UserInfo) {
        binding.profileLayout.setUserInfo(userInfo)
        // Rebinding replaces the previous UserInfo source, so the kvo_level, kvo_bind_code and
        // auth handlers follow the latest object.
        kvoHelper.unbind("kvo_key_user")
        kvoHelper.bind("kvo_key_user", userInfo)
        viewModel.refreshRewardStatus()
        binding.settingLayout.setUserLevel(userInfo.level)
    }

    @KvoMethodAnnotation(name = "kvo_level", sourceClass = UserInfo::class)
    fun levelUpdate(event: KvoEvent) {
        // The level is read from UserManager's UserInfo, not from the event's new value.
        UserManager.getUserInfo()?.apply {
            binding.settingLayout.setUserLevel(level)
        }
    }

    @KvoMethodAnnotation(name = "kvo_app_upgrade", sourceClass = MainRedPointData::class)
    private fun isShowUpgradeRedDot(event: KvoEvent) {
        // A null value becomes 0, which hides the dot; any count above 0 shows it.
        applySettingRedDot(event.getNewValue() as Int? ?: 0)
    }

    @KvoMethodAnnotation(name = "kvo_manual_customer_service_unread", sourceClass = MainRedPointData::class)
    private fun manualCustomerServiceUnread(event: KvoEvent) {
        applyManualCustomerServiceUnread(event.getNewValue() as Int? ?: 0)
    }

    private fun applyManualCustomerServiceUnread(num: Int) {
        // The unread count is passed through unchanged, including 0.
        binding.settingLayout.setManualCustomerServiceRedDot(num)
    }

    private fun applySettingRedDot(num: Int) {
        binding.settingLayout.setShowSettingRedDot(num > 0)
    }

    private fun applyBindCode(bindCode: String) {
        binding.settingLayout.setBindCode(bindCode)
    }

    override fun loadData() {
        // The red point source is bound before views and observers are set up.
        kvoHelper.bindSource(MainRedPointManager.redPointData)
        setupViews()
        bindListeners()
        viewModel.refreshUserInfo()
    }


    companion object {
        private const val TAG = "MeFragment"
    }
}
