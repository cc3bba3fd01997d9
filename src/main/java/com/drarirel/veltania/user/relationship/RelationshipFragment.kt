/*
 * Shows a two-page pager of followers and fans, kept in step with a tab strip that carries a
 * new-fans badge. loadData builds the adapter, applies any saved pager state once, links page
 * changes and tab taps both ways, and binds the KVO observer to the red point data so
 * updateNewFansNum can update the badge. onSaveInstanceState and onViewStateRestored carry the
 * adapter state and current page across recreation, and loadData consumes them. onDestroyView
 * unbinds the observer.
 */
package com.drarirel.veltania.user.relationship

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.lifecycle.StateListener
import app.redpoint.MainRedPointManager
import app.relationship.FollowersFansPagerAdapter
import app.response.PageSelectedListener
import com.drarirel.veltania.appbase.biz.redpoint.MainRedPointData
import com.drarirel.veltania.user.databinding.FragmentRelationshipBinding
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.fragment.LazyFragment
import com.dorrolia.baseutil.event.kvo.KvoEvent
import com.dorrolia.baseutil.event.kvo.KvoObserver
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import statelayout.StateLayoutConfig

class RelationshipFragment : LazyFragment(), StateListener {

    /**
     * Inflated with the activity's inflater and no parent on first access to binding; later
     * accesses reuse the same instance.
     */
    private val bindingLazy = lazy { FragmentRelationshipBinding.inflate(LayoutInflater.from(requireActivity()), null, false) }
    val binding: FragmentRelationshipBinding by bindingLazy

    private var adapter: FollowersFansPagerAdapter? = null
    private var savedState: Parcelable? = null
    private val kvoHelper = KvoObserver(this)
    /**
     * -1 means no restored page; onViewStateRestored sets it and loadData consumes it.
     */
    private var cachedTabIndex: Int = -1

    override fun release() {
    }

    override fun isActive(): Boolean {
        // False until loadData has assigned the adapter; after that it reports whether the page at
        // the current pager position has loaded.
        return adapter?.isFragmentLoaded(binding.viewPager.currentItem) ?: false
    }

    override fun createConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = binding.root)
    }

    @KvoMethodAnnotation(sourceClass = MainRedPointData::class, name = "kvo_new_fans_num")
    private fun updateNewFansNum(event: KvoEvent) {
        // A null new value counts as 0, so the badge is hidden.
        val newFansNum = event.newValue() as Int? ?: 0

        if (newFansNum > 0) {
            binding.tabLayout.showMsg(2, newFansNum)
        } else {
            binding.tabLayout.hideMsg(2)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops KVO callbacks once the view is gone, since updateNewFansNum writes to binding.
        kvoHelper.unbindAll()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        FMLog.debug(TAG, "onSaveInstanceState")
        // Nothing is saved before loadData has created the adapter, and the page index is only
        // saved together with the adapter state.
        adapter?.let {
            val fragmentState = it.saveState()
            outState.putParcelable(SAVE_STATE_ADAPTER_KEY, fragmentState)
            outState.putInt(SAVE_STATE_TAB_INDEX, binding.viewPager.currentItem)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        FMLog.debug(TAG, "onViewStateRestored")
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            val parcelable: Parcelable? = it.getParcelable(SAVE_STATE_ADAPTER_KEY)
            // The index is read only when adapter state exists, matching how onSaveInstanceState
            // writes the two keys together.
            if (parcelable != null) {
                savedState = parcelable
                cachedTabIndex = it.getInt(SAVE_STATE_TAB_INDEX, 0)
                FMLog.info(TAG, "onViewStateRestored has cache index=$cachedTabIndex")
            }
        }
    }

    override fun loadData() {

        val pageTypes = listOf(
            PAGE_TYPE_FOLLOWERS,
            PAGE_TYPE_FANS,
        )

        // Each loadData call builds a fresh adapter over the same two page types.
        val adapter = FollowersFansPagerAdapter(
            this,
            pageTypes,
        )

        savedState?.let {
            adapter.restoreState(it)
            //Avoid reset state for non-first time restore
            savedState = null
        }

        this@RelationshipFragment.adapter = adapter
        binding.viewPager.adapter = adapter
        viewModel.reset()
        binding.viewPager.registerOnPageChangeCallback(object : PageSelectedListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                FMLog.debug(TAG, "onPageSelected $position, new fans num ${MainRedPointManager.redPointData.newFansNum}")
                binding.tabLayout.setCurrentTab(position)
                // Landing on the fans page while newFansNum is above 0 reloads that page; for
                // example, with 3 new fans and position 1, reloadFragment(1) runs.
                if (pageTypes[position] == PAGE_TYPE_FANS) {
                    if (MainRedPointManager.redPointData.newFansNum > 0) {
                        this@RelationshipFragment.adapter?.reloadFragment(position)
                    }
                }
            }
        })

        // Tabs take their titles from the adapter in page order, so tab position matches pager
        // position.
        binding.tabLayout.setTabData(ArrayList(adapter.titles.map { TabItem(it) }))
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                // The pager's page callback then sets the current tab, so taps and swipes end in
                // the same state.
                binding.viewPager.currentItem = position
            }
        })
        refreshRedPoint()
        // Page 0 is the pager's default, so only positive indexes need applying; resetting to -1
        // keeps a later loadData from jumping again.
        if (cachedTabIndex > 0) {
            binding.viewPager.currentItem = cachedTabIndex
            cachedTabIndex = -1
        }
    }

    override fun isReady(): Boolean = true

    fun refreshRedPoint() {
        kvoHelper.bind(MainRedPointManager.redPointData)
    }

    /**
     * Created on first access to viewModel, scoped to this fragment.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this).get(RelationshipViewModel::class.java) }
    val viewModel: RelationshipViewModel by viewModelLazy

    /**
     * A tab entry with a title only; both icon getters return 0.
     */
    private class TabItem(val title: String) : CustomTabEntity {
        override fun getTabTitle(): String = title

        override fun getTabSelectedIcon(): Int = 0

        override fun getTabUnselectedIcon(): Int = 0

    }

    companion object {
        private const val TAG = "RelationshipActivity"
        private const val SAVE_STATE_ADAPTER_KEY = "adapter_save_state"
        private const val SAVE_STATE_TAB_INDEX = "tab_index"
        private const val PAGE_TYPE_FOLLOWERS = 1
        private const val PAGE_TYPE_FANS = 2
    }

}
