/*
 * Supplies ViewPager2 pages and SlidingTabLayout titles for the intimacy, followers and fans tabs.
 * createFragment builds each page on first request and caches it by tab id: position 0 gets an
 * IntimacyUserListFragment, and other positions get a fragment created by class name from the user
 * service with a tab_id argument. The position-based helpers read that cache and act only on
 * fragments that implement StateListener, so they have no effect until the pager has created the
 * page.
 */
package message.tabs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.keyboard.ResourceUtils
import app.lifecycle.StateListener
import com.drarirel.veltania.message.R
import com.drarirel.veltania.message.intimacy.IntimacyUserListFragment
import com.drarirel.veltania.user.api.IUserApiService
import com.flyco.tablayout.SlidingTabLayout
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.fragment.LazyFragment
import factory.FragmentCaster

class FollowersFansPageAdapter(
    fragment: Fragment,
    private val tabIds: List<Int>
) : FragmentStateAdapter(fragment), SlidingTabLayout.TabTitleProvider {

    /**
     * Keyed by tab id, not position, and filled only by createFragment.
     */
    private val fragments = mutableMapOf<Int, LazyFragment>()
    /**
     * Titles are matched to pages by position, so the i-th entry of tabIds is shown with the i-th
     * title.
     */
    val titles = listOf(
        ResourceUtils.getString(R.string.message_tab_intimacy),
        ResourceUtils.getString(R.string.message_tab_followers),
        ResourceUtils.getString(R.string.message_tab_fans)
    ).toTypedArray().toList()

    override fun createFragment(position: Int): Fragment {
        FMLog.debug("FollowersFansPageAdapter", "getItem $position")
        val tabId = tabIds[position]
        // A tab id already in the cache returns the same instance again.
        var fragment = fragments[tabId]
        if (fragment == null) {
            fragment = when (position) {
                0 -> IntimacyUserListFragment()
                else -> {
                    // The followers/fans page comes from the user module by class name
                    val className = Axis.getService(IUserApiService::class.java)?.getFollowersFansFragment()
                    (FragmentCaster.newInstance(className) as LazyFragment).also { created ->
                        val args = Bundle()
                        // Position 1 passes 1 and any later position passes 2, so position 2
                        // (fans) gets tab_id 2.
                        args.putInt("tab_id", if (position == 1) 1 else 2)
                        created.arguments = args
                    }
                }
            }
            fragments[tabId] = fragment
        }
        return fragment
    }

    override fun getItemCount(): Int = tabIds.size

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    /**
     * Returns null for out-of-range positions, uncreated pages, or fragments that are not
     * StateListeners.
     */
    fun getFragmentAt(position: Int): StateListener? {
        val tabId = tabIds.getOrNull(position)
        return if (tabId != null) {
            fragments[tabId] as? StateListener
        } else {
            null
        }
    }

    /**
     * Builds a new array from titles on each call.
     */
    fun getTitles(): Array<String> {
        return titles.toTypedArray()
    }

    /**
     * Calls release on the cached page; out-of-range or uncreated positions do nothing.
     */
    fun refreshTab(position: Int) {
       tabIds.getOrNull(position)?.also {
           (fragments[it] as? StateListener)?.release()
       }
    }

    /**
     * True only when the page is cached, is a StateListener and reports isActive.
     */
    fun isTabLoaded(position: Int): Boolean {
        val tabId = tabIds.getOrNull(position)
        return if (tabId != null) {
            (fragments[tabId] as? StateListener)?.isActive() ?: false
        } else {
            false
        }
    }

    companion object
}
