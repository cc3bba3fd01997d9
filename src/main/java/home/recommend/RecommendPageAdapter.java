/*
 * Feeds a ViewPager2 with one UserListFragment per recommendation tab and supplies tab titles to a
 * SlidingTabLayout. createFragment creates fragments lazily and caches them in fragmentMap by tab
 * id, and getFragment and isTabActive read them back from there. Item ids come from tab id hashes,
 * so after setTabList replaces the tabs the pager can keep fragments whose tab ids survive. The
 * default tab is the last tab flagged isDefault, or index 0 when none is.
 */
package home.recommend;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.drarirel.veltania.home.api.RecommendTabInfo;
import com.drarirel.veltania.recommend.list.UserListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;


public final class RecommendPageAdapter extends FragmentStateAdapter implements SlidingTabLayout.TabTitleProvider {
    public static final Companion Companion = new Companion(null);
    /**
     * Maps tab id to fragment. Entries are added in createFragment and never removed here, so a
     * replaced tab's fragment stays cached.
     */
    public final Map<String, UserListFragment> fragmentMap;
    /**
     * Holds the list reference given to the constructor, and setTabList refills this same list in
     * place.
     */
    public final List<RecommendTabInfo> tabList;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.tabList.get(position).getTabName();
    }

    /**
     * Returns what the tab's fragment reports from scrollToTopOrRefresh, called with the default
     * tab's id ("" when there is no default tab or its id is null). Returns false when that tab's
     * fragment has not been created yet.
     */
    public final boolean isTabActive(int position) {
        String defaultTabId;
        RecommendTabInfo defaultTab = CollectionsKt.getOrNull(this.tabList, getDefaultTabIndex());
        if (defaultTab == null || (defaultTabId = defaultTab.getTabId()) == null) {
            defaultTabId = "";
        }
        Fragment fragment = this.fragmentMap.get(this.tabList.get(position).getTabId());
        if (fragment != null) {
            return ((UserListFragment) fragment).scrollToTopOrRefresh(defaultTabId);
        }
        return false;
    }

    /**
     * Returns null when position is outside the list, when the tab id is null, or when no fragment
     * has been created for that tab yet.
     */
    public final UserListFragment getFragment(int position) {
        RecommendTabInfo tabInfo = CollectionsKt.getOrNull(this.tabList, position);
        if (tabInfo == null) {
            return null;
        }
        String tabId = tabInfo.getTabId();
        if (tabId != null) {
            return this.fragmentMap.get(tabId);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return this.tabList.size();
    }

    /**
     * Stable ids let FragmentStateAdapter match fragments to tabs across setTabList. containsItem
     * must use the same stableId mapping, or fragments that are still live would be discarded.
     */
    @Override
    public long getItemId(int position) {
        return stableId(this.tabList.get(position).getTabId());
    }

    @Override
    public boolean containsItem(long itemId) {
        for (RecommendTabInfo tabInfo : this.tabList) {
            if (stableId(tabInfo.getTabId()) == itemId) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null id maps to 0, and any other id uses String.hashCode widened to long; for example, "a"
     * gives 97.
     */
    private static long stableId(String tabId) {
        return tabId == null ? 0L : tabId.hashCode();
    }

    public final RecommendTabInfo getTabInfo(int position) {
        return CollectionsKt.getOrNull(this.tabList, position);
    }

    public final List<RecommendTabInfo> getTabList() {
        return this.tabList;
    }

    public final void setTabList(List<RecommendTabInfo> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.tabList.clear();
        this.tabList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Overwrites the index on each match, so the last default tab wins. For example, flags [false,
     * true, true] give 2, and no flags or an empty list give 0.
     */
    public final int getDefaultTabIndex() {
        int index = 0;
        int defaultIndex = 0;
        for (Object tabInfo : this.tabList) {
            int nextIndex = index + 1;
            if (index < 0) {
                // Guards against the int index wrapping negative on an oversized iteration.
                CollectionsKt.throwIndexOverflow();
            }
            if (((RecommendTabInfo) tabInfo).isDefault()) {
                defaultIndex = index;
            }
            index = nextIndex;
        }
        return defaultIndex;
    }

    @Override
    public Fragment createFragment(int position) {
        RecommendTabInfo recommendTabInfo = this.tabList.get(position);
        FMLog.INSTANCE.debug("RecommendPageAdapter", "createFragment pos=" + position + ", name=" + recommendTabInfo.getTabName());
        // Reuses a cached fragment for the same tab id, so its arguments are set only when it is
        // first built.
        UserListFragment userListFragment = this.fragmentMap.get(recommendTabInfo.getTabId());
        if (userListFragment == null) {
            userListFragment = new UserListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("tab_info", recommendTabInfo);
            bundle.putString("tab_id", recommendTabInfo.getTabId());
            bundle.putInt("tab_view_type", recommendTabInfo.getViewType());
            bundle.putInt("banner_position", recommendTabInfo.getBannerPosition());
            userListFragment.setArguments(bundle);
            this.fragmentMap.put(recommendTabInfo.getTabId(), userListFragment);
        }
        return userListFragment;
    }

    public RecommendPageAdapter(Fragment fragment, List<RecommendTabInfo> list) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "frag");
        Intrinsics.checkNotNullParameter(list, "mTabList");
        this.tabList = list;
        this.fragmentMap = new LinkedHashMap();
    }
}
