package ui.tabs

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorrolia.framework.core.fragment.BaseFragment
import com.dorrolia.framework.widget.tab.TabItemData

/**
 * Pages of a BaseViewPagerActivity: one BaseFragment per tab, made from the tab's fragment class
 * name.
 */
class TabPagerAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val tabItems = mutableListOf<TabItemData>()
    private val fragments = mutableMapOf<String, BaseFragment>()

    fun setTabItems(items: List<TabItemData>) {
        tabItems.clear()
        tabItems.addAll(items)
        notifyDataSetChanged()
    }

    fun getTabItem(position: Int): TabItemData? = tabItems.getOrNull(position)

    /** The fragment made for the page at [position], or null before it is made. */
    fun getFragment(position: Int): BaseFragment? = getTabItem(position)?.let { fragments[it.tabId] }

    override fun getItemCount(): Int = tabItems.size

    override fun getItemId(position: Int): Long = tabItems[position].tabId.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = tabItems.any { it.tabId.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): BaseFragment {
        val item = tabItems[position]
        val fragment = activity.supportFragmentManager.fragmentFactory
            .instantiate(activity.classLoader, item.fragmentName) as BaseFragment
        fragments[item.tabId] = fragment
        return fragment
    }
}
