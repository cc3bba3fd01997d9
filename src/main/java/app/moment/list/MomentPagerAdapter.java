/*
 * Backs a ViewPager2 of moment list pages, one per MomentTabInfo, and gives SlidingTabLayout each
 * page title. Fragments are created lazily in createFragment and cached by tab id. Because of
 * this, getFragmentAt and isTabLoaded can reach a page only after it has been created. The tab
 * list passed in is stored as-is and drives the item count, the titles and the position lookups.
 */
package app.moment.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.drarirel.veltania.moment.api.pojo.MomentTabInfo;
import com.drarirel.veltania.moment.list.MomentListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorrolia.baseutil.log.FMLog;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;


public final class MomentPagerAdapter extends FragmentStateAdapter implements SlidingTabLayout.TabTitleProvider {

    public static final Companion Companion = new Companion();

    private final List<MomentTabInfo> tabList;
    /**
     * Keyed by tab id rather than position, so two tabs with the same id share one fragment.
     * Entries are never removed here.
     */
    private final Map<Integer, MomentListFragment> fragmentCache;

    @Override
    public CharSequence getPageTitle(int position) {
        // List.get throws IndexOutOfBoundsException for a position outside the list.
        return this.tabList.get(position).getTabTitle();
    }

    public MomentPagerAdapter(Fragment fragment, List<MomentTabInfo> list) {
        super(fragment);
        this.tabList = list;
        this.fragmentCache = new LinkedHashMap();
    }

    public final MomentListFragment getFragmentAt(int position) {
        // getOrNull turns an out-of-range position into null instead of throwing.
        MomentTabInfo tabInfo = CollectionsKt.getOrNull(this.tabList, position);
        if (tabInfo == null) {
            return null;
        }
        return this.fragmentCache.get(Integer.valueOf(tabInfo.getTabId()));
    }

    @Override
    public Fragment createFragment(int position) {
        FMLog log = FMLog.INSTANCE;
        log.debug("MessagePageAdapter", "getItem " + position);
        MomentTabInfo momentTabInfo = this.tabList.get(position);
        MomentListFragment momentListFragment = this.fragmentCache.get(Integer.valueOf(momentTabInfo.getTabId()));
        // On the first request for a tab id, the new fragment receives the tab id and nearby code
        // as arguments before it is cached. Later calls for the same id return that fragment
        // without new arguments.
        if (momentListFragment == null) {
            momentListFragment = new MomentListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("tab_id", momentTabInfo.getTabId());
            bundle.putString("nearby_code", momentTabInfo.getNearbyCode());
            momentListFragment.setArguments(bundle);
            this.fragmentCache.put(Integer.valueOf(momentTabInfo.getTabId()), momentListFragment);
        }
        return momentListFragment;
    }

    public final List<MomentTabInfo> getTabList() {
        return this.tabList;
    }

    // Returns the last position whose tab id matches, or 0 if none does
    public final int findPositionByTabId(int tabId) {
        Iterator<MomentTabInfo> it = this.tabList.iterator();

        int index = 0;
        int position = 0;
        while (it.hasNext()) {
            MomentTabInfo next = it.next();
            int nextIndex = index + 1;
            // Guards against the index counter wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // There is no early exit, so looking up 3 in ids [3, 5, 3] returns 2.
            if (next.getTabId() == tabId) {
                position = index;
            }
            index = nextIndex;
        }
        return position;
    }

    @Override
    public int getItemCount() {
        return this.tabList.size();
    }

    public final boolean isTabLoaded(int position) {
        MomentListFragment momentListFragment = this.fragmentCache.get(Integer.valueOf(this.tabList.get(position).getTabId()));
        return momentListFragment == null ? false : momentListFragment.handleBackPress();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
