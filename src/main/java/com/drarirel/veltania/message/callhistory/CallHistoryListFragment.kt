/*
 * Shows a paged call-history list in a lazily loaded fragment. loadData builds the adapter, wires
 * the listeners and starts the first refresh. The view model's page results then either replace
 * the list (page 1) or append to it (later pages). Scroll distance is summed into an atTop flag
 * that posts a ConversationVisibleEvent on each change and also answers isReady. A long press
 * deletes an entry through a menu and the view model, and a tap starts a call through the call
 * service. setupListeners uses adapter, so loadData must assign adapter before calling it.
 */
package com.drarirel.veltania.message.callhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.callhistory.CallHistoryAdapter
import app.callhistory.CallHistoryViewModel
import com.drarirel.veltania.appbase.widget.CommonRefreshHeader
import com.drarirel.veltania.call.api.ICallApiService
import com.drarirel.veltania.call.api.pojo.CreateOrAnswerCallParam
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.callhistory.protocol.CallHistoryItem
import com.drarirel.veltania.message.databinding.FragmentIntimacyUserListBinding
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.fragment.LazyFragment
import app.dialog2.BottomMenuDialogData
import app.dialog2.MenuDialog
import event.ConversationVisibleEvent
import app.ui.ext.showEmptyStatus
import app.lifecycle.StateListener
import org.greenrobot.eventbus.EventBus
import app.keyboard.ResourceUtils
import statelayout.StateLayoutConfig
import toast.ToastUtils
import dimen.DimenUtil
import display.ScreenUtils
import java.util.Collections

internal class CallHistoryListFragment : LazyFragment(), StateListener {
    /**
     * Assigned in loadData; any use before that throws because it is lateinit.
     */
    private lateinit var adapter: CallHistoryAdapter
    private val binding by lazy {
        FragmentIntimacyUserListBinding.inflate(
            LayoutInflater.from(requireActivity()), null, false
        )
    }
    private val viewModel by lazy {
        ViewModelProvider(this).get<CallHistoryViewModel>(CallHistoryViewModel::class.java)
    }

    /**
     * Lets the first onResume skip the stale check, since loadData has just refreshed.
     */
    private var firstResume = true
    /**
     * Mirrors the pull-to-refresh switch so isActive only calls autoRefresh when pulling is
     * allowed.
     */
    private var refreshEnabled = true
    private var atTop = true
    /**
     * Sum of every dy since the last scrollToTop, which resets it to 0.
     */
    private var scrollOffset = 0

    override fun release() {
    }

    private fun setupListeners(){
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset += dy
                // 滑动距离不超过半屏视为处于顶部
                val isTop = (scrollOffset <= ScreenUtils.getScreenHeight() / 2)
                // Posts only when the flag flips. On a 2000 px screen it fires once when the
                // offset passes 1000 and once when it falls back to 1000 or less.
                if (atTop != isTop) {
                    atTop = isTop
                    EventBus.getDefault()
                        .post(ConversationVisibleEvent("message", atTop))
                }
            }
        })
        binding.layoutSrl.setRefreshHeader(
            CommonRefreshHeader(requireContext()),
            ViewGroup.LayoutParams.MATCH_PARENT,
            DimenUtil.dp2px(60)
        )
        binding.layoutSrl.setOnRefreshListener {
            viewModel.refresh()
        }

        // Returning true consumes the long press, even when the position has no item.
        adapter.setOnItemLongClickListener { _, _, position ->
            val item = adapter.getItem(position)
                ?: return@setOnItemLongClickListener true
            showDeleteMenu(item, position)
            true
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            val param = CreateOrAnswerCallParam(
                "call_history",
                item.user.uid,
                item.user.imAccId,
                item.user,
                item.callType,
                0,
                0
            )
            Axis.getService(ICallApiService::class.java)?.createCall(requireActivity(), param)
        }

        adapter.setOnLoadMoreListener({
            viewModel.loadNextPage()
        }, binding.recyclerView)

        // Deletion results: a code of 200 removes the returned data from the adapter and shows the
        // empty view if no rows remain; any other code shows a toast.
        viewModel.items.observe(this) { d ->
            hideLoading()
            if (d.code == 200) {
                adapter.removeItem(d.data)
                checkEmptyState()
            } else {
                ToastUtils.showToastRes(R.string.intimacy_user_list_delete_tips)
            }
        }
        // data1 is the page number and data2 the response. Page 1 replaces the rows and later
        // pages append, and a null list is handled as a failed load.
        viewModel.pageResult.observe(this) { p ->
            binding.layoutSrl.finishRefresh()
            hideLoading()
            hideStatusLayout()
            setRefreshEnabled(true)
            val resp = p.data2
            val list = resp?.list
            if (p.data1 == 1) {
                // A failed first page keeps rows already shown. Only with no rows does it show the
                // retry screen and turn pull-to-refresh off, leaving the retry button to reload.
                if (list == null) {
                    if (adapter.data.isNotEmpty()) {
                        //已经显示列表数据
                        hideStatusLayout()
                    } else {
                        showStatusDefault(
                            code = R.drawable.app_error_icon,
                            statusLabel = ResourceUtils.getString(R.string.app_status_error_tips),
                            message = ResourceUtils.getString(R.string.app_status_retry_tips),
                            onRetry = {
                                showLoading()
                                viewModel.refresh()
                            }
                        )
                        setRefreshEnabled(false)
                    }
                } else {
                    adapter.run {
                        setNewData(list)
                        scrollToTop(true)
                        // Calls the fragment's updateLoadMoreState. p.data2 is non-null here
                        // because its list was read as non-null.
                        updateLoadMoreState(p.data1, p.data2!!)
                    }
                    // An empty first page shows the empty view and turns pull-to-refresh back on.
                    if (list.isEmpty()) {
                        showEmptyStatus()
                        setRefreshEnabled(true)
                    }
                }
            } else {
                hideStatusLayout()
                if (list == null) {
                    adapter.loadMoreFail()
                } else {
                    updateLoadMoreState(p.data1!!, p.data2!!)
                    // If deletions emptied the list, a later page is set as new data instead,
                    // because appendPage returns early on an empty list.
                    if (adapter.itemCount > 0) {
                        appendPage(list)
                    } else {
                        adapter.run {
                            setNewData(list)
                            scrollToTop(true)
                        }
                    }
                }
            }
        }
    }

    private fun scrollToTop(isScroll: Boolean) {
        // Resets scroll tracking and posts that the list is at the top, even when the view itself
        // is not moved.
        scrollOffset = 0
        atTop = true
        if (isScroll) {
            binding.recyclerView.scrollToPosition(0)
        }
        EventBus.getDefault().post(ConversationVisibleEvent("message", true))
    }
    private fun updateLoadMoreState(p: Int, resp: GetCallHistoryListResp) {
        // With totalPage 3, page 3 ends loading more and page 2 completes it so another page can
        // load.
        if (resp.loadMoreEnd(p)) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
    }

    private fun setRefreshEnabled(enable: Boolean) {
        refreshEnabled = enable
        binding.layoutSrl.setEnableRefresh(enable)
    }

    /**
     * 添加新的页数据，防止数据重复，尽量不重复setNewData
     */
    private fun appendPage(data: List<CallHistoryItem>) {
        FMLog.debug(
            "CallHistoryListFragment",
            "before, totalSize=${adapter.itemCount}, next page data size=${data.size}"
        )
        // Returns early when there is nothing to compare against.
        val currentList = adapter.data
        if (currentList.isEmpty()) return

        val addData = mutableListOf<CallHistoryItem>()
        var isDuplicate = false
        // Keeps only incoming items whose uid matches no current row. With current uids {1, 2} and
        // a page with {2, 3}, only 3 is added.
        data.forEach { item ->
            currentList.firstOrNull {
                it.user.uid == item.user.uid
            }?.also {
                FMLog.debug(
                    "CallHistoryListFragment",
                    "addData exit uid=${item.user.uid}, nick=${item.user.nickname}"
                )
                isDuplicate = true
            } ?: run {
                addData.add(item)
            }
        }
        // Without duplicates, addData holds every item of data, so the whole page is added.
        if (isDuplicate) {
            FMLog.debug("CallHistoryListFragment", "addData duplicate, sizes=${addData.size}")
            adapter.addData(addData)
        } else {
            FMLog.debug("CallHistoryListFragment", "addData size=${data.size}")
            adapter.addData(data)
        }
        FMLog.debug("CallHistoryListFragment", "after, total size=${adapter.itemCount}")
    }

    private fun checkEmptyState() {
        if (adapter.data.isEmpty()) {
            showEmptyStatus()
        }
    }

    private fun refreshOnResume() {
        if (firstResume) {
            firstResume = false
            //首次激活数据已刷新不需要刷新
        } else {
            viewModel.refreshIfStale()
        }
    }

    private fun showDeleteMenu(item: CallHistoryItem, position: Int) {
        val dialog = MenuDialog(requireActivity(),
            dataList = Collections.singletonList(
                BottomMenuDialogData(1, "删除")
            ),
            listener = object : MenuDialog.MenuListener {
                override fun onMenuClick(dialog: MenuDialog, menuData: BottomMenuDialogData) {
                    dialog.dismiss()
                    // The only entry has id 1, the delete item. The loading view stays until the
                    // items observer hides it.
                    if (menuData.id == 1) {
                        showLoading()
                        viewModel.deleteCallHistory(item)
                    }
                }
            })
        dialog.show()
    }

    /**
     * When the list is scrolled away from the top, this jumps back, starts a refresh if none is
     * running and refresh is allowed, and returns true. When already at the top it returns false.
     * scrollToTop gets false because the jump has already been made.
     */
    override fun isActive(): Boolean {
        return if (binding.recyclerView.canScrollVertically(-1)) {
            binding.recyclerView.scrollToPosition(0)
            if (!binding.layoutSrl.isRefreshing  && refreshEnabled) {
                binding.layoutSrl.autoRefresh()
            }
            scrollToTop(false)
            true
        } else {
            false
        }
    }

    override fun isReady(): Boolean {
        return atTop
    }

    override fun createConfigure(): StateLayoutConfig {
        val config = StateLayoutConfig(contentView = binding.root)
        // Colour int 0 is fully transparent in Android's ARGB format.
        config.backgroundColor = 0
        return config
    }

    override fun onResume() {
        super.onResume()
        refreshOnResume()
    }

    /**
     * The adapter must exist before setupListeners registers on it. Pull-to-refresh stays off
     * until the first page result turns it back on.
     */
    override fun loadData() {
        adapter = CallHistoryAdapter()
        binding.recyclerView.adapter = adapter
        setupListeners()
        showLoading()
        viewModel.refresh()
        setRefreshEnabled(false)
    }
}
