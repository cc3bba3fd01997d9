/*
 * Shows an invitation page with three sections: activity info, invited-friend stats and earnings
 * detail, all fed by one InviteInfoViewModel. Profile and activity info come from serializable
 * intent extras when present and are requested otherwise. Earnings for tab 1 are always requested
 * on start. Results arrive through three LiveData streams observed in initListener, each holding
 * either a payload or an HttpErrorRsp that is shown as an error state. The earnings section's tab
 * listener asks the view model for another tab, and that reply re-enters onEarningResult. The
 * title bar is hidden, so onPrepare2 moves the back and rule controls below the status bar.
 */
package com.drarirel.veltania.me.invite.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.response.CommonResponse2
import app.response.CommonResponse3
import app.router.Router
import dimen.DimenUtil
import display.ScreenUtils
import statelayout.StateLayoutConfig
import app.ui.ext.showHttpErrorStatus
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.ActivityInviteInfoBinding
import com.drarirel.veltania.me.invite.pojo.GetInviteEarningDetailResp
import com.drarirel.veltania.me.invite.pojo.GetInviteInfoResp
import com.drarirel.veltania.me.invite.pojo.GetInviteProfileResp
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.framework.core.activity.BaseActivity
import invite.InviteInfoViewModel

/**
 * 邀请信息页
 */
@Route(path = "/setting/inviteInfo")
class InviteInfoActivity : BaseActivity() {
    private val vb by lazy {
        ActivityInviteInfoBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private val mViewModel by lazy {
        ViewModelProvider(this)[InviteInfoViewModel::class.java]
    }

    /**
     * Cached by showInviteInfo so the rule controls can route to its ruleUrl; while it is null,
     * rule clicks do nothing.
     */
    private var inviteInfo: GetInviteInfoResp? = null

    companion object

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRuleClick(view: View) {
        this.inviteInfo?.let {
            Router.route(it.ruleUrl)
        }
    }

    private fun onInviteInfoResult(cr: CommonResponse2<*, *>) {
        // On error the HttpErrorRsp is in data2, otherwise data1 holds the response; a null data1
        // returns without changing the screen.
        if (cr.isError) {
            showHttpErrorStatus(cr.data2 as HttpErrorRsp?)
            return
        }
        val inviteInfo = cr.data1 as GetInviteInfoResp? ?: return
        showInviteInfo(inviteInfo)
    }

    private fun showInviteInfo(inviteInfo: GetInviteInfoResp) {
        this.inviteInfo = inviteInfo
        vb.activityInfoLayout.setInviteInfoResp(inviteInfo)
    }

    /**
     * Same shape as onInviteInfoResult, but the payload goes to the friends section and is not
     * cached.
     */
    private fun onProfileResult(cr: CommonResponse2<*, *>) {
        if (cr.isError) {
            showHttpErrorStatus(cr.data2 as HttpErrorRsp?)
            return
        }
        val inviteProfileResp = cr.data1 as GetInviteProfileResp? ?: return
        showInviteProfile(inviteProfileResp)
    }

    private fun showInviteProfile(inviteProfileResp: GetInviteProfileResp) {
        vb.friendsInfoLayout.setInviteProfileResp(inviteProfileResp)
    }

    private fun onEarningResult(cr: CommonResponse3<*, *, *>) {
        // Only the earnings handler calls hideLoading, and it does so for errors and successes
        // alike.
        hideLoading()
        if (cr.isError) {
            showHttpErrorStatus(cr.data3 as HttpErrorRsp?)
            return
        }
        // Here data1 carries the tab index as a Number and data2 the detail, so on error the
        // HttpErrorRsp sits in data3 rather than data2.
        val tabIndex = (cr.data1 as Number).toInt()
        val gead = cr.data2 as GetInviteEarningDetailResp? ?: return
        bindEarningDetail(tabIndex, gead)
    }

    private fun bindEarningDetail(tabIndex: Int, gead: GetInviteEarningDetailResp) {
        vb.myRewardInfoLayout.bindEarningDetail(tabIndex, gead)
        // Reassigned on every result. Each selection requests that tab, and the reply comes back
        // through onEarningResult to rebind the section and set the listener again.
        vb.myRewardInfoLayout.mTabSelectListener = { selectedTab ->
            showContent()
            mViewModel.requestInviteEarningDetail(selectedTab)
        }
    }

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = vb.root).apply {
            // With the title bar hidden, the back and rule controls are this page's own views,
            // positioned in onPrepare2.
            setTitleVisible(false)
            statusBarColor = R.color.transparent
            backgroundColor = 0xFFFF6059.toInt()
        }
    }

    override fun onInitData() {
        // 邀请好友信息
        val inviteProfile = intent.getSerializableExtra("invite_profile") as? GetInviteProfileResp
        if (inviteProfile == null) {
            mViewModel.requestInviteProfile()
        } else {
            showInviteProfile(inviteProfile)
        }

        // 邀请活动信息
        val inviteInfo = intent.getSerializableExtra("invite_info") as? GetInviteInfoResp
        if (inviteInfo == null) {
            mViewModel.requestInviteInfo()
        } else {
            showInviteInfo(inviteInfo)
        }

        // 收益详情
        vb.myRewardInfoLayout.setType(1)
        showContent()
        // Tab 1 is loaded first, matching the type set on the reward layout just above.
        mViewModel.requestInviteEarningDetail(1)
    }

    override fun initListener() {
        vb.backImage.setOnClickListener { onBackClick(it) }
        vb.ruleImage.setOnClickListener { onRuleClick(it) }
        // tvRule is found by id on the root rather than through the binding, and triggers the same
        // rule navigation as ruleImage.
        vb.root.findViewById<View>(R.id.tvRule).setOnClickListener { onRuleClick(it) }
        mViewModel.inviteInfo.observe(this) { onInviteInfoResult(it) }
        mViewModel.inviteProfile.observe(this) { onProfileResult(it) }
        mViewModel.earningDetail.observe(this) { onEarningResult(it) }
    }

    override fun onPrepare2(savedInstanceState: Bundle?) {
        // The page draws under a transparent status bar, so the content and each floating control
        // are pushed down by its height. The two rule controls get an extra 11 dp, and the content
        // gets 42 dp on top and 30 dp at the bottom.
        val statusBarHeight: Int = ScreenUtils.getStatusBarHeight(this)
        vb.contentLayout.setPadding(
            0, DimenUtil.dp(42) + statusBarHeight, 0, DimenUtil.dp(30)
        )
        (vb.backImage.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
        (vb.ruleImage.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            statusBarHeight + DimenUtil.dp(11)
        (vb.root.findViewById<View>(R.id.tvRule).layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            statusBarHeight + DimenUtil.dp(11)
    }
}
