/*
 * Runs the message home screen: a ViewPager2 of tabs built by MessageHomeViewModel, with a tab
 * strip, a clear-strangers action and a settings menu. Setup happens in loadData once the lazy
 * load fires. Results come back through LiveData observers bound in bindListeners, tab badges
 * through a KVO binding on MainRedPointData, and signals from other screens through EventBus
 * handlers registered from onCreate to onDestroy. Adapter state and the current tab are saved in
 * onSaveInstanceState, parked in fields by onViewStateRestored, and applied by the next loadData.
 */
package com.drarirel.veltania.message.home

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.response.CommonResponse2
import app.response.CommonResponse3
import app.response.PageSelectedListener
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.device.MenuItemData
import event.CallHistoryRedPointEvent
import event.ConversationVisibleEvent
import event.NoDisturbConfigEvent
import event.TabReselectEvent
import app.redpoint.MainRedPointManager
import app.router.Router
import toast.ToastUtils
import app.ui.ext.showHttpErrorStatus
import statelayout.StateLayoutConfig
import views.ViewUtils
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.redpoint.MainRedPointData
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.api.IConversationApiService
import com.drarirel.veltania.message.databinding.FragmentMessageHomeBinding
import com.dorrolia.baseutil.event.kvo.KvoEvent
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.event.kvo.KvoObserver
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.fragment.LazyFragment
import message.dialog.MessageHomeMenuDialog
import message.recent.RecentContactHelper
import messagehome2.MessageHomeViewModel
import messagehome2.MessageHomeWarnChecker
import messagehome2.MessagePageAdapter
import messagehome2.ToggleState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageHomeFragment : LazyFragment() {
    companion object {
        private const val TAG = "MessageHomeFragment"
        private const val KEY_ADAPTER_STATE = "adapter_save_state"
        private const val KEY_TAB_INDEX = "tab_index"
    }

    /**
     * Inflated with no parent on first access and kept for the life of this fragment instance; it
     * serves as the state layout's content view.
     */
    private val vb by lazy {
        FragmentMessageHomeBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    /**
     * Scoped to this fragment, so the ViewModel and its LiveData survive configuration changes
     * along with the fragment's ViewModelStore.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this)[MessageHomeViewModel::class.java]
    }

    private var adapter: MessagePageAdapter? = null
    private var menuDialog: MessageHomeMenuDialog? = null

    private val kvoHelper: KvoObserver = KvoObserver(this)
    /**
     * This and currentTabIndex carry restored state from onViewStateRestored to loadData; each is
     * reset once it is applied, and -1 means no pending tab.
     */
    private var savedAdapterState: Parcelable? = null
    private var currentTabIndex = -1

    override fun createConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = vb.root).apply {
            statusBarSpace = false
        }
    }

    override fun loadData() {
        RecentContactHelper.INSTANCE.onTabLazyLoad()
        val pages = mViewModel.createTabList()
        adapter = MessagePageAdapter(this, pages).also {
            // State is restored before the adapter is attached to the ViewPager, so restored pages
            // are used instead of new ones.
            savedAdapterState?.let { state ->
                it.restoreState(state)
                savedAdapterState = null
            }
        }
        // The delete icon is visible only on page 0, and swiping is turned off while page 2 is
        // selected. For example, selecting position 2 sets isUserInputEnabled to false; a
        // ToggleState event can change it until the next page selection.
        vb.viewPager.registerOnPageChangeCallback(object : PageSelectedListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                ViewUtils.setVisible(vb.ivDelete, position == 0)
                checkTopIcon(position)
                vb.viewPager.isUserInputEnabled = position != 2
            }
        })
        vb.viewPager.adapter = adapter
        // A limit equal to the page count keeps every page created once it has been reached.
        vb.viewPager.offscreenPageLimit = pages.size
        vb.tabLayout.setViewPager(vb.viewPager)

        // Page 0 is already the default item, so only a restored index above 0 needs applying.
        if (currentTabIndex > 0) {
            vb.viewPager.currentItem = currentTabIndex
            currentTabIndex = -1
        }
        bindListeners()
        // Initial config load, without the loading indicator that the menu button shows.
        mViewModel.loadUserConfigs(false)
    }

    private fun bindListeners() {
        vb.ivDelete.setOnClickListener {
            showClearStrangerDialog()
        }
        // Routes MainRedPointData changes to the @KvoMethodAnnotation methods such as
        // updateNewFansNum until unbind in onDestroyView.
        kvoHelper.bind(MainRedPointManager.getRedPointData())
        vb.ivMenu.setOnClickListener {
            showLoading()
            mViewModel.loadUserConfigs(true)
        }
        // The text entries forward to the icon clicks so both paths share one handler.
        vb.root.findViewById<View>(R.id.tvClearStrangers).setOnClickListener { vb.ivDelete.performClick() }
        vb.root.findViewById<View>(R.id.tvSettings).setOnClickListener { vb.ivMenu.performClick() }

        mViewModel.configs.observe(this) { resp ->
            handleMenuList(resp)
        }
        mViewModel.strangerSwitchResult.observe(this) {
            handleClearResult(it)
        }
        mViewModel.homeIconRes.observe(this) { icon ->
            vb.ivMenu.setImageResource(icon)
        }
        mViewModel.messageBadge.observe(this) { num ->
            updateRedPoint(num)
        }
    }

    private fun handleMenuList(result: CommonResponse3<List<MenuItemData>, Boolean, HttpErrorRsp>) {
        // Responses whose data2 is false are ignored entirely, including hideLoading, so only
        // those with data2 true reach the menu.
        if (!result.data2) return
        hideLoading()
        if (!result.isSuccess()) {
            showHttpErrorStatus(result.data3)
            return
        }
        FMLog.debug(TAG, "initGetMenuListResult")
        val menuItems = result.data1 ?: emptyList()
        // A new dialog is built for each successful response. A toggled switch shows loading and
        // sends the update, and the result returns through strangerSwitchResult to
        // handleClearResult.
        menuDialog = MessageHomeMenuDialog(
            requireActivity(),
            menuItems,
            object : MessageHomeMenuDialog.ItemSwitchListener {
                override fun onSwitchChanged(dialog: MessageHomeMenuDialog, key: String, value: Boolean) {
                    showLoading()
                    mViewModel.updateConfigSwitch(key, value)
                }
            }
        )
        menuDialog?.show()
    }

    /**
     * Handles config switch updates: on success the open menu rebinds its items and the home icon
     * is reloaded, since a switch may change it.
     */
    private fun handleClearResult(response: CommonResponse2<Boolean, HttpErrorRsp>) {
        hideLoading()
        if (!response.isSuccess()) {
            showHttpErrorStatus(response.data2)
            return
        }
        menuDialog?.bindAllItems()
        mViewModel.loadHomeIcon()
    }

    private fun updateRedPoint(badge: Int) {
        if (badge > 0) {
            // Tab 1 only gets a badge with count 0 whenever the unread badge is positive, never
            // the number itself.
            vb.tabLayout.showMsg(1, 0)
        } else {
            vb.tabLayout.hideMsg(1)
        }
    }

    @KvoMethodAnnotation(
        name = "kvo_new_fans_num",
        sourceClass = MainRedPointData::class
    )
    private fun updateNewFansNum(event: KvoEvent) {
        // A null value counts as 0. For example, a value of 3 shows 3 on tab 2, while 0 or null
        // hides the tab 2 badge.
        val num = (event.value as Int?) ?: 0
        if (num > 0) {
            vb.tabLayout.showMsg(2, num)
        } else {
            vb.tabLayout.hideMsg(2)
        }
    }


    override fun onResume() {
        // Refreshing is skipped until the lazy load has run, so resumes before first display do no
        // list or badge work.
        if (loaded) {
            RecentContactHelper.INSTANCE.onTabResume()
            mViewModel.refreshUnreadCount()
            checkTopIcon(vb.viewPager.currentItem)
        }
        super.onResume()
        // The warning check and the list refresh run on every resume, whether or not the lazy load
        // has happened.
        showSwitchOffWarnDialog()
        Axis.getService(IConversationApiService::class.java)?.refreshList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The KVO binding and menu dialog are released with the view, while the EventBus
        // registration lasts until onDestroy.
        kvoHelper.unbind()
        menuDialog?.dismiss()
        menuDialog = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun noDisturbConfigUpdate(event: NoDisturbConfigEvent) {
        FMLog.info(TAG, "noDisturbConfigUpdate")
        mViewModel.loadHomeIcon()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabReselect(event: TabReselectEvent) {
        if (event.tabId == "message") {
            // If the current page is not loaded yet when the message tab is reselected, the pager
            // jumps to page 0. For example, current item 2 not loaded leads to setCurrentItem(0).
            val value = adapter ?: return
            if (!value.isTabLoaded(vb.viewPager.currentItem)) {
                if (vb.viewPager.currentItem != 0) {
                    vb.viewPager.setCurrentItem(0)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearCallHistoryRedPoint(event: CallHistoryRedPointEvent) {
        FMLog.info(TAG, "onClearCallHistoryRedPoint")
        // A cleared call history hides the tab 1 badge, as a zero unread count would.
        updateRedPoint(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageHomeUserInputEnableEvent(event: ToggleState) {
        FMLog.debugIfEnabled(TAG, "onNestedScrollableHostUserInput ${event.enabled}")
        // Lets nested scroll hosts turn pager swiping on or off.
        vb.viewPager.isUserInputEnabled = event.enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        FMLog.debug(TAG, "onSaveInstanceState")
        // State is saved only after loadData has created the adapter. Otherwise no key is written
        // and restore finds nothing.
        adapter?.let {
            val adapterState = it.saveState()
            outState.putParcelable(KEY_ADAPTER_STATE, adapterState)
            outState.putInt(KEY_TAB_INDEX, vb.viewPager.currentItem)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        FMLog.debug(TAG, "onViewStateRestored")
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // The tab index is kept only when adapter state exists, and it defaults to 0 when
            // missing.
            val savedState = savedInstanceState.getParcelable<Parcelable?>(KEY_ADAPTER_STATE)
            if (savedState != null) {
                savedAdapterState = savedState
                currentTabIndex = savedInstanceState.getInt(KEY_TAB_INDEX, 0)
                FMLog.info(TAG, "onViewStateRestored has cache index=${currentTabIndex}")
            }
        }
    }

    private fun showClearStrangerDialog() {
        val config = CommonDialogConfig(
            title = "确定删除所有陌生人消息？",
            message = "确定后，当前所有陌生人消息将全部删除且永远无法找回，请谨慎操作！",
            negativeButtonRes = R.string.common_cancel,
            positiveButton = "确定"
        )
        CommonDialog(requireActivity(), config, object : CommonDialog.CommonListener {
            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
                showLoading()
                // Loading is hidden only if the fragment is still attached when the callback runs,
                // and the toast appears only when the clear succeeded.
                Axis.getService(IConversationApiService::class.java)
                    ?.clearStrangerMessage({ ok ->
                        if (isAdded && activity != null) {
                            hideLoading()
                            if (ok) {
                                ToastUtils.showToast("已删除陌生人消息")
                            }
                        }
                    })
            }
        }, "ClearStrangerMessageRedPointDialog").show()
    }

    private fun checkTopIcon(position: Int) {
        // Returns when there is no adapter or no fragment at that position. Otherwise it posts the
        // page's readiness with the "message" tag.
        val listener = adapter?.getFragment(position) ?: return
        val isNeedShow = listener.isReady()
        FMLog.info(TAG, "checkIsNeedShowTopIcon $isNeedShow")
        EventBus.getDefault().post(ConversationVisibleEvent("message", isNeedShow))
    }

    private fun showSwitchOffWarnDialog() {
        // MessageHomeWarnChecker decides whether to warn. When it returns true, the dialog is
        // built and shown on each resume.
        if (!MessageHomeWarnChecker.INSTANCE.checkStrangerMessageSwitchOffWarn()) {
            return
        }
        val content = "建议开启陌生人消息、今日缘分、陌生人邀请通话开关，避免错过认识新朋友的机会"
        val config = CommonDialogConfig(
            title = "是否接收新朋友消息？",
            message = content,
            negativeButtonRes = R.string.common_cancel,
            positiveButton = "去设置"
        )
        CommonDialog(requireActivity(), config, NoDisturbConfirmListener(), "checkSwitchOffWarnDialog").show()
    }

    /**
     * A nested, not inner, class, so it holds no reference to the fragment. Confirming opens the
     * no-disturb settings route.
     */
    private class NoDisturbConfirmListener : CommonDialog.CommonListener {
        override fun onNegative(dialog: Dialog) {
            dialog.dismiss()
        }

        override fun onPositive(dialog: Dialog) {
            dialog.dismiss()
            Router.route("setting_no_disturb")
        }
    }

}
