/*
 * Shows one tab of recommended users as a two-column, paged grid, with data coming from
 * UserListViewModel LiveData and reloads triggered by pull-to-refresh, load-more, EventBus events
 * and resume. loadData runs on the first lazy load: it attaches the adapter, layout manager and
 * observers, then asks for the first page. handleRecommendResult merges each page with two cached
 * rows, the banner row and the discount module, and also drives the status views. Scrolling
 * updates the scrollOffset and atTop fields and posts ConversationVisibleEvent when the top state
 * flips; an idle scroll reports the uids of fully visible rows. EventBus is registered in
 * onCreateView and unregistered in onDestroyView.
 */
package com.drarirel.veltania.recommend.list

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.showEmptyStatus
import app.ui.ext.showErrorStatus
import app.ui.ext.showHttpErrorStatus
import event.ConversationUpdateEvent
import event.ConversationVisibleEvent
import event.PersonalizedRecommendEvent
import event.MainTabSelectedEvent
import event.UserLocationConfigEvent
import event.UserPriceUpdateEvent
import app.recommend.RecommendResult
import app.recommend.home.RecommendTabKey
import statelayout.StateLayoutConfig
import statistics.StatisticsUtil
import toast.ToastUtils
import user.UserManager
import app.userconfig.UserConfigModel
import dimen.DimenUtil
import display.ScreenUtils
import views.ViewUtils
import banner.AppBannerInfo
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.widget.CommonRefreshHeader
import com.drarirel.veltania.call.api.ICallApiService
import com.drarirel.veltania.call.api.pojo.CreateOrAnswerCallParam
import com.drarirel.veltania.home.R
import com.drarirel.veltania.home.api.RecommendData
import com.drarirel.veltania.home.api.RecommendTabInfo
import com.drarirel.veltania.home.databinding.FragmentUserListBinding
import com.drarirel.veltania.message.api.IMessageApiService
import com.drarirel.veltania.user.api.IUserApiService
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.FMTaskExecutor
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.fragment.LazyFragment
import home.recommend.RecommendAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import userlist.UserListViewModel

class UserListFragment : LazyFragment() {

    companion object

    /**
     * Read from the "tab_id" argument and compared with "recommend", "discount" and "nearby" to
     * turn on behaviour that only those tabs have.
     */
    private var tabId: String = ""
    private var tabInfo: RecommendTabInfo? = null
    private var tabViewType = 0
    /**
     * Defaults to -1, which onBannerListChanged treats as having no slot, so the banner row is not
     * inserted into a list that is already shown.
     */
    private var bannerPosition = -1
    private var bannerList: List<AppBannerInfo>? = null
    /**
     * Cached discount row. It is prepended at index 0 of every non-empty first page, and when it
     * is non-null it also lowers the atTop threshold.
     */
    private var discountModule: RecommendData? = null
    /**
     * Set only through setLoadMoreEnabled, which really switches pull-to-refresh.
     * scrollToTopOrRefresh auto-refreshes only while this is true.
     */
    private var loadMoreEnabled = true
    /**
     * Last computed top state. Only changes to it are broadcast, so listeners get one event per
     * transition.
     */
    private var atTop = true

    /**
     * Posted 1000 ms after a non-empty first page is bound, so rows that are never scrolled still
     * get reported.
     */
    private val visibleReportTask = Runnable {
        reportVisibleItems("task")
    }
    /**
     * Running sum of dy since the last resetScrollState, not a measured position. It drifts if the
     * list jumps without onScrolled.
     */
    private var scrollOffset = 0
    private val viewModel by lazy {
        ViewModelProvider(this).get(UserListViewModel::class.java)
    }
    /**
     * Inflated without a parent; its root becomes the content view that createConfigure hands to
     * the state layout.
     */
    private val viewBinding by lazy {
        FragmentUserListBinding.inflate(
            LayoutInflater.from(requireActivity()),
            null,
            false
        )
    }
    /**
     * The toggle callback passes the adapter's intercept flag to the RecyclerView, so touch
     * interception follows what the adapter asks for.
     */
    private val adapter by lazy {
        RecommendAdapter(object : RecommendAdapter.ToggleListener {
            override fun onToggle(intercept: Boolean) {
                viewBinding.mRv.setIntercept(intercept)
            }
        })
    }

    /**
     * Called once from loadData. The observers use the fragment as lifecycle owner, so they only
     * deliver while it is started.
     */
    private fun setupListeners() {
        viewBinding.mRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any state change cancels the pending delayed report, so a scroll that starts
                // before the 1000 ms delay replaces it with a report on the next idle.
                FMTaskExecutor.getInstanceLazy().removeTask(visibleReportTask)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems("scroll_state_change")
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset = scrollOffset + dy

                // Example: with a 2000 px screen and no discount module, the list counts as at top
                // while offset <= 1000. With the module and density 3, the limit is 1000 - 429 =
                // 571.
                var newStatus = if (discountModule == null) {
                    scrollOffset <= ScreenUtils.getScreenHeight() / 2
                } else {
                    scrollOffset <= DimenUtil.dp2px(-143) + ScreenUtils.getScreenHeight() / 2
                }
                if (atTop != newStatus) {
                    atTop = newStatus
                    EventBus.getDefault().post(ConversationVisibleEvent("recommend", newStatus))
                }
            }
        })

        // Reacts to the code that comes from the empty layout's button: 4 selects the recommend
        // main tab, 3 saves the location flag and then refreshes, 2 saves the personalized flag
        // and refreshes. Other codes do nothing.
        viewBinding.layoutEmptyStatus.setMEmptyLayoutOpenButtonClickCallback {
            when (it) {
                4 -> {
                    EventBus.getDefault()
                        .post(
                            MainTabSelectedEvent(
                                "recommend",
                                "recommend",
                                null
                            )
                        )
                }

                3 -> {
                    viewBinding.layoutEmptyStatus.hide()
                    UserConfigModel.instance
                        .setUserConfigFlag("LOCATION_PERMISSION", true) { success, value, error ->
                            if (!isAdded || activity == null) {
                                return@setUserConfigFlag
                            }
                            if (success) {
                                showLoading()
                                viewModel.refreshList()
                            } else {
                                showHttpErrorStatus(error)
                            }
                        }
                }

                2 -> {
                    // The refresh and the visible list happen straight away, without waiting for
                    // the personalized flag to be saved, and the result of saving it is ignored.
                    viewModel.refreshList()
                    updateRefreshState(true)
                    UserConfigModel.instance.setUserConfigFlag("PERSONALIZED_RECOMMEND", true, null)
                }
            }
        }
        viewBinding.layoutSrl.setRefreshHeader(
            CommonRefreshHeader(requireContext()),
            ViewGroup.LayoutParams.MATCH_PARENT,
            DimenUtil.dp2px(60)
        )
        viewBinding.layoutSrl.setOnRefreshListener {
            onRefreshListener()
        }

        adapter.setOnItemClickListener { _, _, index ->
            onItemClick(index)
        }
        adapter.setOnItemChildClickListener { _, view, index ->
            onItemChildClick(view, index)
        }
        // Paging is bound to mRv; each request goes to the view model's loadNextPage.
        adapter.setOnLoadMoreListener({
            onLoadMoreRequested()
        }, viewBinding.mRv)
        viewModel.banners.observe(this) {
            onBannerListChanged(it)
        }
        viewModel.recommendData.observe(this, {
            onDiscountModuleChanged(it)
        })
        viewModel.freeCallNum.observe(this) {
            onVideoCallFreeChanged(it)
        }
        viewModel.userList.observe(this) {
            onRecommendResult(it)
        }
        viewModel.greetData.observe(this) {
            onChatRequested(it)
        }
        viewModel.error.observe(this) {
            onErrorResult(it)
        }
    }

    /**
     * Wraps the binding root in the base fragment's state layout with a transparent background, so
     * loading, error and empty views are drawn over this content.
     */
    override fun createConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = viewBinding.root).apply {
            backgroundColor = Color.TRANSPARENT
        }
    }

    /**
     * Exposes the last computed top state to the host, which has no access to scroll callbacks.
     */
    fun isAtTop(): Boolean {
        return atTop
    }

    /**
     * Only the recommend tab swaps between the list and the empty layout; false hides the refresh
     * layout and shows status (1, 2).
     */
    private fun updateRefreshState(status: Boolean) {
        if (tabId != "recommend") {
            return
        }
        if (status) {
            ViewUtils.visible(viewBinding.layoutSrl)
            viewBinding.layoutEmptyStatus.hide()
        } else {
            ViewUtils.gone(viewBinding.layoutSrl)
            viewBinding.layoutEmptyStatus.showStatus(1, 2)
        }
    }

    /**
     * Returns whether the tap was handled. A list that is scrolled down jumps to 0 and refreshes
     * unless a refresh is already running or refresh is disabled. A list already at top refreshes
     * only if this is the default tab. Otherwise it returns false so the caller can act.
     */
    fun scrollToTopOrRefresh(defaultTabId: String): Boolean {
        if (viewBinding.mRv.canScrollVertically(-1)) {
            viewBinding.mRv.scrollToPosition(0)
            if (!viewBinding.layoutSrl.isRefreshing() && loadMoreEnabled) {
                viewBinding.layoutSrl.autoRefresh()
            }
            // Passes false because the scroll was done just above; it still zeroes the offset and
            // posts a visible event.
            resetScrollState(false)
            return true
        } else if (defaultTabId == tabId && loadMoreEnabled) {
            viewBinding.layoutSrl.autoRefresh()
            return true
        } else {
            return false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with unregister in onDestroyView, so each created view registers exactly once.
        EventBus.getDefault().register(this)
        // Missing arguments fall back to null tab info, an empty tab id, view type 0 and banner
        // position -1.
        tabInfo = arguments?.getSerializable("tab_info") as? RecommendTabInfo
        tabId = arguments?.getString("tab_id") ?: ""
        tabViewType = arguments?.getInt("tab_view_type") ?: 0
        bannerPosition = arguments?.getInt("banner_position", -1) ?: -1
        // Set before super.onCreateView so the view model knows the tab before loadData asks for
        // any page.
        viewModel.setParams(tabViewType, tabId, tabInfo?.nearbyCode)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault()
            .unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGreetSendResultEvent(event: ConversationUpdateEvent) {
        // Iterates a copy of the adapter data and changes the matching users' userInfo in place.
        // Nothing here notifies the adapter, so only rows bound later show the change.
        adapter.data.toList().forEach { data ->
            event.uidList.forEach { targetUid ->
                data.userInfo?.let {
                    if (it.uid == targetUid) {
                        it.updateCanPrivateChat(true)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecommendListFilterChangeEvent(event: RecommendTabKey) {
        // Events for other tabs are ignored, and so are events arriving before the first lazy
        // load.
        FMLog.debug("UserListFragment", "onRecommendListFilterChangeEvent ${loaded}, ${event.tabId}")
        if (loaded && tabId == event.tabId) {
            showLoading()
            viewModel.refreshList()
        }
    }

    override fun onResume() {
        // Runs only after the first lazy load, and before super.onResume.
        if (loaded) {
            viewModel.refreshIfStale()
        }
        super.onResume()
        if (loaded) {
            // Free-call status is reloaded on the discount tab, and on other tabs only if their
            // cached discount module holds at least one video call entry.
            if (tabId == "discount") {
                viewModel.loadFreeCallStatus()
            } else if (discountModule?.discountVideoCallList.isNullOrEmpty().not()) {
                viewModel.loadFreeCallStatus()
            }
        }
        viewModel.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLocationConfigStatusChangeEvent(event: UserLocationConfigEvent) {
        // On the recommend tab with personalized recommendation off, the list is left as it is;
        // every other case refreshes.
        if (tabId == "recommend"
            && UserConfigModel.instance.getBooleanConfig("PERSONALIZED_RECOMMEND", false).not()
        ) {
            // 推荐页未开启个性化推荐时不刷新
            return
        }
        viewModel.refreshList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoCallPriceUpdate(event: UserPriceUpdateEvent) {
        FMLog.debug("UserListFragment", "onVideoCallPriceUpdate ${loaded}")
        // A price change matters only to the discount tab, and only after its first load.
        if (loaded && tabId == "discount") {
            showLoading()
            viewModel.refreshList()
        }
    }

    /**
     * Sends the uids of fully visible rows. GridLayoutManager is a LinearLayoutManager, so the
     * first branch already matches and the second reads the same values again.
     */
    private fun reportVisibleItems(from: String) {
        val layoutManager = viewBinding.mRv.layoutManager
        var firstVisible = 0
        var lastVisible = 0

        if (layoutManager is LinearLayoutManager) {
            // 获取完全显示item
            firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
            lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        }
        if (layoutManager is GridLayoutManager) {
            // 获取完全显示item
            firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
            lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        }
        FMLog.debug("UserListFragment", "from=${from}, first=${firstVisible}, last=${lastVisible}")
        val uidList = ArrayList<Long>()
        // Example: positions 2..5 give up to four uids. Rows with null userInfo, such as the
        // banner and discount rows, are skipped.
        for (index in firstVisible..lastVisible) {
            val data = adapter.getItem(index)
            val userInfo = data?.userInfo
            FMLog.debugIfEnabled(
                "UserListFragment",
                "index=${index}, name=${userInfo?.nickname}, uid=${userInfo?.uid}"
            )
            userInfo?.let {
                uidList.add(it.uid)
            }
        }
        // The first argument is true only when the first row is fully visible.
        viewModel.reportViewUids(firstVisible == 0, uidList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun personalizedRecommendSwitch(event: PersonalizedRecommendEvent) {
        FMLog.debug("UserListFragment", "personalizedRecommendSwitch tabId=${tabId}, ${event.isEnabled}")
        // Only the recommend tab switches between the list and the empty state on this event; it
        // refreshes only when the feature is enabled.
        if (tabId != "recommend") {
            return
        }
        updateRefreshState(event.isEnabled)
        if (event.isEnabled) {
            viewModel.refreshList()
        }
    }

    private fun onItemChildClick(view: View, index: Int) {
        val data = adapter.getItem(index) ?: return
        val id = view.id
        // showLoading is called only when greetUser returns true. The loading is hidden later in
        // onChatRequested or onErrorResult.
        if (id == R.id.ivBtnGreeting) {
            // 打招呼
            if (viewModel.greetUser(requireActivity(), data)) {
                showLoading()
            }
        } else if (id == R.id.ivVideoCallTag) {
            // 视频免费标签
            startVideoCall(data)
        }
    }

    /**
     * Does nothing if the row has no userInfo or the call service is not registered. Otherwise it
     * starts a call tagged "recommend_list" with the three numeric options set to 0.
     */
    private fun startVideoCall(data: RecommendData) {
        val userInfo = data.userInfo ?: return
        // 直接使用服务进行语音视频拨打
        val callParam = CreateOrAnswerCallParam(
            "recommend_list",
            userInfo.uid,
            userInfo.imAccId,
            data.toUserInfo(),
            0,
            0,
            0
        )
        Axis.getService(ICallApiService::class.java)?.createCall(
            requireActivity(),
            callParam
        )
    }

    /**
     * Posts a visible event every time, even when atTop was already true, so listeners resync
     * after jumps that are not reported as scrolls.
     */
    private fun resetScrollState(scrollTop: Boolean = true) {
        scrollOffset = 0
        atTop = true
        if (scrollTop) {
            viewBinding.mRv.scrollToPosition(0)
        }
        EventBus.getDefault().post(ConversationVisibleEvent("recommend", true))
    }

    private fun onRefreshListener() {
        // Asks for banners first on the recommend tab if none were ever received, so they can be
        // in place for the refreshed first page.
        loadIfRecommendEmpty()
        viewModel.refreshList()
    }

    /**
     * Only pull-to-refresh is switched here; adapter paging is controlled by updateLoadState.
     */
    private fun setLoadMoreEnabled(status: Boolean) {
        loadMoreEnabled = status
        viewBinding.layoutSrl.setEnableRefresh(status)
    }

    private fun handleRecommendResult(result: RecommendResult) {
        // Refresh, loading and status views are cleared first whatever the outcome; refresh is
        // turned back on and disabled again only for an empty first page.
        viewBinding.layoutSrl.finishRefresh()
        hideLoading()
        hideStatusLayout()
        setLoadMoreEnabled(true)
        if (result.isFirstPage()) {
            val data = result.list
            if (data == null) {
                // A failed refresh keeps rows that are already shown, except on the nearby tab,
                // which always clears and shows a status.
                if (adapter.data.isNotEmpty() && tabId != "nearby") {
                    hideStatusLayout()
                    return
                }
                adapter.setNewData(ArrayList())
                // Error code 10014 shows status (1, 3); any other failure shows a retry error view
                // that reloads the page.
                result.error?.takeIf { it.code == 10014 }?.let {
                    viewBinding.layoutEmptyStatus.showStatus(
                        1,
                        3
                    )
                } ?: showErrorStatus(DimenUtil.dp2px(-50)) {
                    showLoading()
                    viewModel.refreshList()
                }
                setLoadMoreEnabled(false)
            } else {
                if (ViewUtils.isVisible(viewBinding.layoutSrl)) {
                    viewBinding.layoutEmptyStatus.hide()
                }
                FMLog.debug("UserListFragment", "BannerList sizes=${bannerList?.size}")
                if (data.isEmpty()) {
                    if (tabId == "nearby") {
                        viewBinding.layoutEmptyStatus.showStatus(
                            1,
                            4
                        )
                    } else {
                        showEmptyStatus()
                    }
                } else {
                    bannerList?.takeIf { it.isNotEmpty() }?.let {
                        // Example: bannerPosition 4 with 10 users puts the banner at index 4. The
                        // discount row is then prepended, so the banner ends at index 5.
                        val index2 = Math.min(bannerPosition, data.size)
                        FMLog.debug("UserListFragment", "BannerList index2=${index2}")
                        data.add(
                            index2,
                            RecommendData(bannerList = it, viewType = 100)
                        )
                    }
                    // 优惠模块
                    discountModule?.let {
                        data.add(0, it)
                    }
                    // Cancelled in onScrollStateChanged if the user starts scrolling within the
                    // 1000 ms delay.
                    FMTaskExecutor.getInstanceLazy().postDelayed(visibleReportTask, 1000)
                }
                adapter.setNewData(data)
                // Every first page scrolls back to the top and resets the top state.
                resetScrollState()
                updateLoadState(result)
            }
        } else {
            hideStatusLayout()
            result.list?.let { data ->
                updateLoadState(result)
                // If the adapter has no items, for example after a failed first page cleared it,
                // the next page is bound as a fresh list instead of being appended.
                if (adapter.itemCount > 0) {
                    // 获取下一页数据后，处理重复问题
                    appendRecommendData(data)
                } else {
                    adapter.setNewData(data)
                    resetScrollState()
                }
            } ?: let {
                adapter.loadMoreFail()
            }
        }
    }

    /**
     * Removes rows whose uid already appears in the current list. Example: current uids 1, 2, 3
     * and a page with 3, 4 appends only 4. Rows with null userInfo match each other, so a page row
     * like that is dropped while the list holds the banner or discount row.
     */
    private fun appendRecommendData(data: List<RecommendData>) {
        FMLog.debugIfEnabled("UserListFragment", "before, totalSize=${adapter.itemCount}, next page data size=${data.size}")
        val curList = adapter.data
        if (curList.isEmpty()) {
            return
        }
        var existIndex = false
        val addDataList = ArrayList<RecommendData>()
        data.forEach { next ->
            val curData = curList.find {
                it.userInfo?.uid == next.userInfo?.uid
            }
            if (curData != null) {
                existIndex = true
                FMLog.debugIfEnabled(
                    "UserListFragment",
                    "addData exit uid=${next.userInfo?.uid}, nick=${next.userInfo?.nickname}"
                )
            } else {
                addDataList.add(next)
            }
        }
        if (existIndex) {
            FMLog.debugIfEnabled("UserListFragment", "addData duplicate, sizes=${addDataList.size}")
            adapter.addData(addDataList)
        } else {
            FMLog.debugIfEnabled("UserListFragment", "addData size=${data.size}")
            adapter.addData(data)
        }
        FMLog.debugIfEnabled("UserListFragment", "after, total size=${adapter.itemCount}")
    }

    /**
     * An empty result ends paging; otherwise the adapter is ready to ask for another page.
     */
    private fun updateLoadState(result: RecommendResult) {
        if (result.isEmpty()) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
    }

    /**
     * bannerList stays null until the banner observer delivers, so banners are requested on each
     * refresh until then.
     */
    private fun loadIfRecommendEmpty() {
        if (tabId == "recommend" && bannerList == null) {
            // 更新banners
            viewModel.loadAdBanners()
        }
    }

    /**
     * Two columns; the span sizes and the footer spacing are set up below.
     */
    private fun setupLayoutManager() {
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions below adapter.getHeaderLayoutCount() take the full row of 2 spans. Later positions are
                // offset by that count, and an unresolved entry also takes the full row.
                if (position < adapter.getHeaderLayoutCount()) {
                    return 2
                }
                val recommendData = adapter.getItem(position - adapter.getHeaderLayoutCount())
                return recommendData?.spanSize() ?: let { 2 }
            }
        }
        viewBinding.mRv.layoutManager = layoutManager
        // Room under the last row, the load-more footer (the row with no item), so that the last
        // card scrolls clear of Greet all and Quick call, which float over the list's bottom.
        // Padding would shrink the box that reportVisibleItems counts whole rows in.
        viewBinding.mRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (adapter.getItem(parent.getChildLayoutPosition(view)) == null) {
                    outRect.bottom = DimenUtil.dp2px(176)
                }
            }
        })
    }

    /**
     * Called on the first lazy load. Observers are set before refreshList so the first result is
     * delivered. Refresh is disabled until handleRecommendResult turns it back on.
     */
    override fun loadData() {
        viewBinding.mRv.adapter = adapter
        setupLayoutManager()
        setupListeners()
        showLoading()
        viewModel.refreshList()
        loadIfRecommendEmpty()
        setLoadMoreEnabled(false)
        updateRefreshState(UserConfigModel.instance.isPersonalizedRecommend())
    }

    /**
     * Example: null or 0 free calls clears the flag and 3 sets it. The change is applied in place
     * to list rows and to the discount module's entries, without notifying the adapter.
     */
    private fun onVideoCallFreeChanged(freeNum: Int?) {
        // 修改UserInfo
        val change = (freeNum ?: 0) > 0
        adapter.data.toList().forEach {
            it.userInfo?.updateVideoCallFree(change)
        }
        discountModule?.discountVideoCallList?.toList()?.forEach {
            it.userInfo?.updateVideoCallFree(change)
        }
    }

    private fun onRecommendResult(result: RecommendResult) {
        handleRecommendResult(result)
    }

    /**
     * Hides the loading that the greeting started. For a female current user no chat is opened;
     * otherwise the chat opens if the row converts to a user profile.
     */
    private fun onChatRequested(data: RecommendData) {
        hideLoading()
        if (UserManager.getCurrentUser()?.isFemale == true) {
            // 女用户不直接进入私聊
        } else {
            val profile = data.toUserInfo() ?: return
            Axis.getService(IMessageApiService::class.java)
                ?.toChat(requireActivity(), profile.uid, profile.imAccId, profile)
        }
    }

    /**
     * Clears the greeting or refresh loading before showing the HTTP error status.
     */
    private fun onErrorResult(it: HttpErrorRsp) {
        hideLoading()
        showHttpErrorStatus(it)
    }

    /**
     * The statistics event is logged before any null check, so clicks on rows without a user are
     * counted too. The action codes run: 0 toast, 1 chat, 2 profile, 3 call; any other value does
     * nothing.
     */
    private fun onItemClick(index: Int) {
        StatisticsUtil.onEvent("MainRecommendUserClick")
        val data = adapter.getItem(index) ?: return
        val userInfo = data.userInfo ?: return
        when (userInfo.action) {
            0 -> {
                if (data.userInfo?.noActionToast.isNullOrEmpty()) {
                    ToastUtils.showToastRes(
                        R.string.recommend_list_no_action_toast
                    )
                } else {
                    ToastUtils.showToast(
                        userInfo.noActionToast
                    )
                }
                return
            }

            1 -> {
                // 私信
                Axis.getService(IMessageApiService::class.java)
                    ?.toChat(
                        requireActivity(),
                        userInfo.uid,
                        userInfo.imAccId,
                        data.toUserInfo()
                    )
            }

            2 -> {
                // 用户主页
                Axis.getService(IUserApiService::class.java)
                    ?.toUserInfoActivity(
                        requireContext(),
                        userInfo.uid,
                        data.toUserInfo()
                    )
            }

            3 -> {
                // 音视频聊天
                startVideoCall(data)
            }
        }
    }

    private fun onLoadMoreRequested() {
        viewModel.loadNextPage()
    }

    /**
     * Caches the banners for later first pages and inserts a banner row into a list already shown.
     * Example: position 6 with 4 rows inserts at index 4, the end.
     */
    private fun onBannerListChanged(data: List<AppBannerInfo>?) {
        bannerList = data
        val curList = adapter.data
        FMLog.debug(
            "UserListFragment",
            "BannerList banner size=${data?.size}, pos=${bannerPosition}, curr size=${curList.size}"
        )
        if ((data?.size ?: 0) > 0 && bannerPosition >= 0 && curList.size > 0) {
            val index = Math.min(bannerPosition, curList.size)
            FMLog.debug("UserListFragment", "BannerList index=${index}")
            adapter.addData(index, RecommendData(bannerList = data, viewType = 100))
        }
    }

    /**
     * The first module is stored and, if rows exist, inserted at index 0 with a scroll to the top.
     * Later modules are merged into the cached instance through updateDiscountVideoModule.
     */
    private fun onDiscountModuleChanged(data: RecommendData) {
        val curData = discountModule
        if (curData == null) {
            discountModule = data
            FMLog.debug("UserListFragment", "mRecommendDiscountModule ${discountModule?.discountVideoCallList?.size}")
            if (adapter.data.size <= 0) {
                return
            }
            adapter.addData(0, data)
            viewBinding.mRv.smoothScrollToPosition(0)
        } else {
            curData.updateDiscountVideoModule(data)
        }
    }
}
