/*
 * Shows the user's invited users in four tabbed pages and adds a search button to the common title
 * bar. The tab list and pager adapter are built in the instance initializer, during construction,
 * so their titles come through ResourceUtils instead of the activity's own getString. onInitData
 * binds the pager to the adapter and the tab strip to the pager. onPrepare2 adds the search view,
 * which opens the search route.
 */
package com.drarirel.veltania.me.invite.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.ActivityInvitedUserBinding
import com.dorrolia.baseui.widget.FMTextView
import com.dorrolia.framework.core.activity.BaseActivity
import app.keyboard.ResourceUtils
import dimen.DimenUtil
import app.invite2.InvitedUserPageAdapter
import app.router.Router
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import app.device.AppTabEntity

internal class InvitedUserActivity : BaseActivity() {

    companion object {

        fun start(act: Activity) {
            act.startActivity(Intent(act, InvitedUserActivity::class.java))
        }
    }

    private val binding by lazy { ActivityInvitedUserBinding.inflate(LayoutInflater.from(this), null, false) }

    /**
     * Assigned once in init, so the adapter exists before any lifecycle callback runs.
     */
    private val pagerAdapter: InvitedUserPageAdapter

    init {
        // Ids 1 to 4 are paired with their titles, and the array order sets the tab order.
        val tabs = arrayOf(
            AppTabEntity(
                1,
                ResourceUtils.getString(
                    R.string.invited_list_tab_recent
                )
            ),
            AppTabEntity(2, ResourceUtils.getString(R.string.invited_list_tab_active)),
            AppTabEntity(
                3,
                ResourceUtils.getString(R.string.invited_list_tab_earning)
            ),
            AppTabEntity(
                4,
                ResourceUtils.getString(R.string.invited_list_tab_unregister)
            )
        )
        pagerAdapter = InvitedUserPageAdapter(this, listOf(*tabs))
    }

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(0, binding.root).apply {
            titleBarItem = TitleBarItem(getString(R.string.invite_user_title))
        }
    }

    override fun onInitData() {
        binding.viewPager.setAdapter(pagerAdapter)
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    override fun onPrepare2(savedInstanceState: Bundle?) {
        // The search button is built in code and opens the "invite_user_search" route through
        // Router when tapped.
        val searchView = FMTextView(this).apply {
            setText(R.string.user_search_button)
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_search, 0, 0, 0)
            compoundDrawablePadding = DimenUtil.dp2px(4f)
            gravity = Gravity.CENTER_VERTICAL
            val dp15Px = DimenUtil.dp2px(15f)
            setPadding(dp15Px, 0, dp15Px, 0)
            setOnClickListener { Router.route("invite_user_search") }
        }
        // The button wraps its width, fills the bar's height and is pinned to the bar's end and
        // vertical centre.
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // If commonActionBar is null, no search button is shown.
        commonActionBar?.addEndView(searchView, layoutParams)
    }
}
