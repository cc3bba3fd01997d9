/*
 * Shows a paged list of moment notifications. On start it asks the view model for the first page,
 * and each result posted on viewModel.result comes back through setNotificationList. That method
 * uses the page number carried in the response to replace the list (page 1) or append to it, and
 * to decide whether more pages remain. Pull-to-refresh stays off until the first response arrives,
 * and again whenever the list is empty or failed with no data. Tapping an entry or its quoted
 * content opens the moment detail, and tapping the avatar or nickname opens the user's profile.
 */
package com.drarirel.veltania.moment.notification

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.alibaba.android.arouter.facade.annotation.Route
import com.drarirel.veltania.appbase.widget.CommonRefreshHeader
import com.drarirel.veltania.moment.R
import com.drarirel.veltania.moment.api.pojo.MomentNotificationListResp
import com.drarirel.veltania.moment.databinding.ActivityMomentNotificationListBinding
import com.drarirel.veltania.moment.detail.MomentInfoActivity
import com.drarirel.veltania.user.api.IUserApiService
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import dimen.DimenUtil
import app.moment.notification.MomentNotificationAdapter
import app.moment.notification.MomentNotificationViewModel
import app.response.CommonResponse3
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import app.ui.ext.showEmptyStatus
import app.ui.ext.showErrorStatus
import app.ui.ext.showHttpErrorStatus

@Route(path = "/moment/notificationList")
class MomentNotificationListActivity : BaseActivity() {
    private val viewModel by lazy { ViewModelProvider(this).get(MomentNotificationViewModel::class.java) }

    private var adapter: MomentNotificationAdapter = MomentNotificationAdapter()
    private val binding by lazy { ActivityMomentNotificationListBinding.inflate(LayoutInflater.from(this), null, false) }

    companion object {
        fun launch(activity: Activity) {
            Intent(activity, MomentNotificationListActivity::class.java).let(activity::startActivity)
        }
    }

    override fun createAfConfigure(): StateLayoutConfig {
        val config = StateLayoutConfig(contentView = binding.root)
        config.titleBarItem = TitleBarItem(getString(R.string.moment_notification_title))
        return config
    }

    /**
     * Pull-to-refresh starts disabled and is only turned back on by setNotificationList, so a pull
     * cannot start while the first request is still running.
     */
    override fun onInitData() {
        binding.rv.adapter = adapter
        showContent()
        viewModel.refresh()
        binding.layoutSrl.setEnableRefresh(false)
    }

    override fun initListener() {
        binding.layoutSrl.setRefreshHeader(CommonRefreshHeader(this), -1, DimenUtil.dpToPx(60))

        binding.layoutSrl.setOnRefreshListener {
            viewModel.refresh()
        }
        viewModel.result.observe(this) {
            setNotificationList(it)
        }

        binding.layoutSrl.setOnRefreshListener {
            viewModel.refresh()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            // Entries whose original was deleted, or that carry no moment, open nothing when
            // tapped.
            if (!item.isOriginDelete() && item.moment != null) {
                MomentInfoActivity.start(this, item.moment?.id ?: 0, item.moment)
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position) ?: return@setOnItemChildClickListener
            val isAvatarClick = view.id == R.id.ivAvatar || view.id == R.id.tvNickname
            if (isAvatarClick) {
                // Axis may return no service, in which case the tap does nothing; a missing uid is
                // passed as 0.
                val service = Axis.getService(IUserApiService::class.java)
                service?.toUserInfoActivity(this, item.user?.uid ?: 0, item.user)
            } else {
                if (view.id == R.id.layoutOriginContent && !item.isOriginDelete() && item.moment != null) {
                    MomentInfoActivity.start(this, item.moment?.id ?: 0, item.moment)
                }
            }
        }
        adapter.setOnLoadMoreListener({
            viewModel.loadNextPage()
        }, binding.rv)
    }

    /**
     * Handles every response for every page, and first clears all refresh and loading indicators
     * so no spinner is left running whichever branch follows.
     */
    fun setNotificationList(resp: CommonResponse3<Int, MomentNotificationListResp, HttpErrorRsp>) {
        binding.layoutSrl.finishRefresh()
        hideLoading()
        hideStatusLayout()
        binding.layoutSrl.setEnableRefresh(true)
        // data1 is the page this response belongs to; page 1 means a fresh load, anything else a
        // load-more.
        val page = resp.data1
        if (resp.isSuccess) {
            val rsp = resp.data2
            val datas = rsp?.list ?: arrayListOf()
            val totalPage = rsp?.totalPage ?: 0
            if (page == 1) {
                adapter.setNewData(datas)
                // An empty first page shows the empty status and disables pull-to-refresh again.
                if (datas.isEmpty()) {
                    showEmptyStatus()
                    binding.layoutSrl.setEnableRefresh(false)
                }
            } else {
                // A later page that arrives while the list is empty is set rather than appended.
                if (adapter.itemCount > 0) {
                    adapter.addData(datas)
                } else {
                    adapter.setNewData(datas)
                }
            }
            // For example, page 3 with totalPage 3 ends paging, while page 2 of 3 lets the next
            // scroll call loadNextPage; a missing totalPage becomes 0, so any page ends paging.
            if (page >= totalPage) {
                adapter.loadMoreEnd()
            } else {
                adapter.loadMoreComplete()
            }
        } else {
            if (page == 1) {
                // When a first-page reload fails but old items are still shown, they stay and only
                // the HTTP error status is shown; with nothing to show, the error status offers a
                // retry that reloads page 1.
                if (adapter.data.isNotEmpty()) {
                    showHttpErrorStatus(resp.data3)
                } else {
                    showErrorStatus {
                        showContent()
                        viewModel.refresh()
                    }
                    binding.layoutSrl.setEnableRefresh(false)
                }
            } else {
                // A failed later page leaves the loaded items in place and only marks load-more as
                // failed.
                adapter.loadMoreFail()
            }
        }
    }

}
