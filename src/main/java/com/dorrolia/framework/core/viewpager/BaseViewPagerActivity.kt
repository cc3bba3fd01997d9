/*
 * Hosts a tab strip above a ViewPager2 whose pages come from TabPagerAdapter, and uses the whole
 * binding as the activity's content view. setTabs gives tabItems and the adapter the same list, so
 * a tab's index in tabItems is its pager position. Tab clicks go through selectTab to the pager,
 * and the page callback registered in initListener flags the matching item as selected. Swiping is
 * turned off in onPrepare2, so pages change only through these calls.
 */
package com.dorrolia.framework.core.viewpager

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.framework.core.fragment.BaseFragment
import com.dorrolia.framework.ui.databinding.BaseViewpagerActivityBinding
import com.dorrolia.framework.widget.tab.TabItemData
import com.dorrolia.framework.widget.tab.TabItemLayout
import ui.tabs.TabPagerAdapter
import statelayout.StateLayoutConfig

abstract class BaseViewPagerActivity : BaseActivity(), TabItemLayout.OnTabSelectedListener {

    private var pagerAdapter: TabPagerAdapter? = null
    private val tabItems = mutableListOf<TabItemData>()

    open fun isSmoothScroll(): Boolean {
        return false
    }

    override fun onTabSelected(tabLayout: TabItemLayout, tabId: String) {
        selectTab(tabId)
    }

    override fun onTabReselected(tabLayout: TabItemLayout, tabId: String) {

    }

    fun findTabItem(tabId: String) : TabItemData?{
        return tabItems.find { it.tabId == tabId }
    }

    fun selectTab(tabId: String) {
        tabItems.forEachIndexed { index, it ->
            if (it.tabId == tabId) {
                binding.viewPager.setCurrentItem(index, isSmoothScroll())
                // Because forEachIndexed is inline, this returns from selectTab at the first
                // match; an unknown id leaves the pager where it is.
                return
            }
        }
    }

    fun setTabs(items: List<TabItemData>) {
        if (pagerAdapter == null) {
            pagerAdapter = TabPagerAdapter(this)
            binding.viewPager.adapter = pagerAdapter
        }

        tabItems.clear()
        tabItems.addAll(items)

        pagerAdapter?.setTabItems(items)

        binding.tabLayout.removeAllViews()
        // Keeps every page alive; ViewPager2 rejects a limit of 0, so items must not be empty.
        binding.viewPager.offscreenPageLimit = items.size
        val lp: LinearLayout.LayoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // Weight 1 on the one params object shared by every tab splits the strip's leftover width
        // evenly among the tabs.
        lp.weight = 1f
        items.forEachIndexed { index, it ->
            val tabLayout = TabItemLayout(this)
            tabLayout.mOnTabSelectedListener = this
            tabLayout.tabItemData = it
            binding.tabLayout.addView(tabLayout, lp)

            // If several items are selected, the last one wins; if none are, the pager keeps its
            // current position.
            if (it.isSelected) {
                binding.viewPager.setCurrentItem(index, isSmoothScroll())
            }
        }
    }

    override fun createAfConfigure(): StateLayoutConfig {
        val lc = StateLayoutConfig(contentView = binding.root)
        onConfigure(lc)
        // This is set after the onConfigure hook, so a subclass cannot turn the title back on
        // there.
        lc.setTitleVisible(false)

        return lc
    }

    val binding: BaseViewpagerActivityBinding by lazy {
        val inflater = LayoutInflater.from(this)
        BaseViewpagerActivityBinding.inflate(inflater, null, false)
    }

    override fun initListener() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Indexing tabItems by pager position holds only because setTabs gives the adapter
                // and tabItems the same list.
                val item = tabItems[position]
                updateTabSelection(item.tabId)
                FMLog.debug(TAG, "position=$position")
            }
        })
    }

    override fun onPrepare2(savedInstanceState: Bundle?) {
        binding.viewPager.isUserInputEnabled = false
        binding.root.setBackgroundColor(mAFConfigure.backgroundColor)
    }

    fun getCurrentFragment(): BaseFragment? {
        return pagerAdapter?.getFragment(binding.viewPager.currentItem)
    }

    fun getCurrentTabId(): String {
        // Returns an empty string when no tabs have been set.
        return pagerAdapter?.getTabItem(binding.viewPager.currentItem)?.tabId ?: ""
    }

    open fun onConfigure(config: StateLayoutConfig) {

    }

    open fun updateTabSelection(targetTab: String) {
        // The guard keeps an unknown id from clearing the selection flag on every tab.
        if (tabItems.any { it.tabId == targetTab }) {
            tabItems.forEach { it.setTabSelected(it.tabId == targetTab) }
        } else {
            FMLog.debug(TAG, "targetTab not exist")
        }
    }

    companion object{
        private const val TAG = "BaseViewPagerActivity"
    }
}
