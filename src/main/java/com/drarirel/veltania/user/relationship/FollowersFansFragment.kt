/*
 * Shows one paged list of users for a relationship tab, fed by FollowersFansViewModel. loadData
 * attaches the listeners and the adapter and requests page 1. Every result arrives through the
 * result LiveData into setUserList, and pull-to-refresh, load-more and retry all go back to the
 * ViewModel with the same type. EventBus stays registered from onCreate to onDestroy so block and
 * relationship events can patch rows. Scrolling posts ConversationVisibleEvent whenever the
 * position crosses the top threshold, and isReady and isActive use the same scroll state.
 */
package com.drarirel.veltania.user.relationship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.relationship.FollowersFansViewModel
import app.ui.ext.showErrorStatus
import app.ui.ext.showHttpErrorStatus
import app.user.ui.UnfollowDialogHelper

import cn.com.dranelix.network.respon.HttpErrorRsp

import com.drarirel.veltania.appbase.widget.CommonRefreshHeader
import com.drarirel.veltania.user.R
import com.drarirel.veltania.user.api.IUserApiService
import com.drarirel.veltania.user.api.pojo.GetRelationshipResp
import com.drarirel.veltania.user.databinding.FragmentFollowersFansListBinding
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.fragment.LazyFragment

import app.lifecycle.StateListener

import app.response.CommonResponse3
import app.response.ConfirmCallback

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import event.BlackStateEvent
import event.ConversationVisibleEvent
import event.RelationshipUpdateEvent

import adapter.FollowersFansAdapter

import dimen.DimenUtil
import display.ScreenUtils

import statelayout.StateLayoutConfig
import views.hide
import views.show

class FollowersFansFragment : LazyFragment(), StateListener {

    private val vb by lazy { FragmentFollowersFansListBinding.inflate(LayoutInflater.from(requireActivity()), null, false) }
    private val mViewModel by lazy { ViewModelProvider(this).get(FollowersFansViewModel::class.java) }
    private val mAdapter = FollowersFansAdapter()

    /**
     * Tab id sent with every ViewModel request; onCreateView replaces it from the arguments.
     */
    private var type = 2
    /**
     * Sum of all vertical scroll deltas since the last cleanList, used instead of reading the
     * list's real offset.
     */
    private var scrollDistance = 0
    /**
     * Mirrors whether pull-to-refresh is enabled, so isActive does not start an auto refresh while
     * it is off.
     */
    private var enableRefresh = true
    /**
     * Last at-top state that was posted, so events go out only when it changes.
     */
    private var isScrollToTop = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Falls back to 2 both when there are no arguments and when "tab_id" is absent.
        type = arguments?.getInt("tab_id", 2) ?: 2
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun updateEmptyView() {
        if (mAdapter.data.isEmpty()) {
            vb.emptyView.show()
        } else {
            vb.emptyView.hide()
        }
    }

    private fun setupListeners() {
        vb.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: on a 2000 px screen the threshold is 1000, so a total of 1001 px flips
                // the state to false and posts one event, and scrolling back to 1000 posts true.
                scrollDistance += dy
                // the list counts as "at top" while scrolled less than half a screen
                val scrollTop = scrollDistance <= ScreenUtils.getScreenHeight() / 2
                // Unchanged states are skipped, so the event is posted only on a crossing and not
                // on every scroll frame.
                if (isScrollToTop == scrollTop) {
                    return
                }
                isScrollToTop = scrollTop
                EventBus.getDefault().post(ConversationVisibleEvent("message", scrollTop))
            }
        })
        vb.refreshLayout.setRefreshHeader(
            CommonRefreshHeader(requireContext()),
            -1,
            DimenUtil.dp2px(60)
        )
        // A pull reloads this tab from the first page, and setUserList handles the result.
        vb.refreshLayout.setOnRefreshListener { mViewModel.refresh(type) }

        // Every page result, success or failure, goes through setUserList while this fragment is
        // at least started.
        mViewModel.result.observe(this) {
            setUserList(it)
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val userInfo = mAdapter.getItem(position) ?: return@setOnItemClickListener
            val userApiService = Axis.getService(IUserApiService::class.java) ?: return@setOnItemClickListener
            userApiService.toUserInfoActivity(requireActivity(), userInfo.uid, userInfo)
        }

        mAdapter.setOnItemChildClickListener { _, view, position ->
            val userInfo = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.btnFollow -> {
                    // Tapping the follow button first asks for confirmation, and only onConfirm
                    // passes the user to followUser.
                    UnfollowDialogHelper.instance.showUnfollowConfirm(
                        requireActivity(),
                        userInfo,
                        "MessageUnfollowConfirmDialog",
                        object : ConfirmCallback {
                            override fun onConfirm() {
                                mViewModel.followUser(userInfo)
                            }
                        })
                }
            }
        }

        // Requests the next page; setUserList then appends it and calls loadMoreEnd,
        // loadMoreComplete or loadMoreFail.
        mAdapter.setOnLoadMoreListener({
            mViewModel.loadNextPage(type)
        }, vb.recyclerView)
    }

    /**
     * Resets scroll tracking to the top state and always posts visible=true, even if the state did
     * not change; isActive passes false because it has already scrolled the list itself.
     */
    private fun cleanList(scrollTop: Boolean = true) {
        scrollDistance = 0
        isScrollToTop = true
        if (scrollTop) {
            vb.recyclerView.scrollToPosition(0)
        }
        EventBus.getDefault().post(ConversationVisibleEvent("message", true))
    }

    private fun enableRefresh(enable: Boolean) {
        this.enableRefresh = enable
        vb.refreshLayout.setEnableRefresh(enable)
    }

    /**
     * Example: page 3 of 3 calls loadMoreEnd, so no further load is offered, while page 2 of 3
     * calls loadMoreComplete. A missing body gives totalPage 0, which also ends loading.
     */
    private fun updateListState(curPage: Int, totalPage: Int) {
        if (curPage >= totalPage) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    /**
     * getData1 is the requested page number, getData2 the body and getData3 the error. Page 1
     * replaces the list; a later page is appended, unless the adapter is empty, in which case it
     * is treated like a fresh list.
     */
    private fun setUserList(resp: CommonResponse3<Int, GetRelationshipResp, HttpErrorRsp?>) {
        vb.refreshLayout.finishRefresh()
        hideLoading()
        hideStatusLayout()
        // Re-enables pull-to-refresh on every result, which undoes the disable set by a failed
        // first load.
        enableRefresh(true)

        val curPage = resp.getData1()
        if (resp.isSuccess()) {
            // A null body gives an empty list, so page 1 then shows the empty view.
            val userList = resp.getData2()?.getUserList() ?: arrayListOf()
            val totalPage = resp.getData2()?.totalPage ?: 0
            if (curPage == 1) {
                mAdapter.setNewData(userList)
                cleanList()
                updateEmptyView()
            } else {
                if (mAdapter.itemCount > 0) {
                    mAdapter.addData(userList)
                } else {
                    mAdapter.setNewData(userList)
                    cleanList()
                    updateEmptyView()
                }
            }
            updateListState(curPage, totalPage)
        } else {
            if (curPage == 1) {
                // With rows already shown, the rows are kept and only the HTTP error is reported.
                if (mAdapter.data.isNotEmpty()) {
                    showHttpErrorStatus(resp.getData3())
                } else {
                    // With an empty list and a failed first page, a full error state is shown
                    // whose retry shows loading and refreshes; pull-to-refresh stays blocked until
                    // the next result arrives.
                    showErrorStatus {
                        showLoading()
                        mViewModel.refresh(type)
                    }
                    enableRefresh(false)
                }
            } else {
                // A failed later page only marks load-more as failed and keeps the rows already
                // loaded.
                mAdapter.loadMoreFail()
            }
        }
    }

    /**
     * Listeners and the adapter are attached here, before the first refresh, so the result
     * observer exists when page 1 arrives.
     */
    override fun loadData() {
        vb.recyclerView.setDownRequestDisallowInterceptTouchEvent(false)
        setupListeners()
        vb.recyclerView.adapter = mAdapter

        showLoading()
        mViewModel.refresh(type)
    }

    companion object {
        private const val TAG = "FollowersFansFragment"
    }

    override fun release() {
        FMLog.debug(TAG, "doRefresh LazyLoad=${loaded}")
        // Skips refreshing while loaded is false, which leaves the first request to loadData.
        if (loaded) {
            mViewModel.refresh(type)
        }
    }

    /**
     * event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blackSuccessEvent(event: BlackStateEvent) {
        FMLog.debug(TAG, "blackSuccessEvent ${event.uid}")
        // Works on a copy of the rows and updates only the first row whose uid matches; an event
        // with no matching row is ignored.
        mAdapter.data.toList().firstOrNull {
            it.uid == event.uid
        }?.let {
            it.updateBlacked(event.blacked)
        }
    }

    /**
     * If the list can still scroll up, it jumps to the top, starts an auto refresh when none is
     * running and refresh is enabled, resets tracking and returns true. A list already at the top
     * is left alone and the method returns false.
     */
    override fun isActive(): Boolean {
        if (vb.recyclerView.canScrollVertically(-1)) {
            vb.recyclerView.scrollToPosition(0)
            if (!vb.refreshLayout.isRefreshing() && enableRefresh) {
                vb.refreshLayout.autoRefresh()
            }
            cleanList(false)
            return true
        }
        return false
    }

    /**
     * Reports the last at-top state computed from scrollDistance.
     */
    override fun isReady(): Boolean {
        return isScrollToTop
    }

    override fun createConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = vb.root)
    }

    /**
     * Also hides the empty view; setUserList calls this first, and on page 1 updateEmptyView shows
     * it again if there are no rows.
     */
    override fun hideStatusLayout() {
        super.hideStatusLayout()
        vb.emptyView.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserRelationshipUpdateEvent(e: RelationshipUpdateEvent) {
        FMLog.debug(TAG, "onUpdateRemarkName")
        // Updates the first matching row in place and returns; if no row has this uid, the whole
        // list reloads from page 1.
        for (userInfo in mAdapter.data.toList()) {
            if (userInfo.uid == e.uid) {
                userInfo.updateRelationship(e.relation)
                return
            }
        }
        mViewModel.refresh(type)
    }
}
