/*
 * Shows the intimacy value between the current user and a partner, both avatars and a list of
 * privilege levels. onInitData reads the partner's ids, an optional UserInfo and an intimacy value
 * from the intent, shows them at once and asks IntimacyViewModel for the rest. Observers set in
 * initListener then refresh the intimacy text and the list, or the partner avatar. The screen
 * listens on EventBus from onCreate to onDestroy and closes when a full call starts.
 */
package com.drarirel.veltania.message.intimacyprivilege

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.intimacy.IntimacyPrivilegeAdapter
import app.intimacy.IntimacyViewModel
import app.keyboard.ResourceUtils
import app.system.NumberFormatUtil
import app.ui.ext.showHttpErrorStatus
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.databinding.ActivityIntimacyPrivilegeLevelInfoBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import event.EnterFullCallEvent
import display.ScreenUtils
import views.visible
import user.UserManager
import image.loadImageUri
import statelayout.StateLayoutConfig

@Route(path = "/intimacy/privilegeLevelInfo")
class IntimacyPrivilegeLevelInfoActivity : BaseActivity() {

    /**
     * Used to fetch the partner's info when no UserInfo extra is passed.
     */
    @JvmField
    @Autowired(name = "imid")
    var imid: String = ""

    /**
     * Partner's user id; it stays 0 when absent and is still sent to requestPrivilegeLevel.
     */
    @JvmField
    @Autowired(name = "uid")
    var uid: Long = 0
    /**
     * ViewModelProvider returns the same instance across configuration changes.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this).get(IntimacyViewModel::class.java)
    }

    private val vb by lazy {
        ActivityIntimacyPrivilegeLevelInfoBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = vb.root).apply {
            backgroundColor = ResourceUtils.getColor(R.color.transparent)
        }
    }

    private val adapter = IntimacyPrivilegeAdapter()

    override fun onInitData() {
        (vb.backButton.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            ScreenUtils.getStatusBarHeight(this)
        // Re-reads the extras over the injected values; a missing extra gives an empty string or
        // 0.
        imid = intent?.getStringExtra("imid") ?: ""
        uid = intent?.getLongExtra("uid", 0L) ?: 0L

        // Both extras are optional; a missing or wrongly typed UserInfo gives null.
        val userInfo = intent?.getSerializableExtra(KEY_USER_INFO) as? UserInfo
        val intimacy = intent?.getFloatExtra(KEY_INTIMACY, 0f) ?: 0f
        vb.avatarMe.loadImageUri(UserManager.getUserInfo()?.avatar, R.drawable.shape_user_avatar_default_bg)
        this.showIntimacy(intimacy)
        mViewModel.requestPrivilegeLevel(uid)
        // The getUserInfo observer sets the avatar once this fetch returns.
        if (userInfo == null) {
            mViewModel.fetchUserInfo(imid)
        } else {
            this.showPartnerAvatar(userInfo)
        }
        vb.recyclerView.adapter = adapter
        showContent()
    }

    /**
     * A value that isn't positive, e.g. -1.5 or 0, shows as "0"; the animation replays on every
     * call.
     */
    private fun showIntimacy(intimacy: Float) {
        vb.intimacyText.visible()
        vb.intimacyText.text = ResourceUtils.getString(
            R.string.chat_intimacy_format,
            if (intimacy > 0) NumberFormatUtil.formatFloat(intimacy) else "0"
        )

        vb.intimacyAnimation.playAnimation()
    }

    private fun showPartnerAvatar(user: UserInfo) {
        vb.avatarUser.loadImageUri(user.avatar, R.drawable.shape_user_avatar_default_bg)
    }


    override fun initListener() {
        vb.backButton.setOnClickListener { finish() }
        mViewModel.getPrivilegeLevel().observe(this) {
            hideLoading()
            // On any code but 200, the error from data2 is shown and the earlier intimacy and list
            // stay.
            if (it.code != 200) {
                showHttpErrorStatus(it.data2)
                return@observe
            }
            // Replaces the intent's intimacy with the server value, or 0 when absent.
            showIntimacy(it.data1?.currentIntimacy ?: 0f)
            adapter.setNewData(it.data1?.list)
        }
        mViewModel.getUserInfo().observe(this) {
            showPartnerAvatar(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy so the bus stops holding this activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val KEY_USER_INFO = "key_user_info"
        private const val KEY_INTIMACY = "key_intimacy"
    }

    /**
     * Closes this screen whenever an EnterFullCallEvent is posted while it is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterFullCallEvent(event: EnterFullCallEvent) {
        FMLog.debug("IntimacyPrivilegeLevelInfoActivity", "onEnterFullCallEvent")
        finish()
    }
}
