/*
 * Hosts one of two settings menu variants inside a full-width frame and answers their item taps.
 * The variant is picked once from AppConfig.versionCode, and the same check adds a 15dp side
 * inset. Each constructor adds the menu and registers this view as its proxy, so the menu's taps
 * come back to the on…Click overrides. Most handlers record a statistics event, then open an
 * Activity or a route. The public setters pass state straight down to the chosen menu.
 */
package com.drarirel.veltania.me.home.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.drarirel.veltania.dev.DevActivity
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.api.IMeApiService
import com.drarirel.veltania.me.feedback.FeedbackActivity
import com.drarirel.veltania.me.helpercenter.HelpCenterActivity
import com.drarirel.veltania.me.invitationcode.InvitationCodeActivity
import com.drarirel.veltania.me.setting.SettingActivity
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.core.axis.Axis
import app.system.AppConfig
import dimen.DimenUtil
import appcontext.AppContextHolder
import app.http.ApiUrls
import app.chat.ui.ChatMenuView
import app.chat.ui.RefreshListener
import mehome.MeHomeSettingProxy
import app.keyboard.ResourceUtils
import app.router.Router
import statistics.StatisticsUtil
import text.StringUtils
import toast.ToastUtils
import user.UserManager

class MeHomeSettingLayout : FrameLayout, MeHomeSettingProxy {

    companion object;

    constructor(context: Context) : super(context) {
        // All three constructors build the same params: full width, with height wrapping the menu,
        // and a 15dp start and end margin only when versionCode is 2.
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (AppConfig.versionCode == 2) {
            layoutParams.marginStart = DimenUtil.dpToPx(15f)
            layoutParams.marginEnd = DimenUtil.dpToPx(15f)
        }
        addView(mSettingLayout.getLayout(), layoutParams)
        // This registration runs after addView in every constructor; without it the click
        // overrides below are not connected to the inner menu.
        mSettingLayout.setSettingProxy(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (AppConfig.versionCode == 2) {
            layoutParams.marginStart = DimenUtil.dpToPx(15f)
            layoutParams.marginEnd = DimenUtil.dpToPx(15f)
        }
        addView(mSettingLayout.getLayout(), layoutParams)
        mSettingLayout.setSettingProxy(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (AppConfig.versionCode == 2) {
            layoutParams.marginStart = DimenUtil.dpToPx(15f)
            layoutParams.marginEnd = DimenUtil.dpToPx(15f)
        }
        addView(mSettingLayout.getLayout(), layoutParams)
        mSettingLayout.setSettingProxy(this)
    }

    /**
     * The lazy block first runs during a constructor body, after super has set context;
     * versionCode 2 gives the Ketian variant and any other value gives the Quai variant.
     */
    private val mSettingLayout: ChatMenuView by lazy {
        if (AppConfig.versionCode == 2) {
            MeHomeSettingLayoutKetian(context)
        } else {
            MeHomeSettingLayoutQuai(context)
        }
    }

    /**
     * Only onCheckInClick uses this listener; while it is null, check-in taps do nothing here.
     */
    var mListener: RefreshListener? = null

    override fun onCheckInClick() {
        mListener?.onCheckInClick()
    }

    override fun onFeedbackClick() {
        StatisticsUtil.onEvent("MeFeedbackClick")
        // Each handler casts context to Activity, so the view must be created with an Activity
        // context or the cast throws ClassCastException on tap.
        FeedbackActivity.start(context as Activity)
        if (AppContextHolder.isDebugBuild) {
            Router.route("feedback")
        }
    }

    override fun onCustomerServiceClick() {
        StatisticsUtil.onEvent("MeCustomerServiceClick")
        // The service is looked up on every tap, and the safe call skips the action if Axis
        // returns null.
        val meApiService = Axis.getService(IMeApiService::class.java)
        meApiService?.toCustomerService(context as Activity)
    }

    override fun onSettingClick() {

        StatisticsUtil.onEvent("MeSettingClick")

        SettingActivity.launch(context as Activity)

    }

    override fun onDevClick() {
        // Unlike the other entries, this one records no statistics event and passes the Activity
        // to the DevActivity companion's validate call.
        DevActivity.companion.validate(context as Activity)
    }

    override fun onHelpCenterClick() {
        StatisticsUtil.onEvent("MeHelpCenterClick")
        // The page title comes from a string resource and the address from
        // ApiUrls.shareArticleUrl.
        HelpCenterActivity.launcher.startHelpCenter((context as Activity), ResourceUtils.getString(R.string.me_help_center), ApiUrls.shareArticleUrl)
    }

    override fun onInviteCodeClick() {
        // User info may be null, and in that case the bind-code check receives null.
        val userInfo = UserManager.getUserInfo()
        // a bind code that is already set cannot be changed
        if (!StringUtils.isEmpty(userInfo?.bindCode)) {
            ToastUtils.showToastRes(R.string.avatar_invitation_fill_code_no_modify)
            return
        }
        InvitationCodeActivity.start(context as Activity)
    }

    override fun onAuthCenterClick() {
        StatisticsUtil.onEvent("MeAuthCenterClick")
        Router.route("/setting/authCenter")
    }

    override fun onUserActiveInfoClick() {
        // The cached red-dot flag is cleared before routing, so later reads of
        // db_need_show_active_red return false.
        CommonDBCache.put(R.string.db_need_show_active_red, false)
        Router.route("/user/activeInfo")
        if (AppContextHolder.isDebugBuild) {
            Router.route("user_active_info")
        }
    }

    override fun onUserLevelClick() {

        StatisticsUtil.onEvent("MeUserLevelClick")

        Router.route("user_level_info")

    }

    /**
     * These setters forward to whichever variant mSettingLayout holds, and they can be called any
     * time after construction because the menu already exists.
     */
    fun setManualCustomerServiceRedDot(num: Int) {
        mSettingLayout.setManualCustomerServiceRedDot(num)
    }

    fun setBindCode(code: String) {
        mSettingLayout.setBindCode(code)
    }

    fun setInviteCodeVisible(visible: Boolean) {
        mSettingLayout.setInviteCodeVisible(visible)
    }

    fun setSettingValue(valueText: String, level: Int) {
        // The text and level go unchanged to the variant's showUserStatus.
        mSettingLayout.showUserStatus(valueText, level)
    }

    fun setShowSettingRedDot(visible: Boolean) {
        mSettingLayout.setShowSettingRedDot(visible)
    }

    fun refresh() {
        mSettingLayout.refresh()
    }

    fun setUserLevel(level: Int) {
        mSettingLayout.setUserLevel(level)
    }
}
