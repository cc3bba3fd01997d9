/*
 * Shows the user's ID, phone, avatar and bank-card verification state as rows and sends taps to
 * the matching flow or a toast. onInitData asks the view model to load data, and each userInfo
 * emission calls refreshUserInfo. refreshUserInfo points the KvoObserver at that UserInfo, and the
 * annotated KVO callbacks pass field values to the update* methods, which set row text and colour.
 * Unverified rows read the view model's rewardInfo to advertise rewards. A UserInfoUpdateEvent
 * from EventBus re-binds to the cached user. Registration happens in onCreate and is undone, with
 * the observer cleared, in onDestroy.
 */
package com.drarirel.veltania.me.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import authstate.AuthStatus
import com.drarirel.veltania.appbase.biz.user.pojo.IdAuthCert
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.avatarauth.AvatarAuthActivity
import com.drarirel.veltania.me.databinding.ActivityAuthCenterBinding
import com.drarirel.veltania.me.idauth.IdAuthActivity
import com.drarirel.veltania.me.phoneauth.PhoneAuthActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.baseutil.event.kvo.KvoObserver
import com.dorrolia.baseutil.event.kvo.KvoEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.system.PhoneMaskUtil
import app.keyboard.ResourceUtils
import app.router.Router
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import statistics.StatisticsUtil
import toast.ToastUtils
import user.UserManager
import event.UserInfoUpdateEvent

/**
 * 认证中心
 */
@Route(path = "/setting/authCenter")
class AuthCenterActivity : BaseActivity() {
    companion object {

        /**
         * Passes idOnly as the "id_only" extra, the same key the autowired injector reads back
         * into the idOnly field.
         */
        fun start(act: Activity, idOnly: Int) {
            act.startActivity(
                Intent(act, AuthCenterActivity::class.java).putExtra("id_only", idOnly)
            )
        }
    }

    @JvmField
    @Autowired(name = "id_only")
    var idOnly = 0

    /**
     * ViewModelProvider returns the same instance across configuration changes, so rewardInfo
     * survives them.
     */
    private val viewModel: AuthCenterViewModel by lazy {
        ViewModelProvider(this).get(AuthCenterViewModel::class.java)
    }

    /**
     * Inflated without a parent; its root becomes the content view in createAfConfigure.
     */
    private val binding by lazy {
        ActivityAuthCenterBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Dispatches UserInfo field changes to the methods below by their annotation names.
     */
    private val presenter = KvoObserver(this)

    @KvoMethodAnnotation(name = "kvo_id_auth_cert", sourceClass = UserInfo::class)
    fun idAuthUpdate(event: KvoEvent) {
        // A null cert falls through to the reward/unverified branch of updateIdAuth.
        val cert = event.value() as IdAuthCert?
        updateIdAuth(cert)
    }

    @KvoMethodAnnotation(name = "kvo_avatar_auth", sourceClass = UserInfo::class)
    private fun avatarAuthUpdate(event: KvoEvent) {
        // Null is treated as 0, meaning not verified.
        val avatarAuth = event.value() as Int?
        updateAvatarAuth(avatarAuth ?: 0)
    }

    @KvoMethodAnnotation(name = "kvo_phone", sourceClass = UserInfo::class)
    private fun phoneAuthUpdate(event: KvoEvent) {
        // Null becomes an empty string, which updatePhoneAuth treats as unbound.
        val phone = event.value() as String?
        updatePhoneAuth(phone ?: "")
    }

    @KvoMethodAnnotation(name = "kvo_bank_card", sourceClass = UserInfo::class)
    private fun bankCardBind(event: KvoEvent) {
        // Null and empty strings both render as unbound.
        val bankCard = event.value() as String?
        updateBankCardBind(bankCard)
    }

    /**
     * Only 1 counts as verified. Otherwise the points reward wins over the diamond reward: 5
     * points and 10 diamonds shows "奖励5积分". If rewardInfo is still null, both are 0 and the
     * generic unverified text shows.
     */
    private fun updateAvatarAuth(avatarAuth: Int) {
        if (avatarAuth == 1) {
            binding.avatarAuthItem.setValueText(getString(R.string.me_had_auth))
            binding.avatarAuthItem.setValueTextColor(0xff999999.toInt())
        } else {
            val pointsReward = viewModel.rewardInfo?.avatarAuthRewardPoints ?: 0
            val diamondReward = viewModel.rewardInfo?.avatarAuthRewardDiamonds ?: 0
            if (pointsReward > 0) {
                binding.avatarAuthItem.setValueText("奖励${pointsReward}积分")
                binding.avatarAuthItem.setValueTextColor(ResourceUtils.getColor(R.color.app_color))
            } else if (diamondReward > 0) {
                binding.avatarAuthItem.setValueText("奖励${diamondReward}钻石")
                binding.avatarAuthItem.setValueTextColor(ResourceUtils.getColor(R.color.app_color))
            } else {
                binding.avatarAuthItem.setValueText(getString(R.string.me_unauth))
                binding.avatarAuthItem.setValueTextColor(0xff999999.toInt())
            }
        }
    }

    private fun updateBankCardBind(bankCard: String?) {
        if (bankCard.isNullOrEmpty()) {
            binding.bankCardBindItem.setValueText("未绑定")
        } else {
            binding.bankCardBindItem.setValueText("已绑定")
        }
    }

    /**
     * Masks every character of the name except the first and last, so "ABCD" becomes "A**D".
     * Two-character and one-character names stay unmasked. Unlike the avatar row, the diamond
     * reward takes priority over points here.
     */
    private fun updateIdAuth(cert: IdAuthCert?) {
        if (cert?.isAuth() == true) {
            val name = cert.name
            val builder = StringBuilder()
            name.forEachIndexed { index, c ->
                if (index != 0 && index < name.length - 1) {
                    builder.append("*")
                } else {
                    builder.append(c)
                }
            }
            binding.idAuthItem.setValueText(builder.toString())
            binding.idAuthItem.setValueTextColor(0xff999999.toInt())
        } else {
            val diamondReward = viewModel.rewardInfo?.idAuthReward ?: 0
            val pointsReward = viewModel.rewardInfo?.idAuthRewardPoints ?: 0
            if (diamondReward > 0) {
                binding.idAuthItem.setValueText("奖励${diamondReward}钻石")
                binding.idAuthItem.setValueTextColor(ResourceUtils.getColor(R.color.app_color))
            } else if (pointsReward > 0) {
                binding.idAuthItem.setValueText("奖励${pointsReward}积分")
                binding.idAuthItem.setValueTextColor(ResourceUtils.getColor(R.color.app_color))
            } else {
                binding.idAuthItem.setValueText(getString(R.string.me_unauth))
                binding.idAuthItem.setValueTextColor(0xff999999.toInt())
            }
        }
    }

    /**
     * An empty phone means unbound and shows the diamond reward when it is above 0. Any other
     * value is masked by PhoneMaskUtil.
     */
    private fun updatePhoneAuth(phone: String) {
        if (phone.isEmpty()) {
            val reward = viewModel.rewardInfo?.phoneAuthReward ?: 0
            if (reward > 0) {
                binding.phoneAuthItem.setValueText("奖励${reward}钻石")
                binding.phoneAuthItem.setValueTextColor(ResourceUtils.getColor(R.color.app_color))
            } else {
                binding.phoneAuthItem.setValueText(getString(R.string.me_unauth))
                binding.phoneAuthItem.setValueTextColor(0xff999999.toInt())
            }
        } else {
            binding.phoneAuthItem.setValueText(PhoneMaskUtil.maskPhoneNumber(phone))
            binding.phoneAuthItem.setValueTextColor(0xff999999.toInt())
        }
    }

    /**
     * Clears what the observer was watching before binding the given instance, so each refresh
     * swaps the observed UserInfo instead of adding another.
     */
    private fun refreshUserInfo(info: UserInfo) {
        presenter.clear()
        presenter.observe(info)
    }

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = binding.root).apply {
            titleBarItem = TitleBarItem(getString(R.string.auth_center))
            // Opaque light-grey page background behind the state layout.
            backgroundColor = 0xfff4f4f4.toInt()
        }
    }

    /**
     * Emits cached user info first, then fetches reward info.
     */
    override fun onInitData() {
        viewModel.loadUserInfo()

    }

    override fun initListener() {
        // Lifecycle-bound observer, so emissions stop once the activity is destroyed.
        viewModel.userInfo.observe(this) {
            refreshUserInfo(it)
        }

        binding.idAuthItem.setOnClickListener {
            StatisticsUtil.onEvent("MeIdAuthClick")
            // The "already verified" toast only applies when ID auth is not locked. With a lock,
            // or with no cached user, IdAuthActivity opens regardless.
            if (!AuthStatus.isIdAuthLocked()) {
                val userInfo = UserManager.getUserInfo()
                if (userInfo != null) {
                    if (userInfo.idAuth == 1) {
                        ToastUtils.showToastRes(R.string.me_id_auth_already_tips)
                        return@setOnClickListener
                    }
                }
            }
            IdAuthActivity.launch(this, idOnly)
        }

        binding.phoneAuthItem.setOnClickListener {
            // Opens without any state check, unlike the other rows.
            PhoneAuthActivity.start(this)
        }

        binding.avatarAuthItem.setOnClickListener {
            StatisticsUtil.onEvent("MeAvatarAuthClick")
            // Same gate as the ID row, using the avatar lock and avatarAuth == 1.
            if (!AuthStatus.isAvatarAuthLocked()) {
                val userInfo = UserManager.getUserInfo()
                if (userInfo != null) {
                    if (userInfo.avatarAuth == 1) {
                        ToastUtils.showToastRes(R.string.me_avatar_auth_already_tips)
                        return@setOnClickListener
                    }
                }
            }
            AvatarAuthActivity.start(this)
        }

        binding.bankCardBindItem.setOnClickListener {
            StatisticsUtil.onEvent("AuthCenterBankCardBindClick")
            // Bank binding needs idAuth == 1 and a non-empty phone, and both failures show the
            // same toast. A null cached user skips both checks and routes anyway.
            val userInfo = UserManager.getUserInfo()
            if (userInfo != null) {
                if (userInfo.idAuth != 1) {
                    ToastUtils.showToast("请先完成手机号和实名认证")
                    return@setOnClickListener
                }else if (userInfo.phone.isNullOrEmpty()) {
                    ToastUtils.showToast("请先完成手机号和实名认证")
                    return@setOnClickListener
                }
            }

            // The value may be null when the user has no card; it is passed to the route as-is.
            val bundle = hashMapOf("bank_card" to UserManager.getUserInfo()?.bankCard)
            Router.route("pay_bind_bank_card", bundle)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be paired with the unregister in onDestroy, or EventBus keeps a reference to this
        // activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Releases the KVO binding to the last observed UserInfo.
        presenter.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoUpdateEvent(event: UserInfoUpdateEvent) {
        FMLog.debug("AuthCenterActivity", "onUserInfoUpdateEvent")
        val info = UserManager.getUserInfo() ?: return
        this.refreshUserInfo(info)
    }
}
