/*
 * Shows a paged list of invited users for the type passed in the arguments. Data comes from
 * InviteUserViewModel, which answers first-page and next-page requests through one LiveData.
 * loadData reads the type, builds the adapter, wires the listeners, shows loading and asks for
 * page 1. Every response goes through handleUserList. It clears the loading and status views, then
 * replaces or appends the list depending on the page number and sets the load-more state. Errors
 * show a status view or a failed load-more.
 */
package com.drarirel.veltania.me.invite.user

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.widget.CommonRefreshHeader
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.FragmentInvitedUserBinding
import com.drarirel.veltania.me.invite.pojo.GetInviteUserListResp
import com.drarirel.veltania.me.invite.pojo.InviteUserInfo
import com.drarirel.veltania.user.api.IUserApiService
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.fragment.LazyFragment
import app.invite2.InvitedUserAdapter
import app.invite2.InviteUserViewModel
import app.response.CommonResponse3
import app.ui.ext.showErrorStatus
import app.ui.ext.showHttpErrorStatus
import dimen.DimenUtil
import toast.ToastUtils
import views.hide
import views.show
import statelayout.StateLayoutConfig

internal class InvitedUserFragment : LazyFragment() {

    /**
     * Inflated lazily with no parent. createConfigure hands its root to the state layout as the
     * content view.
     */
    private val vb by lazy {
        FragmentInvitedUserBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    private val mViewModel by lazy { ViewModelProvider(this).get(InviteUserViewModel::class.java) }

    private var type = 2
    private lateinit var mAdapter: InvitedUserAdapter

    override fun loadData() {
        // Order matters: the adapter needs the type, and bindListeners touches the lateinit
        // mAdapter, so it must be assigned first.
        type = arguments?.getInt("type") ?: 2
        mAdapter = InvitedUserAdapter(type)
        vb.recyclerView.adapter = mAdapter

        bindListeners()

        showLoading()
        mViewModel.loadFirstPage(type)

        // Pull-to-refresh stays off until the first response arrives. handleUserList turns it back
        // on.
        vb.refreshLayout.setEnableRefresh(false)
    }


    private fun updateEmptyView() {
        if (mAdapter.data.isEmpty()) {
            vb.layoutEmpty.show()
        } else {
            vb.layoutEmpty.hide()
        }
    }

    private fun bindListeners() {
        mViewModel.userListLiveData.observe(this) {
            handleUserList(it)
        }
        // 设置刷新 Header
        vb.refreshLayout.setRefreshHeader(
            CommonRefreshHeader(requireContext()),
            -1,
            DimenUtil.dpToPx(60)
        )

        // 刷新事件
        vb.refreshLayout.setOnRefreshListener {
            mViewModel.loadFirstPage(type)
        }
        // Item 点击
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) as InviteUserInfo? ?: return@setOnItemClickListener
            // Items whose sex is 0 only get a toast and never open the profile screen.
            if (item.sex == 0) {
                ToastUtils.showToastRes(R.string.unsupport_view_user_info)
                return@setOnItemClickListener
            }
            // If the service lookup returns null, the safe call skips navigation.
            Axis.getService(IUserApiService::class.java)?.toUserInfoActivity(requireActivity(),item.uid, null)
        }
        // Item 长按
        mAdapter.setOnItemLongClickListener { _, _, position ->
            mAdapter.getItem(position) != null
        }
        // Item 子控件点击
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
            }
        }

        // 加载更多
        mAdapter.setOnLoadMoreListener({
            mViewModel.loadNextPage(type)
        }, vb.recyclerView)
    }

    private fun handleUserList(response: CommonResponse3<Int, GetInviteUserListResp, HttpErrorRsp>) {
        vb.refreshLayout.finishRefresh()
        hideLoading()
        hideStatusLayout()
        vb.refreshLayout.setEnableRefresh(true)
        // data1 holds the page number this response answers, so stale or paged results can be
        // routed.
        val requestPage = response.data1
        if (response.isSuccess) {
            // A missing body counts as an empty list with zero pages. With page 1 and totalPage 0,
            // updateLoadMoreState then ends load-more.
            val list = response.data2?.list ?: mutableListOf()
            val totalPage = response.data2?.totalPage ?: 0
            if (requestPage == 1) {
                mAdapter.setNewData(list)
                updateEmptyView()
            } else {
                // If a later page arrives while the adapter is empty, the data is set rather than
                // appended.
                if (mAdapter.itemCount > 0) {
                    mAdapter.addData(list)
                } else {
                    mAdapter.setNewData(list)
                }
            }
            updateLoadMoreState(requestPage, totalPage)
        } else {
            if (requestPage == 1) {
                // If a page-1 failure happens while data is already shown, the list is kept and
                // only an error status appears. With an empty list, a retryable error view appears
                // and refresh is disabled again.
                if (mAdapter.data.isNotEmpty()) {
                    showHttpErrorStatus(response.data3)
                } else {
                    showErrorStatus {
                        showLoading()
                        mViewModel.loadFirstPage(type)
                    }
                    vb.refreshLayout.setEnableRefresh(false)
                }
            } else {
                mAdapter.loadMoreFail()
            }
        }
    }

    private fun updateLoadMoreState(requestPage: Int, totalPage: Int) {
        // For example, page 3 of 3 calls loadMoreEnd. Page 2 of 3 calls loadMoreComplete, which
        // leaves further loads enabled.
        if (requestPage >= totalPage) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun createConfigure(): StateLayoutConfig {
        val config = StateLayoutConfig(contentView = vb.root)
        config.statusBarColor = 0
        return config
    }

    companion object
}
