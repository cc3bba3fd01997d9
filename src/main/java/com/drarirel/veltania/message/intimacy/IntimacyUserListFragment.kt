/*
 * Shows a paged list of users from IntimacyUserListViewModel in a pull-to-refresh RecyclerView,
 * and starts loading only when loadData runs. loadData creates the adapter, attaches the listeners
 * and LiveData observers, and asks for the first page. Each page result reaches onPageLoaded,
 * which uses the page number to decide whether to replace the list or append to it, and then sets
 * the load-more state. Long-press delete requests go to the view model, and their results come
 * back through operationData. Scrolling past half the screen height toggles hasMore and posts a
 * ConversationVisibleEvent; isReady reports that same flag.
 */
package com.drarirel.veltania.message.intimacy

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.BottomMenuDialogData
import app.dialog2.MenuDialog
import app.keyboard.ResourceUtils
import app.lifecycle.StateListener
import app.message.intimacy.IntimacyUserListAdapter
import app.response.CommonResponse
import app.response.CommonResponse2
import com.drarirel.veltania.appbase.widget.CommonRefreshHeader
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.databinding.FragmentIntimacyUserListBinding
import com.drarirel.veltania.message.intimacy.protocol.GetIntimacyUserListResp
import com.drarirel.veltania.message.intimacy.protocol.IntimacyUserListData
import com.drarirel.veltania.user.api.IUserApiService
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.fragment.LazyFragment
import intimacy.IntimacyUserListViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.BlackStateEvent
import event.ConversationVisibleEvent
import dimen.DimenUtil
import display.ScreenUtils
import toast.ToastUtils
import statelayout.StateLayoutConfig
import java.util.Collections

class IntimacyUserListFragment : LazyFragment(), StateListener {
    /**
     * Inflated with no parent on first access. createConfigure hands its root to the state layout,
     * so that call can be the one that inflates it.
     */
    private val binding: FragmentIntimacyUserListBinding by lazy {
        val inflater = LayoutInflater.from(requireActivity())
        FragmentIntimacyUserListBinding.inflate(inflater, null, false)
    }

    private val viewModel: IntimacyUserListViewModel by lazy {
        ViewModelProvider(this).get(IntimacyUserListViewModel::class.java)
    }

    /**
     * Assigned only in loadData. blackSuccessEvent checks isInitialized because events can arrive
     * before loadData has run.
     */
    private lateinit var adapter: IntimacyUserListAdapter

    /**
     * Running sum of vertical scroll deltas since the last resetToTop. It is never re-read from
     * the RecyclerView's actual position.
     */
    private var scrollOffset = 0

    private var firstResume = true

    /**
     * Mirrors the enable state of layoutSrl, so that isActive can decide about autoRefresh without
     * querying the layout.
     */
    private var refreshEnabled = true

    /**
     * True while scrollOffset is at most half the screen height. Only changes to it post a
     * ConversationVisibleEvent.
     */
    private var hasMore = true

    override fun createConfigure(): StateLayoutConfig {
        val config = StateLayoutConfig(contentView = binding.root)
        // A color int of 0 is fully transparent.
        config.backgroundColor = 0
        return config
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered for the fragment's whole life, paired with onDestroy, so block-state events
        // are received even while the view is hidden.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        refreshOnResume()
    }

    override fun loadData() {
        // The adapter must exist before setupListeners, which attaches click and load-more
        // listeners to it.
        adapter = IntimacyUserListAdapter()
        binding.recyclerView.adapter = adapter
        setupListeners()

        showLoading()
        viewModel.refresh()
        // Pull-to-refresh stays off until the first page arrives; onPageLoaded turns it back on.
        setRefreshEnabled(false)
    }

    private fun isFirstPage(result: CommonResponse2<Int, GetIntimacyUserListResp>): Boolean {
        // data1 carries the page number; page 1 means the result replaces the list.
        return result.data1 == 1
    }

    private fun appendData(list: List<IntimacyUserListData>) {
        FMLog.debug(
            TAG,
            "before, totalSize=${adapter.itemCount}, next page data size=${list.size}"
        )
        val existData = adapter.data
        if (existData.isEmpty()) return

        // Drop users that are already shown
        var isDuplicate = false
        val fixedList = ArrayList<IntimacyUserListData>()
        for (data in list) {
            // Linear scan for each incoming user. For example, if uids 1, 2, 3 are shown and the
            // page brings 3 and 4, only 4 is added.
            val exit = existData.firstOrNull { it.userInfo.uid == data.userInfo.uid }
            if (exit == null) {
                fixedList.add(data)
            } else {
                FMLog.debug(
                    TAG,
                    "addData exit uid=${data.userInfo.uid}, nick=${data.userInfo.nickname}"
                )
                isDuplicate = true
            }
        }
        if (isDuplicate) {
            FMLog.debug(TAG, "addData duplicate, sizes=${fixedList.size}")
            adapter.addData(fixedList)
        } else {
            FMLog.debug(TAG, "addData size=${list.size}")
            adapter.addData(list)
        }
        FMLog.debug(TAG, "after, total size=${adapter.itemCount}")
    }

    private fun refreshOnResume() {
        // The first resume follows loadData, which already requested the list
        if (firstResume) {
            firstResume = false
        } else {
            // Later resumes leave the decision to reload to the view model.
            viewModel.refreshIfStale()
        }
    }

    private fun setupListeners() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset += dy
                // Example: with a screen height of 2000, the threshold is 1000; an offset of 1000
                // still counts as shown, while 1001 flips hasMore to false.
                val isShow: Boolean = scrollOffset <= ScreenUtils.getScreenHeight() / 2
                // Posting only on a change means that scrolling on one side of the threshold posts
                // nothing.
                if (hasMore != isShow) {
                    hasMore = isShow
                    EventBus.getDefault()
                        .post(ConversationVisibleEvent("message", isShow))
                }
            }
        })

        val header = CommonRefreshHeader(requireContext())
        // The header is 60dp tall, converted to pixels.
        binding.layoutSrl.setRefreshHeader(header, -1, DimenUtil.dpToPx(60))
        binding.layoutSrl.setOnRefreshListener { viewModel.refresh() }

        adapter.setOnItemLongClickListener { _, _, position ->
            val data = adapter.getItem(position)
            if (data != null) {
                showItemMenu(data, position)
            }
            // Returning true consumes the long press.
            true
        }
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            if (data != null) {
                val userService = Axis.getService(IUserApiService::class.java)
                // If the service lookup yields null, the navigation is skipped.
                userService?.toUserInfoActivity(this.requireActivity(), data.userInfo.uid, data.userInfo)
            }
        }

        adapter.setOnLoadMoreListener({
            viewModel.loadNextPage()
        }, binding.recyclerView)

        // Both observers are tied to this fragment's lifecycle.
        viewModel.operationData.observe(this) {
            onDeleteResult(it)
        }

        viewModel.pageData.observe(this) {
            onPageLoaded(it)
        }
    }

    /**
     * scrollToTop is false when isActive calls this, since isActive has already scrolled.
     */
    private fun resetToTop(scrollToTop: Boolean = true) {
        scrollOffset = 0
        hasMore = true
        if (scrollToTop) {
            binding.recyclerView.scrollToPosition(0)
        }
        EventBus.getDefault()
            .post(ConversationVisibleEvent("message", true))
    }

    private fun setRefreshEnabled(enabled: Boolean) {
        refreshEnabled = enabled
        binding.layoutSrl.setEnableRefresh(enabled)
    }

    private fun showItemMenu(data: IntimacyUserListData, position: Int) {
        val menus =
            Collections.singletonList(BottomMenuDialogData(1, "删除"))
        val dialog =
            MenuDialog(requireActivity(), menus, object : MenuDialog.MenuListener {
                override fun onMenuClick(dialog: MenuDialog, menuData: BottomMenuDialogData) {
                    dialog.dismiss()
                    if (menuData.id == 1) {
                        // The loading indicator stays up until onDeleteResult hides it.
                        showLoading()
                        viewModel.deleteIntimacyUser(data)
                    }
                }
            })
        dialog.show()
    }

    private fun onDeleteResult(result: CommonResponse<*>) {
        hideLoading()
        if (result.code == 200) {
            // Only code 200 removes the item, using the returned data as the user to remove; any
            // other code keeps the list and shows a toast.
            adapter.removeUser(result.data as IntimacyUserListData)
        } else {
            ToastUtils.showToastRes(R.string.intimacy_user_list_delete_tips)
        }
    }

    private fun onPageLoaded(result: CommonResponse2<Int, GetIntimacyUserListResp>) {
        binding.layoutSrl.finishRefresh()
        hideLoading()
        hideStatusLayout()
        setRefreshEnabled(true)

        val data = result.data2?.list
        if (isFirstPage(result)) {
            // A null first page keeps any list already shown. Otherwise it shows an error with a
            // retry button and disables pull-to-refresh, so retry is the only way to reload.
            if (data == null) {
                val exitData = adapter.data
                if (exitData.isNotEmpty()) {
                    hideStatusLayout()
                    return
                }
                showStatusDefault(
                    R.drawable.app_error_icon, ResourceUtils.getString(
                        R.string.app_status_error_tips
                    ), ResourceUtils.getString(R.string.app_status_retry_tips)
                ) {
                    showLoading()
                    viewModel.refresh()
                }
                setRefreshEnabled(false)
            } else {
                adapter.setNewData(data)
                resetToTop()
                updateLoadMoreState(result.data1!!, result.data2!!)
                // An empty first page shows the empty state, but pull-to-refresh stays enabled so
                // the user can try again.
                if (data.isEmpty()) {
                    showError(
                        R.drawable.app_empty_icon,
                        ResourceUtils.getString(R.string.app_status_empty_tips)
                    )
                    setRefreshEnabled(true)
                }
            }
        } else {
            hideStatusLayout()
            if (data == null) {
                // A null later page marks load-more as failed rather than ending it.
                adapter.loadMoreFail()
            } else {
                updateLoadMoreState(result.data1!!, result.data2!!)
                // If the adapter holds nothing, the page is treated as fresh data and the view
                // returns to the top.
                if (adapter.itemCount > 0) {
                    appendData(data)
                } else {
                    adapter.setNewData(data)
                    resetToTop()
                }
            }
        }
    }

    private fun updateLoadMoreState(page: Int, resp: GetIntimacyUserListResp) {
        // The response decides, from the page number, whether more pages exist.
        if (resp.loadMoreEnd(page)) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blackSuccessEvent(event: BlackStateEvent) {
        FMLog.debug(TAG, "blackSuccessEvent ${event.uid}")
        // Events can arrive before loadData has created the adapter.
        if (!::adapter.isInitialized) return
        val data = adapter.data.find { it.userInfo.uid == event.uid }
        data?.let {
            // The user is updated in place; no adapter notify call is made here.
            it.userInfo?.updateBlacked(event.blacked)
        }
    }

    override fun release() = Unit

    /**
     * When the list can scroll up, jumps to the top, starts a refresh unless one is running or
     * refresh is disabled, resets the offset without a second scroll, and returns true. At the top
     * it does nothing and returns false.
     */
    override fun isActive(): Boolean {
        return if (binding.recyclerView.canScrollVertically(-1)) {
            binding.recyclerView.scrollToPosition(0)
            if (!binding.layoutSrl.isRefreshing() && refreshEnabled) {
                binding.layoutSrl.autoRefresh()
            }
            resetToTop(false)
            true
        } else {
            false
        }
    }

    override fun isReady(): Boolean {
        // True while the list is within half a screen of the top, as tracked by the scroll
        // listener and resetToTop.
        return hasMore
    }

    companion object {
        private const val TAG = "IntimacyUserListFragment"
    }
}
