/*
 * Shows the conversation list screen. loadData builds the list adapter and wires scroll, click and
 * long-click handlers. It also sets observers on a fragment-scoped MessageViewModel, whose
 * LiveData drive the list contents, status views, warning dialog and notice bar. A header layout
 * fed by the view model's SelteVex listener is added to or removed from the list as its broadcast
 * list fills or empties. The scroll offset is tracked by hand so the fragment can post
 * ConversationVisibleEvent when it crosses half a screen and report readiness through
 * StateListener. EventBus handlers, live from onCreate to onDestroy, react to remark, block, login
 * and location events, while pause and resume are forwarded to the header, notice countdown and
 * visible row holders.
 */
package com.drarirel.veltania.message.conversation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.antifraud.AntiFraudWarnDialogItem
import app.http.ApiUrls
import app.keyboard.ResourceUtils
import app.lifecycle.StateListener
import app.db.ObjectBoxHelper
import app.message.MessageListAdapter
import app.tvswitch.TvSwitchTipsDialog
import app.seltevex.SelteVexModel
import app.userinfo.UserInfoFormatter
import com.drarirel.veltania.appbase.biz.message.pojo.SelteVexBroadcastInfo
import com.drarirel.veltania.appbase.biz.message.pojo.SelteVexBroadcastListResp
import com.drarirel.veltania.appbase.db.message.MessageData
import com.drarirel.veltania.appbase.service.ICommonApiService
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.api.IConversationApiService
import com.drarirel.veltania.message.api.IMessageApiService
import com.drarirel.veltania.message.databinding.FragmentMessageBinding
import com.drarirel.veltania.message.history.HistoryContactListActivity
import com.drarirel.veltania.message.history.ServerSayHiContactListActivity
import com.drarirel.veltania.message.official.ChatOfficialActivity
import com.drarirel.veltania.message.seltevex.widget.SelteVexLayout
import com.drarirel.veltania.message.torroto.TorroToActivity
import com.drarirel.veltania.user.api.pojo.CacheUserRemarkBean
import com.drarirel.veltania.user.api.pojo.UserRemarkResp
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.fragment.LazyFragment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import message.dialog.MessageMenuBottomDialog
import message.recent.RecentContactHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.BlackStateEvent
import event.ConversationVisibleEvent
import event.LoginEvent
import event.UserDeleteEvent
import event.UserLocationConfigEvent
import viewholder.ViewLifecycleCallbacks
import display.ScreenUtils
import statistics.StatisticsUtil
import statelayout.StateLayoutConfig
import warndialog.AntiFraudWarnDialog

class MessageFragment : LazyFragment(), StateListener {

    companion object {
        private const val TAG = "MessageFragment"
    }

    /**
     * Inflated with the activity's inflater on first access, so it must not be touched before the
     * fragment is attached; createConfigure hands its root to the state layout as the content
     * view.
     */
    private val binding by lazy {
        FragmentMessageBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    // 列表是否靠近顶部，默认为true
    private var nearTop = true

    // 记录RecyclerView当前的偏移量
    private var scrollOffset: Int = 0
    /**
     * Scoped to this fragment, so the same instance is returned for as long as the fragment's
     * ViewModel store lives.
     */
    private val viewModel by lazy { ViewModelProvider(this)[MessageViewModel::class.java] }
    /**
     * Null until loadData runs; every use goes through safe calls or a null check, so events
     * arriving earlier do nothing.
     */
    private var adapter: MessageListAdapter? = null
    private var loadingDialog: TvSwitchTipsDialog? = null
    /**
     * Header shown above the conversation rows only while the latest broadcast list is non-empty;
     * null otherwise.
     */
    private var selteVexLayout: SelteVexLayout? = null
    /**
     * Set in onPause and cleared in onResume so that a header created while paused does not start
     * flipping until the next resume.
     */
    private var selteVexPaused = false
    /**
     * Lets the first onResume skip resumeVisibleItems, since no row holder has been paused yet;
     * later resumes pair with pauseVisibleItems in onPause.
     */
    private var firstResume: Boolean = true

    override fun loadData() {
        // The adapter is created before bindListeners, which attaches its handlers through
        // adapter?.; with the order reversed those handlers would silently not be set.
        adapter = MessageListAdapter()
        binding.recyclerView.adapter = adapter
        bindListeners()
        viewModel.refreshSelteVex()
        viewModel.getMatchmakingCollingNotice()
    }

    private fun bindListeners() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only deltas arrive here, so dy is summed into a manual offset. With a screen
                // height of 2000 the threshold is 1000: after scrolling down 1200 px nearTop flips
                // to false and one event is posted, and nothing more is posted until the offset
                // drops back to 1000 or less.
                scrollOffset += dy
                val nearTopNow = scrollOffset <= ScreenUtils.getScreenHeight() / 2
                if (nearTop != nearTopNow) {
                    nearTop = nearTopNow
                    EventBus.getDefault()
                        .post(ConversationVisibleEvent("message", nearTop))
                }
            }
        })
        // Returns true whether or not an item exists, so the long press is always consumed; the
        // menu itself only opens for eligible rows.
        adapter?.setOnItemLongClickListener { _, _, position ->
            StatisticsUtil.instance.onEvent("MsgUserMessageLongClick")
            val item = adapter?.getItem(position)
            if (item == null) {
                true
            } else {
                showLongClickDialog(item, position)
                true
            }
        }

        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.getItem(position)
            if (item == null) {
                return@setOnItemClickListener
            }
            // Types other than 4, 1, 0 and 2 match no branch and the tap does nothing.
            when (item.conversationType) {
                // 1. 跳转"问候我的Tab"
                4 -> {
                    ServerSayHiContactListActivity.start(requireActivity())
                    // Besides opening the list, a first entry with unread messages also opens that
                    // sender's chat directly.
                    val firstMsg = item.messageList.firstOrNull()
                    if (firstMsg != null && firstMsg.unreadNum > 0) {
                        Axis.getService(IMessageApiService::class.java)?.toChat(
                            requireActivity(),
                            firstMsg.uid,
                            firstMsg.imId,
                            firstMsg.userInfo
                        )
                    }
                }
                // 2. 跳转"谁看过我联系人列表"
                1 -> {
                    TorroToActivity.launch(requireActivity())
                    StatisticsUtil.instance.onEvent("MsgVisitEntranceClick")
                }
                // 3. 跳转"历史联系人列表"
                0 -> {
                    HistoryContactListActivity.start(requireActivity())
                }
                // 4. 跳转点对点消息详情
                2 -> {
                    // System accounts open the official chat screen with the row's name and avatar
                    // instead of the regular chat.
                    if (UserInfoFormatter.INSTANCE.isSystemAccount(item.imId)) {
                        // 官方账号
                        ChatOfficialActivity.start(requireActivity(), item.name, item.avatar)
                    } else {
                        Axis.getService(IMessageApiService::class.java)?.toChat(
                            requireActivity(),
                            item.uid,
                            item.imId,
                            item.userInfo
                        )
                    }
                }
            }
        }

        // Each result first clears the loading indicator and replaces the adapter data; a status
        // view is chosen only when the adapter then has no rows.
        viewModel.messageList.observe(this) { result ->
            hideLoading()
            adapter?.setNewData(result)
            if (adapter?.itemCount ?: 0 <= 0) {
                // A null result is treated as a failed load and offers a retry that shows loading
                // and asks the conversation service to refresh; a non-null empty result shows the
                // empty state instead.
                if (result == null) {
                    showStatusDefault(
                        R.drawable.app_error_icon, ResourceUtils.getString(
                            R.string.common_failed_to_load_data
                        ), ResourceUtils.getString(
                            R.string.common_retry
                        )
                    ) {
                        showLoading()
                        Axis.getService(IConversationApiService::class.java)?.refreshList()
                    }
                } else {
                    showError(
                        R.drawable.app_empty_icon,
                        ResourceUtils.getString(R.string.app_status_empty_tips)
                    )
                }
            } else {
                hideStatusLayout()
            }
        }

        viewModel.antiFraudWarn.observe(this) { item ->
            showNoticeDialog(item)
        }

        // Any emission, whatever its value, only clears the loading indicator.
        viewModel.showDialogFlag.observe(this) {
            hideLoading()
        }

        viewModel.matchmakingNotice.observe(this) { notice ->
            binding.layoutNotice.setMatchmakingCollingNotice(notice)
        }

        // A full list load rebuilds the header through updateSelteVex, while a single received
        // broadcast is added only if the header already exists.
        viewModel.selteVexListener = object : SelteVexModel.Listener {
            override fun onListLoaded(list: SelteVexBroadcastListResp) {
                updateSelteVex(list.getBroadcastList())
            }

            override fun onBroadcastReceived(info: SelteVexBroadcastInfo) {
                selteVexLayout?.addInfo(info)
            }
        }
    }

    /**
     * An empty list removes and drops the header. A non-empty list creates the header once, starts
     * it flipping only when the fragment is not paused and adds it to the adapter. After that,
     * every non-empty load replaces the header's contents and scrolls back to the top.
     */
    private fun updateSelteVex(list: List<SelteVexBroadcastInfo>) {
        if (list.isEmpty()) {
            if (selteVexLayout != null) {
                selteVexLayout?.let { adapter?.removeHeaderView(it) }
                selteVexLayout = null
            }
        } else {
            if (selteVexLayout == null) {
                selteVexLayout = SelteVexLayout(requireContext())
                if (!selteVexPaused) {
                    selteVexLayout?.resumeFlipping()
                }
                selteVexLayout?.setMISelteVexLayoutListener(object :
                    SelteVexLayout.SelteVexLayoutListener {
                    override fun onItemClick() {
                        // Tapping the header opens a web view titled from resources at the web
                        // index URL, if the common service is available.
                        val service = Axis.getService(ICommonApiService::class.java)
                        service?.toWebView(
                            requireActivity(),
                            ResourceUtils.getString(
                                R.string.tv_wall_how_to_on_tv_title
                            ), ApiUrls.getWebIndexUrl()
                        )
                    }
                })
                adapter?.addHeaderView(selteVexLayout!!)
            }
            selteVexLayout?.setSelteVexInfoList(list)
            resetToTop(true)
        }

    }


    override fun createConfigure(): StateLayoutConfig {
        val config = StateLayoutConfig(contentView = binding.root)
        return config
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below run on
        // the main thread for the whole fragment lifetime, including while it is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        loadingDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The countdown resumes here but pauses only in onStop, so it keeps running while the
        // fragment is paused but still visible.
        binding.layoutNotice.resumeCountdown()
        viewModel.requestTorroToEntrance()
        selteVexLayout?.resumeFlipping()
        selteVexPaused = false
        if (firstResume) {
            firstResume = false
        } else {
            resumeVisibleItems()
        }
    }

    override fun onPause() {
        super.onPause()
        selteVexLayout?.pauseFlipping()
        selteVexPaused = true
        pauseVisibleItems()
    }


    override fun onStop() {
        super.onStop()
        binding.layoutNotice.pauseCountdown()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        FMLog.debug(TAG, "onLoginEvent=${event.loginStatus}")
        // Only loginStatus 2 reaches viewModel.onExit; every other status is just logged.
        if (event.loginStatus == 2) {
            viewModel.onExit()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRemark(event: CacheUserRemarkBean) {
        if (adapter != null) {
            // 刷新列表中名字
            adapter?.notifyDataSetChanged()
        }
    }


    /**
     * When the list can still scroll up, it jumps to the first row, resets the tracked offset
     * without a second scroll and returns true; at the top it returns false and changes nothing.
     */
    override fun isActive(): Boolean {
        if (binding.recyclerView.canScrollVertically(-1)) {
            binding.recyclerView.scrollToPosition(0)
            resetToTop(false)
            return true
        }
        return false
    }

    /**
     * Reports the scroll-tracked flag, which stays true until the summed offset passes half the
     * screen height.
     */
    override fun isReady(): Boolean {
        return nearTop
    }

    override fun release() {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRemark(event: UserRemarkResp) {
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blackSuccessEvent(event: BlackStateEvent) {
        FMLog.debug(TAG, "blackSuccessEvent ${event.uid}")
        // Only the first row with a matching uid is updated, and no match means nothing happens.
        // The blocked state is written to both the row and its userInfo, then the row is saved to
        // the local message store.
        adapter?.data?.find {
            it.uid == event.uid
        }?.let {
            it.setBlacked(event.blacked)
            it.userInfo?.updateBlacked(event.blacked)
            it.update()
            ObjectBoxHelper.getMessageDao()?.insertOrUpdate(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userDelete(event: UserDeleteEvent) {
        if (adapter == null) {
            return
        }
        adapter!!.data.forEachIndexed { _, item ->
            if (item.uid == event.uid && event.status.isDelete()) {
                return
            }
        }
    }


    /**
     * Only a LinearLayoutManager exposes visible positions, so any other layout manager skips
     * this. Rows with no bound holder, or whose holder does not implement ViewLifecycleCallbacks,
     * are ignored.
     */
    private fun pauseVisibleItems() {
        val layoutManager =
            binding.recyclerView.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
                ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        for (position in firstVisible..lastVisible) {
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(position)
            (holder as? ViewLifecycleCallbacks)?.onPause()
        }
    }

    /**
     * Mirror of pauseVisibleItems, called from every onResume after the first.
     */
    private fun resumeVisibleItems() {
        val layoutManager =
            binding.recyclerView.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
                ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        for (position in firstVisible..lastVisible) {
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(position)
            (holder as? ViewLifecycleCallbacks)?.onResume()
        }
    }

    private fun resetToTop(scrollToTop: Boolean) {
        // scrollToPosition does not report the skipped distance as dy, so without this reset the
        // summed offset would stay stale. The event below is posted even when nearTop was already
        // true.
        scrollOffset = 0
        nearTop = true
        if (scrollToTop) {
            binding.recyclerView.scrollToPosition(0)
        }
        EventBus.getDefault()
            .post(ConversationVisibleEvent("message", true))
    }

    private fun showNoticeDialog(dialogItem: AntiFraudWarnDialogItem) {
        // Warnings with no extra text are skipped entirely, and the shown time is saved only after
        // a dialog is actually displayed.
        if (dialogItem.extraText.isNullOrEmpty()) {
            return
        }
        AntiFraudWarnDialog(requireActivity(), dialogItem).show()
        RecentContactHelper.INSTANCE.saveAntiFraudWarnDialogTime()
    }

    /**
     * position is the row index at long-press time and is handed unchanged to the view model when
     * the conversation is deleted.
     */
    private fun showLongClickDialog(
        data: MessageData,
        position: Int,
    ) {
        if (!data.isChatMsg) {
            // 仅支持点对点置顶
            return
        }
        if (UserInfoFormatter.INSTANCE.isSystemAccount(data.imId)) {
            // 官方账号不支持
            return
        }
        MessageMenuBottomDialog(
            requireActivity(),
            data,
            true,
            object : MessageMenuBottomDialog.MenuSelectListener {
                override fun onStickSelected(msg: MessageData) {
                    // top == 1 marks a pinned row, so the analytics event names the unpin action
                    // in that case; the view model performs the toggle itself.
                    if (msg.top == 1) {
                        StatisticsUtil.instance.onEvent("MsgCancelTopBtnClick")
                    } else {
                        StatisticsUtil.instance.onEvent("MsgTopBtnClick")
                    }
                    viewModel.messageTopOperate(msg)
                }

                override fun onDeleteSelected(msg: MessageData) {
                    // The P2P history is cleared through the NIM message service only after the
                    // user confirms; this handler leaves the list row in place.
                    RecentContactHelper.INSTANCE.showDeleteChatRecordDialog(requireActivity()) {
                        if (it) {
                            NIMClient.getService(MsgService::class.java)
                                .clearChattingHistory(msg.imId, SessionTypeEnum.P2P)
                        }
                    }
                }

                // The row holding the same conversation is removed at its current position, after
                // the conversation delete is requested.
                override fun onBlockSelected(msg: MessageData) {
                    RecentContactHelper.INSTANCE.showDeleteSessionDialog(requireActivity()) {
                        if (it) {
                            viewModel.deleteConversation(msg, position = position)
                            // A null adapter and a missing imId both give -1, which skips the
                            // removal.
                            val index = adapter?.data?.indexOfFirst { item -> item.imId == msg.imId } ?: -1
                            if (index >= 0) {
                                adapter?.remove(index)
                            }
                        }
                    }
                }
            }).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLocationConfigStatusChangeEvent(event: UserLocationConfigEvent) {
        // Every location config change, whatever its content, starts the online tag update with
        // true.
        Axis.getService(IConversationApiService::class.java)?.startUpdateUserOnlineTag(true)
    }
}
