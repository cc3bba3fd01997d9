/*
 * Shows recommendation tabs in a pager with a tab strip, a header with filter, search and discount
 * controls, an optional top menu and a batch-greet overlay. The view model drives it: tab lists
 * arrive through onTabListChanged, batch-greet lists through handleBatchGreetList, and greet
 * results through onBatchGreetResult. loadData runs the setup once the lazy content is needed; it
 * builds the pager, binds the listeners and fetches tabs only when none were restored.
 * onSaveInstanceState and onViewStateRestored carry the adapter state, tab list, index and menu
 * flag through fields that setupPager and loadData consume. EventBus and KVO callbacks switch
 * tabs, reload them or recompute whether the top menu is shown.
 */
package com.drarirel.veltania.recommend

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import user.UserManager
import app.http.ApiUrls
import app.system.AppConfig
import event.ConversationVisibleEvent
import appevent.DiamondRewardEvent
import event.MainTabSelectedEvent
import event.SwitchTabEvent
import event.TabReselectEvent
import event.UserLocationConfigEvent
import app.auth.AuthUtil
import config.ChannelHolder
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.config.menuconfig.UserMenuKVData
import com.drarirel.veltania.appbase.biz.mix.location.UserLocationModel
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.home.R
import com.drarirel.veltania.home.api.RecommendTabInfo
import com.drarirel.veltania.home.databinding.FragmentRecommendListBinding
import com.drarirel.veltania.recommend.home.activity.RecommendBottomActivityFragment
import com.drarirel.veltania.recommend.home.multigreet.BatchGreetListDialog
import com.drarirel.veltania.recommend.home.multigreet.GetBatchGreetListResp
import com.drarirel.veltania.recommend.search.UserSearchActivity
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.fragment.LazyFragment
import com.google.android.material.appbar.AppBarLayout
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.dialog2.DiamondRewardDialog
import com.dorrolia.baseutil.event.kvo.KvoObserver
import com.dorrolia.baseutil.event.kvo.KvoEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.recommend.dialog.RecommendAgeFilterDialog
import app.recommend.home.RecommendViewModel
import home.recommend.RecommendPageAdapter
import app.keyboard.ResourceUtils
import app.response.CommonResponse2
import app.response.CommonResponse3
import app.response.PageSelectedListener
import app.router.DeepLinkScheme
import app.router.Router
import display.ScreenUtils
import statelayout.StateLayoutConfig
import text.StringUtils
import toast.ToastUtils
import app.ui.ext.showAndRegisterDialog
import app.ui.ext.showErrorStatus
import app.ui.ext.showHttpErrorStatus
import app.usermenu.UserMenuConfigManager
import views.isShowing
import views.setVisible

class RecommendFragment : LazyFragment() {
    /**
     * Lazily inflated with no parent and held by the fragment instance, so it outlives
     * onDestroyView and every later access gets the same views.
     */
    private val binding by lazy {
        FragmentRecommendListBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    /**
     * Scoped to this fragment, so it keeps loaded data across view recreation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[RecommendViewModel::class.java]
    }

    /**
     * Created once in setupPager and never reset, so later loadData calls reuse it and its pages.
     */
    private var pagerAdapter: RecommendPageAdapter? = null

    /**
     * On each page change, refreshes the header controls for the new tab and publishes whether
     * that page is scrolled to its top.
     */
    private val pageChangeListener = object : PageSelectedListener() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            FMLog.debug("RecommendFragment", "onPageSelected $position")
            updateTabHeader(position)
            checkTopIcon(position)
        }
    }

    /**
     * Holds the user menu config binding made in initUserMenuConfig; all of its bindings are
     * dropped in onDestroyView.
     */
    private val kvoBinder by lazy { KvoObserver(this) }
    /**
     * Reward dialog from the last successful greet; dismissed and cleared when the view is
     * destroyed.
     */
    private var dialog: DiamondRewardDialog? = null

    /**
     * Set in onViewStateRestored, applied once in setupPager before the adapter is attached, then
     * cleared.
     */
    private var savedAdapterState: Parcelable? = null
    /**
     * Restored tab index, where -1 means none; loadData applies only values above 0, so a restored
     * index 0 leaves the pager's own default page.
     */
    private var pendingTabIndex: Int = -1

    /**
     * Filled from saved state; loadData hands it to setupPager and requests fresh tabs only when
     * it is empty.
     */
    private var tabList: MutableList<RecommendTabInfo> = mutableListOf()
    /**
     * Mirrors the last value passed to setTopMenuVisible so it can be saved and restored.
     */
    private var topMenuVisible: Boolean = false
    /**
     * A view added to the activity's content layout, not a window dialog; null until the first
     * non-empty greet list arrives.
     */
    private var batchGreetDialog: BatchGreetListDialog? = null

    override fun createConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = binding.root).apply {
            statusBarSpace = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans onCreate to onDestroy, which is longer than the view's lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.dismiss()
        dialog = null
        // Detaching the callback keeps the pager from calling the listener after the view is gone.
        binding.vp.unregisterOnPageChangeCallback(pageChangeListener)
        (batchGreetDialog?.parent as? ViewGroup)?.removeView(batchGreetDialog)
        // The overlay was added to the activity's content view, so destroying this fragment's view
        // does not remove it; it is detached here.
        batchGreetDialog = null
        kvoBinder.unregisterAll()
    }

    override fun onResume() {
        if (getLoaded()) {
            checkTopIcon(binding.vp.currentItem)
        }
        super.onResume()
        FMLog.info("RecommendFragment", "onResume")
        // Passing true makes the load silent. The reload runs when no overlay exists yet or the
        // overlay is showing, so a hidden overlay is not refreshed.
        if (batchGreetDialog == null || batchGreetDialog?.isShowing() == true) {
            viewModel.loadBatchGreetList(true)
        }
        (parentFragmentManager.findFragmentById(R.id.fragmentBottomActivity) as RecommendBottomActivityFragment).release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        FMLog.info("RecommendFragment", "onSaveInstanceState")
        // Nothing is written without an adapter, so onViewStateRestored then stops at its first
        // missing-key check.
        pagerAdapter?.let { adapter ->
            val stateSaved = adapter.saveState()
            outState.putParcelable("adapter_save_state", stateSaved)
            // Copied into an ArrayList so the list can be stored as a Serializable.
            outState.putSerializable("tab_list", ArrayList(adapter.getTabList()))
            outState.putInt("tab_index", binding.vp.currentItem)
            outState.putBoolean("top_menu_visible", topMenuVisible)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        FMLog.debug("RecommendFragment", "onViewStateRestored")
        super.onViewStateRestored(savedInstanceState)
        // Each missing piece ends the restore: adapter state is needed before tabs are read, and
        // tabs are needed before the index and menu flag are read.
        if (null == savedInstanceState) {
            return
        }
        val df = savedInstanceState.getParcelable<Parcelable?>("adapter_save_state")
        if (null == df) {
            return
        }
        savedAdapterState = df
        @Suppress("UNCHECKED_CAST")
        val list =
            savedInstanceState.getSerializable("tab_list") as? MutableList<RecommendTabInfo>?
        if (null == list) {
            return
        }
        // An empty saved list leaves the current tabList untouched.
        if (list.isNotEmpty()) {
            tabList.clear()
            tabList.addAll(list)
        }
        pendingTabIndex = savedInstanceState.getInt("tab_index", 0)
        topMenuVisible = savedInstanceState.getBoolean("top_menu_visible", false)
        FMLog.info(
            "RecommendFragment",
            "onViewStateRestored has cache index=${pendingTabIndex}, list=${list.size}"
        )
    }

    override fun isStatusBarTransparent(showHideStatusBar: Boolean): Boolean {
        // While the overlay is on screen it is dismissed and true is returned without asking the
        // base class.
        batchGreetDialog?.takeIf { it.isShown }?.let {
            batchGreetDialog?.dismiss()
            return true
        }
        return super.isStatusBarTransparent(showHideStatusBar)
    }

    /**
     * >>> 内容部分
     */
    override fun loadData() {
        // The top padding equals the status bar height because createConfigure turns off
        // statusBarSpace.
        binding.root.setPadding(
            0,
            ScreenUtils.getStatusBarHeight(requireContext()),
            0,
            0
        )
        // Does nothing when the adapter already exists.
        setupPager(tabList)
        setTopMenuVisible(topMenuVisible)
        bindListeners()
        // Tabs and menu config are fetched only when nothing was restored; otherwise the restored
        // tabs and topMenuVisible are used as they are.
        if (tabList.isEmpty()) {
            showLoading()
            viewModel.loadRecommendTabs()
            // 加载用户菜单配置信息
            initUserMenuConfig()
        }
        // Example: a restored index of 2 selects tab 2, and the reset to -1 stops a later loadData
        // from applying it again.
        if (pendingTabIndex > 0) {
            selectTab(pendingTabIndex)
            pendingTabIndex = -1
        }
        UserLocationModel.checkRecommendLocationDialog()
    }

    // 检查当前页是否在顶部并通知
    private fun checkTopIcon(index: Int) {
        // No event is posted when the adapter has no fragment for that index yet.
        pagerAdapter?.getFragment(index)?.let {
            val isAtTop = it.isAtTop()
            FMLog.info("RecommendFragment", "checkIsNeedShowTopIcon $isAtTop")
            EventBus.getDefault().post(ConversationVisibleEvent("recommend", isAtTop))
        }
    }

    private fun updateTabHeader(index: Int) {
        pagerAdapter?.getTabInfo(index)?.let { info ->
            binding.tvDiscountTips.setVisible(
                info.isJoinDiscountTipsVisible() && info.tabId == "discount"
            )
            val userInfo = UserManager.getUserInfo()
            if (userInfo?.isMale == true) {
                binding.ivSearch.setNeedVisible(true)
            } else if (UserManager.getUserInfo()?.isFemale == true) {
                binding.ivSearch.setNeedVisible(
                    info.tabId == "recommend" || info.tabId == "new_user"
                )
            }
            binding.ivFilter.setVisible(true)
        }
    }

    private fun setupPager(tabs: List<RecommendTabInfo>) {
        if (null == pagerAdapter) {
            // Built with whatever tabs exist at that moment, possibly none; later lists arrive
            // through setTabs. Saved state is restored before the adapter is attached so the
            // restored pages are used.
            pagerAdapter = RecommendPageAdapter(this, tabs)
            savedAdapterState?.let { sst ->
                pagerAdapter?.restoreState(sst)
                savedAdapterState = null
            }
            binding.vp.adapter = pagerAdapter
            binding.vp.registerOnPageChangeCallback(pageChangeListener)
            // The tab strip is bound after the adapter is set so it can read the pages.
            binding.tabLayout.setViewPager(binding.vp)
        }
    }

    private fun bindListeners() {
        binding.ivFilter.setOnClickListener(::onFilterClick)
        binding.ivSearch.setOnClickListener(::onSearchClick)
        binding.tvDiscountTips.setOnClickListener(::onWebEntryClick)
        binding.ivBtnDrataNex.setOnClickListener(::onFastCallClick)
        binding.ivBtnBatchGreet.setOnClickListener(::onRefreshClick)
        binding.root.findViewById<View>(R.id.tvFilter).setOnClickListener(::onFilterClick)
        binding.root.findViewById<View>(R.id.tvSearch).setOnClickListener(::onSearchClick)
        binding.root.findViewById<View>(R.id.tvQuickCall).setOnClickListener(::onFastCallClick)
        binding.root.findViewById<View>(R.id.tvBatchGreet).setOnClickListener(::onRefreshClick)
        // The observers use the fragment itself as lifecycle owner.
        viewModel.tabs.observe(this) { tabs ->
            onTabListChanged(tabs)
        }
        viewModel.batchGreet.observe(this) { resp ->
            onBatchGreetListResult(resp)
        }
        viewModel.uidResult.observe(this) { result ->
            onBatchGreetResult(result)
        }
        viewModel.error.observe(this) { error ->
            onBatchGreetError(error)
        }
    }

    /**
     * A non-silent load; its loading indicator is hidden in onBatchGreetListResult because data2
     * is false.
     */
    private fun onRefreshClick(v: View) {
        showLoading()
        viewModel.loadBatchGreetList(false)
    }

    private fun onTabListChanged(list: List<RecommendTabInfo>?) {
        hideLoading()
        // For an empty or null result, the retryable error state appears only when the pager has
        // no pages; existing tabs stay on screen. A list with the same ids is only renamed in
        // isSameTabList, and any other list replaces the tabs.
        if (list.isNullOrEmpty()) {
            if ((pagerAdapter?.itemCount ?: 0) <= 0) {
                showErrorStatus {
                    hideStatusLayout()
                    showLoading()
                    viewModel.loadRecommendTabs()
                }
            }
        } else if (!isSameTabList(list)) {
            setTabs(list)
        }
    }

    private fun onBatchGreetListResult(
        result: CommonResponse3<GetBatchGreetListResp, Boolean, HttpErrorRsp>
    ) {
        // Silent loads never showed the loading indicator, so only non-silent results hide it.
        if (!result.data2) {
            hideLoading()
        }
        handleBatchGreetList(result)
    }

    // 打完招呼之后的回调
    private fun onBatchGreetResult(result: CommonResponse2<*, HttpErrorRsp>) {
        batchGreetDialog?.hideLoading()

        // On error the overlay stays open with its loading hidden, so the user can try again.
        if (result.isError()) {
            showHttpErrorStatus(result.data2)
            return
        }

        ToastUtils.showToastRes(R.string.recommend_batch_greet_success_tips)
        // The free diamond count is read from the overlay's response before the overlay is
        // dismissed. The reward dialog appears only when the count is above zero, and its confirm
        // posts DiamondRewardEvent.
        var freeDiamonds = 0
        val resp = batchGreetDialog?.mResp
        if (null != resp) {
            freeDiamonds = resp.freeDiamonds
        }
        batchGreetDialog?.dismiss()
        if (freeDiamonds > 0) {
            val onConfirm: () -> Unit = {
                EventBus.getDefault().post(DiamondRewardEvent())
            }
            dialog = DiamondRewardDialog(requireContext(), freeDiamonds, onConfirm)
            dialog?.showAndRegisterDialog()
        }
    }

    private fun onBatchGreetError(rsp: HttpErrorRsp) {
        // Hides the loading indicator shown by a refresh click or a tab load.
        hideLoading()
        showHttpErrorStatus(rsp)
    }

    private fun onFilterClick(v: View) {
        showTabDialog()
    }

    private fun onSearchClick(v: View) {
        UserSearchActivity.start(requireActivity())
    }

    private fun onWebEntryClick(v: View) {
        // The route is built from the deep link base URL, with the ApiUrls odds video URL passed
        // as the url query value.
        Router.route("${DeepLinkScheme.INSTANCE.getBaseUrl()}/web/internet?url=${ApiUrls.getOddsVideoUrl()}")
    }

    private fun onFastCallClick(v: View) {
        Router.route("/call/drataNex")
    }

    private fun selectTab(index: Int) {
        // Both the strip and the pager are set so they stay on the same index.
        binding.tabLayout.currentTab = index
        binding.vp.currentItem = index
    }

    private fun setTabs(tabList: List<RecommendTabInfo>) {
        // The list is non-empty here, so the limit is at least 1 and keeps every tab page alive.
        binding.vp.offscreenPageLimit = tabList.size
        pagerAdapter?.setTabList(tabList)
        binding.tabLayout.clearTabs()

        // The last default tab wins; for example, defaults at 1 and 3 give pos 3. A default at
        // index 0, or none at all, leaves the current page as it is.
        var pos = 0
        for (i in tabList.indices) {
            if (tabList[i].isDefault()) {
                pos = i
            }
        }
        if (pos > 0) {
            selectTab(pos)
        }
        // 多于1个，则全显示，没有则不显示
        if (tabList.size > 1) {
            binding.tabLayout.setTextSelectColor(ResourceUtils.getColor(R.color.tab_select_text_color))
            binding.tabLayout.setIndicatorColor(ResourceUtils.getColor(R.color.tab_indicator_color))
        } else {
            binding.tabLayout.setTextSelectColor(ResourceUtils.getColor(R.color.tab_unselect_text_color))
            binding.tabLayout.setIndicatorHeight(0f)
        }
        binding.tabLayout.setTextUnselectColor(ResourceUtils.getColor(R.color.tab_unselect_text_color))
    }

    /**
     * Lists count as equal when they have the same size and the same tabId at each index. Names
     * and nearbyCode are copied into the current models and tab labels as the loop goes, even when
     * a later index mismatches. Example: current [a,b] and new [a,c] rename a, then return false
     * at index 1.
     */
    private fun isSameTabList(tabList: List<RecommendTabInfo>): Boolean {
        val currentTabs = pagerAdapter?.getTabList() ?: emptyList()
        if (currentTabs.size == tabList.size) {
            tabList.forEachIndexed { idx, tab ->
                val current = currentTabs.getOrNull(idx)
                if (null != current) {
                    if (current.tabId != tab.tabId) {
                        return false
                    }
                    current.tabName = tab.tabName
                    current.nearbyCode = tab.nearbyCode
                    binding.tabLayout.getTabView(idx)?.text = tab.tabName
                } else {
                    return false
                }
            }
            return true
        }
        return false
    }

    private fun setTopMenuVisible(visible: Boolean) {
        topMenuVisible = visible
        // 根据是否显示顶部菜单设置behavior
        val layoutParams = binding.layoutContent.layoutParams as CoordinatorLayout.LayoutParams
        if (visible) {
            layoutParams.behavior = AppBarLayout.ScrollingViewBehavior()
        } else {
            layoutParams.behavior = null
        }
        binding.appBarLayout.setVisible(visible)

        // The icon is changed only when getVersionCode() returns 1; missing user info counts as
        // not female.
        if (AppConfig.getVersionCode() == 1) {
            val userType = UserManager.getUserInfo()?.isFemale ?: false
            if (userType) {
                binding.ivBtnBatchGreet.setImageResource(R.drawable.recommend_icon_batch_greet_female)
            } else {
                binding.ivBtnBatchGreet.setImageResource(R.drawable.recommend_icon_batch_greet_male)
            }
        }
    }

    /**
     *  批量打招呼相关
     */

    private fun handleBatchGreetList(result: CommonResponse3<GetBatchGreetListResp, Boolean, HttpErrorRsp>) {
        // data2 is the silent flag. A silent pull outside the "recommend" channel is dropped
        // entirely, errors included.
        val isSilent = result.data2
        if ("recommend" != ChannelHolder.getCurrentChannel() && isSilent) {
            FMLog.info(
                "RecommendFragment",
                "setBatchGreetList not in recommend tab ${ChannelHolder.getCurrentChannel()}"
            )
            // 静默拉取，且不是在推荐tab，直接返回不需要提示
            return
        }

        if (result.isError()) {
            // Errors are shown only for non-silent pulls. An auth-required code also opens the
            // auth dialog with the server message, and a missing error body counts as code 0.
            if (!isSilent) {
                val errorRsp = result.data3
                showHttpErrorStatus(errorRsp)
                val code = errorRsp?.code ?: 0
                if (AuthUtil.INSTANCE.isAuthRequiredCode(code)) {
                    // 返回错误的时候，如果是认证要求，需要弹认证窗口
                    val dialogTitle = AuthUtil.INSTANCE.getAuthDialogTitle(code)
                    AuthUtil.INSTANCE.showAuthDialog(requireContext(), dialogTitle, result.data3?.message ?: "", code, null, null, null, true, null)
                }
            }
        } else {
            val hasReceivedList = result.data1?.userList?.isNotEmpty() ?: false
            // A non-silent empty list only shows a toast and a silent empty list is dropped, so
            // the overlay appears only for a non-empty list.
            if (!hasReceivedList && !isSilent) {
                // 非静默拉取，且list为空，提示用户
                ToastUtils.showToastRes(R.string.batch_greet_empty_user_list_tips)
                return
            }

            result.data1?.let {
                if (it.userList.isNullOrEmpty()) {
                    // 静默拉取，list为空，不展示弹框
                    if (isSilent) {
                        return
                    }
                }

                // Created once and added full-size to the activity's content FrameLayout. If the
                // content view is not a FrameLayout, the field stays null, the calls below do
                // nothing, and the next result tries to create it again.
                if (null == batchGreetDialog) {
                    val batchGreetCallback = object : BatchGreetListDialog.BatchGreetCallback {
                        override fun onGreet(received: List<UserInfo>) {
                            batchGreetDialog?.showLoading()
                            viewModel.startBatchGreet(received)
                        }

                        override fun onFreeDiamondsClick(freeDiamonds: Int) {
                            showCloseConfirmDialog(freeDiamonds)
                        }
                    }

                    // Returns with no overlay when the fragment is no longer attached.
                    val activity = activity ?: return
                    val greetDialog = BatchGreetListDialog(requireContext()).also { dialog ->
                        dialog.mListener = batchGreetCallback
                    }
                    val decorView = activity.window.decorView
                    val contentView = decorView.findViewById<View>(android.R.id.content)
                    if (contentView is FrameLayout) {
                        val layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        contentView.addView(greetDialog, layoutParams)
                        batchGreetDialog = greetDialog
                    }
                }
                // A reused overlay gets each new list and is shown again.
                batchGreetDialog?.setBatchGreetList(it)
                batchGreetDialog?.show()
            }
        }
    }

    private fun initUserMenuConfig() {
        val data = UserMenuConfigManager.INSTANCE.getMenuDataOrFetch()
        // Unbinding first keeps repeated calls from binding the key twice, and the binding always
        // points at the latest data object.
        kvoBinder.unbind("kvo_user_menu_config")
        kvoBinder.bind("kvo_user_menu_config", data)
        if (data.isInvalid()) {
            // 配置无效时不展示顶部菜单
            setTopMenuVisible(false)
        } else {
            initTopMenuVisible()
        }
    }

    private fun initTopMenuVisible() {
        // A null answer counts as hidden, so the menu shows only when both entries are shown.
        val cAllGreetShow = UserMenuConfigManager.INSTANCE.isMenuShown(6) ?: false
        val cDrataNexShow = UserMenuConfigManager.INSTANCE.isMenuShown(5) ?: false
        FMLog.debug("RecommendFragment", "initTopMenuVisible batchGreetShow=$cAllGreetShow, drataNexShow=$cDrataNexShow")
        // 只有两个都要显示的时候才使用该样式
        setTopMenuVisible(cAllGreetShow && cDrataNexShow)
    }

    /**
     * Opened from the overlay's free-diamond tap. Positive presses the overlay's greet button, and
     * negative closes the overlay as well.
     */
    private fun showCloseConfirmDialog(num: Int) {
        val title = "确定要离开吗？"
        val message = "打完招呼，可获得${num}钻石"
        val confirmDialog = CommonDialog(
            requireContext(),
            CommonDialogConfig(
                title = title,
                message = message,
                positiveButton = "打招呼领钻石",
                negativeButton = "离开"
            ),
            object : CommonDialog.CommonListener {

                override fun onPositive(dialog: Dialog) {
                    dialog.dismiss()
                    batchGreetDialog?.let {
                        it.clickGreetButton()
                    }
                }

                override fun onNegative(dialog: Dialog) {
                    dialog.dismiss()
                    batchGreetDialog?.dismiss()
                }
            },
            "BatchGreetCloseConfirmDialog"
        )
        confirmDialog.show()
    }

    private fun showTabDialog() {
        // Opens the age filter for the current tab's id; nothing happens without an adapter, tab
        // info or id.
        pagerAdapter?.getTabInfo(binding.vp.currentItem)?.let { tabModel ->
            tabModel.tabId?.let {
                val dialog = RecommendAgeFilterDialog(requireActivity(), it)
                dialog.show()
            }
        }
    }

    // region EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTab(event: SwitchTabEvent) {
        FMLog.debug("RecommendFragment", "onSwitchTab=${event.pageName}")
        event.let {
            // Only "recommend" events with a non-empty tabId are acted on. Every matching index is
            // selected in order, so with duplicate ids the last match ends up selected.
            if (it.pageName == "recommend" && StringUtils.isNotEmpty(it.tabId)) {
                pagerAdapter?.getTabList()?.forEachIndexed { index, tabModel ->
                    if (tabModel.tabId == it.tabId) {
                        selectTab(index)
                    }
                }
            }
        }
    }

    /** A main-tab request naming a recommend tab (tabId) also selects that tab here. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabSelected(event: MainTabSelectedEvent) {
        onSwitchTab(SwitchTabEvent(event.tab, event.tabId, event.params))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabReselect(event: TabReselectEvent) {
        // When the current page is not active, the pager moves to the default tab unless it is
        // already there; otherwise the app bar is expanded.
        if (event.tabId == "recommend") {
            val adapter = pagerAdapter ?: return
            if (!adapter.isTabActive(binding.vp.currentItem)) {
                val defaultIndex = adapter.getDefaultTabIndex()
                if (binding.vp.currentItem != defaultIndex) {
                    // 切回默认tab
                    selectTab(defaultIndex)
                }
            } else {
                binding.appBarLayout.setExpanded(true)
            }
        }
    }

    // 定位配置变化后重新拉取推荐tab
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLocationConfigStatusChangeEvent(event: UserLocationConfigEvent) {
        // The result goes through onTabListChanged, so a list with the same ids only updates
        // names.
        viewModel.loadRecommendTabs()
    }

    @Suppress("unused")
    @KvoMethodAnnotation(name = "kvo_list", sourceClass = UserMenuKVData::class)
    fun onUserMenuConfigureChange(event: KvoEvent) {
        // Sticky notifications are skipped because initUserMenuConfig already computes visibility
        // right after binding.
        if (event.isStickyNotify) {
            FMLog.debug("RecommendFragment", "onUserMenuConfigureChange isStickyNotify")
            return
        }
        initTopMenuVisible()
    }
    // endregion

    companion object
}
