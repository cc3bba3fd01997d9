/*
 * Hosts three tabs in a pager with a tab strip kept in step and a new-fans badge on the third tab.
 * loadData builds the adapter, wires the tab, page and touch-intercept callbacks, then binds the
 * red-point observer that drives the badge. Adapter state and the current tab are saved in
 * onSaveInstanceState, parked in fields by onViewStateRestored and applied on the next loadData.
 * Page changes post ToggleState and ConversationVisibleEvent on EventBus.
 */
package com.drarirel.veltania.message.addressbook

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import com.drarirel.veltania.appbase.biz.redpoint.MainRedPointData
import com.drarirel.veltania.message.databinding.FragmentAddressBookBinding
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.fragment.LazyFragment
import event.ConversationVisibleEvent
import com.dorrolia.baseutil.event.kvo.KvoObserver
import com.dorrolia.baseutil.event.kvo.KvoEvent
import app.lifecycle.StateListener
import messagehome2.ToggleState
import app.response.PageSelectedListener
import org.greenrobot.eventbus.EventBus
import app.redpoint.MainRedPointManager
import statelayout.StateLayoutConfig
import message.tabs.FollowersFansPageAdapter
import callbacks.InterceptCallback

class AddressBookFragment : LazyFragment(), StateListener {
    private var pagerAdapter: FollowersFansPageAdapter? = null
    /**
     * Inflated on first access with no parent; its root becomes the content view in
     * createConfigure.
     */
    private val bindingLazy = lazy {
        FragmentAddressBookBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }
    private val presenter = KvoObserver(this)

    /**
     * Restored adapter state and tab index are held here until loadData uses them; -1 means no tab
     * is pending.
     */
    private var savedAdapterState: Parcelable? = null
    private var pendingTabIndex: Int = -1

    @KvoMethodAnnotation(name = "kvo_new_fans_num", sourceClass = MainRedPointData::class)
    private fun updateNewFansNum(event: KvoEvent) {
        // A null or non-Int value counts as 0, so the badge is hidden.
        val num = event.getNewValue() as? Int ?: 0
        // The new-fans badge sits on the tab at index 2
        if (num > 0) {
            binding.tabLayout.showMsg(2, num)
        } else {
            binding.tabLayout.hideMsg(2)
        }
    }

    private fun updateTopIcon(position: Int) {
        // Nothing is posted when the adapter is unset or has no fragment at this position.
        pagerAdapter?.getFragmentAt(position)?.let {
            val isReady = it.isReady()
            FMLog.info("AddressBookFragment", "checkIsNeedShowTopIcon $isReady")
            EventBus.getDefault().post(ConversationVisibleEvent("message", isReady))
        }
    }

    private val binding get() = bindingLazy.value

    /**
     * Tabs show titles only: both icon ids are 0.
     */
    private class AddressBookTab(val title: String) : CustomTabEntity {
        override fun getTabTitle(): String {
            return title
        }

        override fun getTabSelectedIcon(): Int {
            return 0
        }

        override fun getTabUnselectedIcon(): Int {
            return 0
        }
    }

    /**
     * Moves the pager and the tab strip together, so they stay in step when either one drives the
     * change.
     */
    private fun setCurrentTab(index: Int) {
        binding.viewPager.setCurrentItem(index)
        binding.tabLayout.setCurrentTab(index)
    }

    override fun isActive(): Boolean {
        return pagerAdapter?.isTabLoaded(binding.viewPager.currentItem) ?: false
    }


    override fun release() = Unit

    override fun isReady(): Boolean {
        // Reports ready while the adapter has not been built yet.
        return pagerAdapter?.getFragmentAt(binding.viewPager.currentItem)?.isReady() ?: true
    }

    override fun createConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = binding.root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding made in observeRedPoint, so badge updates stop reaching this destroyed
        // view.
        presenter.unbindAll()
    }

    override fun onResume() {
        // Once loaded, each resume re-posts the current page's readiness.
        if (loaded) {
            updateTopIcon(binding.viewPager.currentItem)
        }
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        FMLog.debug("AddressBookFragment", "onSaveInstanceState")
        // Without an adapter nothing is saved, and the restore path then finds no state.
        pagerAdapter?.let { adapter ->
            val state = adapter.saveState()
            outState.putParcelable("adapter_save_state", state)
            outState.putInt("tab_index", binding.viewPager.currentItem)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        FMLog.debug("AddressBookFragment", "onViewStateRestored")
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { state ->
            val parcelable = state.getParcelable<Parcelable>("adapter_save_state")
            // The tab index is taken only together with adapter state.
            if (parcelable != null) {
                savedAdapterState = parcelable
                pendingTabIndex = state.getInt("tab_index", 0)
                FMLog.info("AddressBookFragment", "onViewStateRestored has cache index=$pendingTabIndex")
            }
        }
    }

    override fun loadData() {
        val tabIdList = listOf(0, 1, 2)
        pagerAdapter = FollowersFansPageAdapter(this, tabIdList)
        // Applied before the adapter is attached to the pager, then cleared so it is not
        // reapplied.
        savedAdapterState?.let {
            pagerAdapter?.restoreState(it)
            savedAdapterState = null
        }

        binding.layoutHost.setMCallback(object : InterceptCallback {
            override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                val current = binding.viewPager.currentItem
                // Only the first tab forwards changes, posting the inverse: disallowIntercept true
                // gives ToggleState(false).
                if (current == 0) {
                    EventBus.getDefault().post(ToggleState(!disallowIntercept))
                }
            }
        })
        binding.viewPager.adapter = pagerAdapter

        binding.viewPager.registerOnPageChangeCallback(object : PageSelectedListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                FMLog.debug(
                    "AddressBookFragment",
                    "onPageSelected $position, new fans num ${MainRedPointManager.redPointData.newFansNum}"
                )
                binding.tabLayout.currentTab = position
                // For example, selecting position 2 while newFansNum is 3 refreshes that tab.
                if (tabIdList[position] == 2 && MainRedPointManager.redPointData.newFansNum > 0) {
                    pagerAdapter?.refreshTab(position)
                }
                // ToggleState is true only on the first page.
                EventBus.getDefault().post(ToggleState(position == 0))
                updateTopIcon(position)
            }
        })
        // The !! relies on pagerAdapter having been assigned earlier in this method.
        binding.tabLayout.setTabData(ArrayList(pagerAdapter!!.titles.map { name ->
            AddressBookTab(name)
        }))
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                setCurrentTab(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        observeRedPoint()

        // Index 0 is skipped because the pager already starts there; the reset to -1 keeps the tab
        // from being applied again.
        if (pendingTabIndex > 0) {
            setCurrentTab(pendingTabIndex)
            pendingTabIndex = -1
        }
    }

    fun observeRedPoint() {
        presenter.bind(MainRedPointManager.redPointData)
    }

    companion object
}
