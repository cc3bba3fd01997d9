/*
 * Hosts a two-page pager of relationship lists built from tab ids 1 and 2, and opens on the second
 * page when the KEY_TAB_ID extra is 2. A KVO binding on MainRedPointManager.redPointData drives
 * the new-fans badge; onInitData makes it and onDestroy undoes it. The ViewModel's checkResult
 * decides whether the free-chat tip is visible.
 */
package com.drarirel.veltania.user.relationship

import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider

import app.redpoint.MainRedPointManager
import app.relationship.FollowersFansPagerAdapter

import com.drarirel.veltania.appbase.biz.redpoint.MainRedPointData
import com.drarirel.veltania.mix.api.IMixApiService
import com.drarirel.veltania.user.databinding.ActivityRelationshipBinding
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity

import com.dorrolia.baseutil.event.kvo.KvoEvent

import com.dorrolia.baseutil.event.kvo.KvoObserver

import views.ViewUtils

import statelayout.StateLayoutConfig

/**
 * 透传 关注tab id
 */
const val KEY_TAB_ID = "key_tab_id"

class RelationshipActivity : BaseActivity() {

    private var pagerAdapter: FollowersFansPagerAdapter? = null

    private val kvoObserver = KvoObserver(this)

    private val vb by lazy { ActivityRelationshipBinding.inflate(LayoutInflater.from(this), null, false) }

    private val mViewModel by lazy { ViewModelProvider(this).get(RelationshipViewModel::class.java) }

    @KvoMethodAnnotation(
        name = "kvo_new_fans_num",
        sourceClass = MainRedPointData::class
    )
    private fun updateNewFansNum(kvoEvent: KvoEvent) {
        // A null value counts as 0, which hides the badge at tab index 2.
        val newFansNum = kvoEvent.newValue as Int? ?: 0
        if (newFansNum > 0) {
            vb.tabLayout.showMsg(2, newFansNum)
        } else {
            vb.tabLayout.hideMsg(2)
        }
    }

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = vb.root)
    }

    override fun onInitData() {
        pagerAdapter = FollowersFansPagerAdapter(this, arrayListOf(1, 2))
        vb.vp.adapter = pagerAdapter
        vb.tabLayout.setViewPager(vb.vp)
        mViewModel.reset()

        // A missing intent gives null, and any value other than 2 keeps the first page; only 2
        // selects page index 1.
        val showTabId = intent?.getIntExtra(KEY_TAB_ID, 1)
        if (null != showTabId && showTabId == 2) {
            vb.vp.setCurrentItem(1)
        }

        // Binds to the shared red point data so updateNewFansNum receives changes to
        // kvo_new_fans_num; unbindAll in onDestroy releases it.
        kvoObserver.bind(MainRedPointManager.redPointData)
        mViewModel.checkIsExaim()
    }

    override fun initListener() {
        vb.ivBtnBack.setOnClickListener {
            finish()
        }

        mViewModel.checkResult.observe(this) {
            // The tip shows only when the check result is false and showFollowFreeChatTips is 1; a
            // missing service or config defaults to 1.
            val sysConfig = Axis.getService(IMixApiService::class.java)?.getAppConfig()
            val showConfig = sysConfig?.showFollowFreeChatTips ?: 1
            if (it || showConfig != 1) {
                ViewUtils.gone(vb.tvFreeChatTips)
            } else {
                ViewUtils.visible(vb.tvFreeChatTips)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        kvoObserver.unbindAll()
    }
}
