/*
 * Shows a paged list of moments, with pull-to-refresh and load-more driven by MomentListViewModel.
 * onCreateView registers with EventBus and passes the tab arguments to the view model. loadData
 * then wires the listeners, attaches the adapter and starts the first refresh. Every page result
 * comes back through the momentList LiveData into setMomentList, which replaces or appends rows
 * and sets the empty, error and load-more states. Row actions go to other screens or to view-model
 * calls. EventBus subscribers patch rows in place when comments, likes, deletions or greetings
 * change, and scroll tracking posts ConversationVisibleEvent when the list crosses half a screen
 * height.
 */
package com.drarirel.veltania.moment.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import user.UserManager
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.appbase.image.enitity.IThumbViewInfo
import com.drarirel.veltania.appbase.widget.CommonRefreshHeader
import com.drarirel.veltania.message.api.IMessageApiService
import com.drarirel.veltania.mix.api.IMixApiService
import com.drarirel.veltania.moment.R
import com.drarirel.veltania.moment.api.pojo.Moment
import com.drarirel.veltania.moment.api.pojo.MomentListResp
import com.drarirel.veltania.moment.api.ui.MomentItemLayout
import com.drarirel.veltania.moment.databinding.FragmentMomentListBinding
import com.drarirel.veltania.moment.detail.MomentInfoActivity
import com.drarirel.veltania.user.api.IUserApiService
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.framework.core.fragment.LazyFragment
import dimen.DimenUtil
import display.ScreenUtils
import event.ConversationUpdateEvent
import event.ConversationVisibleEvent
import moment.events.MomentLikedEvent
import event.SwitchTabEvent
import event.UserLocationConfigEvent
import moment.MomentListViewModel
import app.moment2.MomentActionHelper
import app.moment.list2.MomentListAdapter
import moment.events.CyviLixDeletedEvent
import moment.events.CyviLixSuccessEvent
import moment.events.MomentDeleteEvent
import moment.events.GalriDorSuccessEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.keyboard.ResourceUtils
import app.response.CommonResponse2
import app.response.CommonResponse3
import statelayout.StateLayoutConfig
import app.ui.ext.showErrorStatus
import app.ui.ext.showHttpErrorMessage
import app.ui.ext.showHttpErrorStatus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.userconfig.UserConfigModel
import java.util.ArrayList

/**
 * 动态列表页
 */
class MomentListFragment : LazyFragment() {

    companion object

    /**
     * Inflated once with no parent, so every access returns the same view tree; createConfigure
     * hands its root to the state layout.
     */
    private val vb by lazy {
        FragmentMomentListBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    /**
     * Scoped to this fragment, so the list state survives while the fragment lives.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this)[MomentListViewModel::class.java]
    }

    private val itemListener = object : MomentItemLayout.MomentItemListener {

        // Toggles the like state on the row before the request is sent, then passes flag 1 for a
        // new like and 0 for an unlike; for example, an already liked moment gets updateUnlike and
        // flag 0.
        override fun onCommentClick(moment: Moment) {
            var likedFlag = 0
            if (moment.isLiked) {
                moment.updateUnlike()
            } else {
                moment.updateLike()
                likedFlag = 1
            }
            mViewModel.likeMoment(moment, likedFlag)
        }

        override fun onShareClick(moment: Moment) {
            MomentInfoActivity.start(requireActivity(), moment.id, moment, true)
        }

        override fun onImageClick(moment: Moment, index: Int, imgList: List<IThumbViewInfo>) {
            val serviceImpl = Axis.getService(IUserApiService::class.java)
            serviceImpl?.photoPreview(requireActivity(), imgList, index, moment.uid, moment.user, false)
        }

        // Loading is shown only when checkCanGreet returns true, and the greetUser or greetError
        // observer hides it later; a moment with no user does nothing.
        override fun onChatClick(moment: Moment) {
            val userInfo = moment.user ?: return
            if (mViewModel.checkCanGreet(requireActivity(), userInfo)) {
                showLoading()
            }
        }

        // Always opens the detail screen and reports true.
        override fun onExpandClick(moment: Moment): Boolean {
            MomentInfoActivity.start(requireActivity(), moment.id, moment)
            return true
        }

        override fun onUserClick(moment: Moment) {
            val serviceImpl = Axis.getService(IUserApiService::class.java)
            serviceImpl?.toUserInfoActivity(requireActivity(), moment.uid, moment.user)
        }

        override fun onMoreClick(moment: Moment) {
            showMomentActions(moment)
        }
    }

    // The second flag reaches each row as showUserInfo: the tab's rows show their author.
    private val mAdapter = MomentListAdapter(false, true, itemListener)

    /**
     * Defaults to 2 and is overwritten in onCreateView from the "tab_id" argument; tab 4 gets its
     * own empty status, tab 2 refreshes on back press at the top, and tab 1 reloads after
     * GalriDorSuccessEvent.
     */
    var tabId = 2

    var nearbyCode: String? = null

    private var refreshEnabled: Boolean = true

    /**
     * Sum of every vertical scroll delta since the last scrollToTop, which resets it to 0.
     */
    private var scrollDistance = 0

    /**
     * Holds the last state posted in ConversationVisibleEvent, so an event is sent only when this
     * value flips.
     */
    private var atTop = true

    /**
     * An empty list shows status 2 with a second argument of 4 on tab 4 and 1 on other tabs; any
     * rows hide the empty layout.
     */
    private fun updateEmptyState() {
        if (mAdapter.data.isEmpty()) {
            if (tabId == 4) {
                vb.layoutEmptyStatus.showStatus(2, 4)
            } else {
                vb.layoutEmptyStatus.showStatus(2, 1)
            }
        } else {
            vb.layoutEmptyStatus.hide()
        }
    }

    private fun initListener() {
        // Target 4 posts a SwitchTabEvent. Target 3 saves the LOCATION_PERMISSION flag and, on
        // success, reloads the list.
        vb.layoutEmptyStatus.setMEmptyLayoutOpenButtonClickCallback { targetId ->
            when (targetId) {
                4 -> {
                    EventBus.getDefault().post(SwitchTabEvent("moment", "2", null))
                }

                3 -> {
                    vb.layoutEmptyStatus.hide()
                    UserConfigModel.instance.setUserConfigFlag("LOCATION_PERMISSION", true) { success, _, rsp ->
                        if (!isAdded || activity == null) {
                            return@setUserConfigFlag
                        }
                        if (success) {
                            showLoading()
                            mViewModel.refresh()
                        } else {
                            showHttpErrorStatus(rsp)
                        }
                    }
                }
            }
        }
        vb.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollDistance += dy
                // With a screen height of 2000 the threshold is 1000: scrolling to 1200 posts
                // false once, and scrolling back to 900 posts true once.
                val newAtTop = scrollDistance <= ScreenUtils.getScreenHeight() / 2
                if (atTop != newAtTop) {
                    atTop = newAtTop
                    EventBus.getDefault().post(ConversationVisibleEvent("moment", newAtTop))
                }
            }
        })
        // Each page result, whether first page or load-more, arrives here and goes to
        // setMomentList.
        mViewModel.momentList.observe(this, ::onListResult)
        vb.layoutSrl.setRefreshHeader(
            CommonRefreshHeader(requireContext()),
            ViewGroup.LayoutParams.MATCH_PARENT,
            DimenUtil.dp2px(60)
        )
        vb.layoutSrl.setOnRefreshListener(::onRefreshRequested)
        mAdapter.setOnItemClickListener(::onItemClick)
        mAdapter.setOnItemLongClickListener(::onItemLongClick)
        mAdapter.setOnLoadMoreListener(::onLoadMoreRequested, vb.rv)
        // Delete results land in onLoadFailed, which hides the loading shown by the delete action.
        mViewModel.deleteResult.observe(this, ::onLoadFailed)
        mViewModel.greetUser.observe(this, ::startChatWithUser)
        mViewModel.greetError.observe(this, ::onRequestError)
    }

    private fun onItemClick(b: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val moment = mAdapter.getItem(i) ?: return
        MomentInfoActivity.start(requireActivity(), moment.id, moment)
    }

    private fun onItemLongClick(b: BaseQuickAdapter<*, *>, view: View, i: Int): Boolean {
        val moment = mAdapter.getItem(i) ?: return false
        showMomentActions(moment)
        return true
    }

    private fun onLoadMoreRequested() {
        mViewModel.loadMore()
    }

    /**
     * Always hides loading; an error message appears only on failure.
     */
    private fun onLoadFailed(a: CommonResponse2<Long, HttpErrorRsp>) {
        hideLoading()
        if (!a.isSuccess) {
            showHttpErrorMessage(a.data2, ResourceUtils.getString(R.string.common_failed_to_load_data))
        }
    }

    /**
     * Opens the chat only when the current user is unknown or not female; otherwise just the
     * loading indicator is cleared.
     */
    private fun startChatWithUser(info: UserInfo) {
        hideLoading()
        val me = UserManager.getUserInfo()
        if (me == null || !me.isFemale) {
            val chat = Axis.getService(IMessageApiService::class.java)
            chat?.toChat(requireActivity(), info.uid, info.imAccId, info)
        }
    }

    private fun onRequestError(rsp: HttpErrorRsp) {
        hideLoading()
        showHttpErrorStatus(rsp)
    }

    private fun onListResult(resp: CommonResponse3<Int, MomentListResp, HttpErrorRsp>) {
        setMomentList(resp)
    }

    private fun onRefreshRequested(f: RefreshLayout) {
        mViewModel.refresh()
    }

    private fun scrollToTop(fromTop: Boolean = true) {
        scrollDistance = 0
        atTop = true
        if (fromTop) {
            vb.rv.scrollToPosition(0)
        }
        EventBus.getDefault().post(ConversationVisibleEvent("moment", true))
    }

    private fun setRefreshEnabled(h: Boolean) {
        refreshEnabled = h
        vb.layoutSrl.setEnableRefresh(h)
    }

    /**
     * Refresh is always finished and re-enabled first, so an error branch that disables it again
     * wins.
     */
    private fun setMomentList(b: CommonResponse3<Int, MomentListResp, HttpErrorRsp>) {
        vb.layoutSrl.finishRefresh()
        hideLoading()
        hideStatusLayout()
        setRefreshEnabled(true)
        val pageNum = b.data1
        if (b.isSuccess) {
            val list = b.data2?.list ?: ArrayList()
            val totalPageCount = b.data2?.totalPage ?: 0
            // Page 1 replaces the rows and resets scroll tracking. A later page appends when rows
            // exist, and replaces them when the adapter is empty.
            if (pageNum == 1) {
                mAdapter.setNewData(list)
                scrollToTop()
                updateEmptyState()
            } else if (mAdapter.itemCount > 0) {
                mAdapter.addData(list)
            } else {
                mAdapter.setNewData(list)
                scrollToTop()
            }
            updateLoadMoreState(pageNum, totalPageCount)
        } else if (pageNum == 1) {
            if (mAdapter.data.isNotEmpty() && tabId != 4) {
                // 列表不为空
                showHttpErrorStatus(b.data3)
            } else {
                if (b.data3?.code == 10014) {
                    mAdapter.setNewData(ArrayList())
                    vb.layoutEmptyStatus.showStatus(2, 3)
                } else {
                    showErrorStatus {
                        showLoading()
                        mViewModel.refresh()
                    }
                }
                setRefreshEnabled(false)
            }
        } else {
            // A failed later page only marks load-more as failed, so the user can retry it.
            mAdapter.loadMoreFail()
        }
    }

    private fun updateLoadMoreState(pageNum: Int, totalPageCount: Int) {
        // Page 3 of 3 ends load-more; page 2 of 3 allows another page; a missing totalPage counts
        // as 0, so any page ends it.
        if (pageNum >= totalPageCount) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    /**
     * When the list can scroll up, this jumps to the top and refreshes if allowed and not already
     * refreshing. It then resets scroll tracking without scrolling a second time and consumes the
     * press. At the top, only tab 2 consumes the press, by refreshing when allowed.
     */
    fun handleBackPress(): Boolean {
        if (vb.rv.canScrollVertically(-1)) {
            vb.rv.scrollToPosition(0)
            if (!vb.layoutSrl.isRefreshing() && refreshEnabled) {
                vb.layoutSrl.autoRefresh()
            }
            scrollToTop(false)
            return true
        }
        if (tabId == 2 && refreshEnabled) {
            vb.layoutSrl.autoRefresh()
            return true
        }
        return false
    }

    private fun showMomentActions(moment: Moment) {
        // The delete action uses the moment the menu passes in, while the report action uses the
        // moment the menu was opened for.
        val onDelete: (Moment) -> Unit = {
            showLoading()
            mViewModel.deleteMoment(it.id)
        }
        val onReport: (Moment) -> Unit = {
            showReportDialog(moment)
        }
        MomentActionHelper.INSTANCE.showMomentMenu(requireActivity() as BaseActivity, moment, onDelete, onReport)
    }

    private fun showReportDialog(moment: Moment) {
        showLoading()
        // Loading shows before the dialog opens; this callback hides it only while the fragment is
        // still added, and returns whether it did.
        val callback: () -> Boolean = {
            if (isAdded) {
                hideLoading()
                true
            } else {
                false
            }
        }
        Axis.getService(IMixApiService::class.java)
            ?.showReportListDialog(
                requireActivity(),
                "moment",
                moment.uid,
                "${moment.id}",
                callback
            )
    }

    fun isAtTop(): Boolean = atTop

    override fun createConfigure(): StateLayoutConfig {
        // A background color of 0 leaves the state layout with no fill of its own.
        return StateLayoutConfig(contentView = vb.root).apply { backgroundColor = 0 }
    }

    override fun hideStatusLayout() {
        // The empty-status layout is separate from the base state layout, so it has to be hidden
        // here as well.
        super.hideStatusLayout()
        vb.layoutEmptyStatus.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentDeleteEvent(event: CyviLixDeletedEvent) {
        FMLog.debug("MomentListFragment", "onCommentPostSuccessEvent $event")
        // Events are ignored until the first load. The list is copied before iterating, and the
        // return exits the whole handler after the first matching moment.
        if (!loaded) return
        val data = mAdapter.data.toList()
        data.forEach {
            if (it.id == event.momentId) {
                it.decCommentNum()
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentPostSuccessEvent(event: CyviLixSuccessEvent) {
        FMLog.debug("MomentListFragment", "onCommentPostSuccessEvent $event, $loaded")
        if (!loaded) return
        val data = mAdapter.data.toList()
        data.forEach {
            if (it.id == event.momentId) {
                it.incCommentNum()
                return
            }
        }
    }

    /**
     * Registration here pairs with unregistering in onDestroyView. setParams runs before any
     * refresh, so requests use this tab and nearby code.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        EventBus.getDefault().register(this)
        tabId = arguments?.getInt("tab_id") ?: 2
        nearbyCode = arguments?.getString("nearby_code")
        mViewModel.setParams(tabId, nearbyCode)
        return super.onCreateView(inflater, group, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGreetSendResultEvent(event: ConversationUpdateEvent) {
        // Unlike the other handlers, this runs even before the first load, and it marks every row
        // whose author uid is in the event.
        val data = mAdapter.data.toList()
        data.forEach {
            event.uids.forEach { uid ->
                if (it.uid == uid.toLong()) {
                    it.user?.updateCanPrivateChat(true)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentDeleteEvent(event: MomentDeleteEvent) {
        FMLog.debug("MomentListFragment", "onMomentDeleteEvent $event, $loaded")
        if (!loaded) return

        // Only the first row with the matching id is removed, by its index in the copied list, and
        // then the empty state is rechecked.
        mAdapter.data.toList().forEachIndexed { index, item ->
            if (item.id == event.momentId) {
                mAdapter.remove(index)
                updateEmptyState()
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentLikeEvent(event: MomentLikedEvent) {
        FMLog.debug("MomentListFragment", "onMomentLikeEvent $event, $loaded")
        if (!loaded) return
        val data = mAdapter.data.toList()
        // Only the first matching row takes the operate value from the event.
        data.find { it.id == event.momentId }?.tryUpdateLikeStatusWithOperate(event.operate)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGalriDorSuccessEvent(event: GalriDorSuccessEvent) {
        FMLog.debug("MomentListFragment", "onMomentLikeEvent $event, $loaded")
        if (!loaded) return
        // Only tab 1 reloads; it scrolls to the top first.
        if (tabId == 1) {
            vb.rv.scrollToPosition(0)
            mViewModel.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLocationConfigStatusChangeEvent(event: UserLocationConfigEvent) {
        // Reloads even before the first load, with no loaded check.
        mViewModel.refresh()
    }

    override fun loadData() {
        // Observers are attached before the first refresh so its result is not missed, and refresh
        // stays off until setMomentList turns it back on.
        initListener()
        vb.rv.adapter = mAdapter
        setRefreshEnabled(false)
        showLoading()
        mViewModel.refresh()
    }
}
