package com.drarirel.veltania.moment.home

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.drarirel.veltania.appbase.biz.redpoint.MainRedPointData
import com.drarirel.veltania.moment.api.pojo.MomentTabInfo
import com.drarirel.veltania.moment.R
import com.drarirel.veltania.moment.databinding.FragmentMomentHomeBinding
import com.drarirel.veltania.moment.notification.MomentNotificationListActivity
import com.drarirel.veltania.moment.post.GalriDorActivity
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.fragment.LazyFragment
import event.ConversationVisibleEvent
import event.SwitchTabEvent
import event.TabReselectEvent
import event.UserLocationConfigEvent
import com.dorrolia.baseutil.event.kvo.KvoObserver
import com.dorrolia.baseutil.event.kvo.KvoEvent
import app.ui.ext.showErrorStatus
import moment.events.GalriDorSuccessEvent
import app.moment.list.MomentListViewModel
import app.moment.list.MomentPagerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.response.PageSelectedListener
import app.redpoint.MainRedPointManager
import statelayout.StateLayoutConfig
import display.ScreenUtils
import text.StringUtils
import views.setVisible

class MomentHomeFragment : LazyFragment() {

    private val binding by lazy {
        FragmentMomentHomeBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(MomentListViewModel::class.java)
    }

    private var adapter: MomentPagerAdapter? = null

    private var savedAdapterState: Parcelable? = null

    private var pendingTabIndex = -1

    private val loadingHelper = KvoObserver(this)

    private val pageChangeListener = object : PageSelectedListener() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            FMLog.debug(TAG, "onPageSelected $position")
            reportTopIconForPage(position)
        }
    }

    private fun reportTopIconForPage(position: Int) {
        val fragment = adapter?.getFragmentAt(position) ?: return
        val isAtTop = fragment.isAtTop()
        FMLog.info(TAG, "checkIsNeedShowTopIcon $isAtTop")
        EventBus.getDefault()
            .post(ConversationVisibleEvent("moment", isAtTop))
    }

    override fun createConfigure(): StateLayoutConfig {
        val config = StateLayoutConfig(contentView = binding.root)
        config.backgroundColor = 0xFFFAFBFF.toInt()
        return config
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        EventBus.getDefault()
            .register(this)
        return super.onCreateView(inflater, container, savedInstanceState)!!
    }

    @KvoMethodAnnotation(name = "kvo_moment_tab", sourceClass = MainRedPointData::class)
    fun momentTabRedPoint(kvoEvent: KvoEvent) {
        val momentTabRedPoint = MainRedPointManager.getRedPointData().momentTabRedPoint
        binding.tvUnread.setVisible(momentTabRedPoint > 0)
        binding.tvUnread.text = momentTabRedPoint.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault()
            .unregister(this)
        binding.svgaBtnPost.clear()
        binding.vp.unregisterOnPageChangeCallback(pageChangeListener)
        loadingHelper.unobserve()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGalriDorSuccessEvent(galriDorCompleteEvent: GalriDorSuccessEvent) {
        FMLog.debug(TAG, "onMomentLikeEvent $galriDorCompleteEvent")
        binding.vp.currentItem = adapter?.findPositionByTabId(1) ?: 2
    }

    override fun onPause() {
        super.onPause()
        binding.svgaBtnPost.stopAnimation(false)
    }

    override fun onResume() {
        if (loaded) {
            binding.svgaBtnPost.startAnimation()
            reportTopIconForPage(binding.vp.currentItem)
        }
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        FMLog.info(TAG, "onSaveInstanceState")
        adapter?.let {
            val state = it.saveState()
            outState.putParcelable(KEY_ADAPTER_SAVE_STATE, state)
            outState.putInt(TAB_INDEX, binding.vp.currentItem)
        }
        super.onSaveInstanceState(outState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTab(switchTabEvent: SwitchTabEvent) {
        FMLog.debug(TAG, "onSwitchTab=${switchTabEvent.type}")
        if (switchTabEvent.type != "moment") {
            return
        }
        val tabId = switchTabEvent.tabId
        if (StringUtils.isNotEmpty(tabId)) {
            adapter?.getTabList()?.forEachIndexed { index, momentTabInfo ->
                if (momentTabInfo.tabId.toString() == tabId) {
                    selectTab(index)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabReselect(fragmentScrolledComeback: TabReselectEvent) {
        if (fragmentScrolledComeback.type == "moment") {
            adapter ?: return
            if (!adapter!!.isTabLoaded(binding.vp.currentItem)) {
                if (binding.vp.currentItem != 2) {
                    binding.vp.currentItem = 2
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLocationConfigStatusChangeEvent(userLocationConfigEvent: UserLocationConfigEvent) {
        viewModel.loadMomentTabs()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        FMLog.debug(TAG, "onViewStateRestored")
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { bundle ->
            bundle.getParcelable<Parcelable>(KEY_ADAPTER_SAVE_STATE)?.let {
                savedAdapterState = it
                pendingTabIndex = bundle.getInt(TAB_INDEX, 0)
                FMLog.info(TAG, "onViewStateRestored has cache index=$pendingTabIndex")
            }
        }
    }

    override fun loadData() {
        val params = binding.tabLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = ScreenUtils.getStatusBarHeight(requireActivity())
        initListener()

        savedAdapterState?.takeIf { adapter != null }?.let {
            adapter?.restoreState(it)
            savedAdapterState = null

            scheduleApplyPendingTab()
        }

        binding.vp.registerOnPageChangeCallback(pageChangeListener)

        showLoading()
        viewModel.loadMomentTabs()
    }

    private fun initListener() {
        loadingHelper.observe(MainRedPointManager.getRedPointData())
        binding.ivNotification.setOnClickListener(::onNotificationClick)
        binding.svgaBtnPost.setOnClickListener(::onPostClick)
        binding.root.findViewById<View>(R.id.tvNotification).setOnClickListener(::onNotificationClick)
        binding.root.findViewById<View>(R.id.tvPost).setOnClickListener(::onPostClick)

        viewModel.tabs.observe(this) { tabs ->
            onTabsChanged(tabs)
        }
    }

    private fun onNotificationClick(view: View) {
        MomentNotificationListActivity.launch(requireActivity())
    }

    private fun onPostClick(view: View) {
        GalriDorActivity.launch(requireActivity())
    }

    private fun onTabsChanged(tabs: List<MomentTabInfo>?) {
        hideLoading()
        if (tabs == null) {
            if ((adapter?.itemCount ?: 0) <= 0) {
                showErrorStatus {
                    showLoading()
                    viewModel.loadMomentTabs()
                }
            }
        } else {

            if (!isSameTabs(tabs)) {
                adapter = MomentPagerAdapter(this, tabs)
                savedAdapterState?.let {
                    adapter?.restoreState(it)
                    savedAdapterState = null
                }
                binding.vp.adapter = adapter
                binding.tabLayout.setViewPager(binding.vp)

                scheduleApplyPendingTab()
            }

        }
    }

    private fun isSameTabs(tabs: List<MomentTabInfo>): Boolean {
        val oldTabs = adapter?.getTabList() ?: emptyList()
        if (oldTabs.size != tabs.size) {
            return false
        }

        tabs.forEachIndexed { index, newTab ->
            val preNewTab = oldTabs.getOrNull(index) ?: return false
            if (preNewTab.tabId != newTab.tabId) {
                return false
            }
            preNewTab.tabTitle = newTab.tabTitle
            preNewTab.nearbyCode = newTab.nearbyCode

            binding.tabLayout.getTabView(index)?.text = newTab.tabTitle
        }
        return true
    }

    private fun scheduleApplyPendingTab() {
        binding.vp.postDelayed({
            applyPendingTab()
        }, 100)
    }

    // Selects the restored tab if one is pending, otherwise the default tab
    private fun applyPendingTab() {
        val count = adapter?.itemCount ?: 0
        if (pendingTabIndex < count && count > 0) {
            if (pendingTabIndex >= 0) {
                binding.vp.currentItem = pendingTabIndex
                pendingTabIndex = -1
            } else {
                binding.vp.currentItem = adapter?.findPositionByTabId(2) ?: 2
            }
        }
    }

    private fun selectTab(index: Int) {
        binding.tabLayout.currentTab = index
        binding.vp.currentItem = index
    }

    companion object {
        private const val TAG = "MomentHomeFragment"

        private const val TAB_INDEX = "tab_index"

        private const val KEY_ADAPTER_SAVE_STATE = "adapter_save_state"
    }
}
