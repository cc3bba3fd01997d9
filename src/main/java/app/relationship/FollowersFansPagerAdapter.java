/*
 * Feeds a ViewPager2 with one FollowersFansFragment per tab id and supplies the tab titles to a
 * SlidingTabLayout. createFragment builds each fragment on its first request and caches it by tab
 * id, so later reloadFragment and isFragmentLoaded calls reach the same instance. The titles are
 * fixed to followers then fans, so the tab list can hold at most two ids in that order.
 */
package app.relationship;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.keyboard.ResourceUtils;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.relationship.FollowersFansFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorrolia.baseutil.log.FMLog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class FollowersFansPagerAdapter extends FragmentStateAdapter implements SlidingTabLayout.TabTitleProvider {

    public static final Companion Companion = new Companion();

    /**
     * Tab ids by page position; its size is the page count.
     */
    public final List<Integer> tabList;

    /**
     * Fragments keyed by tab id rather than by position; nothing here ever removes an entry.
     */
    public final Map<Integer, FollowersFansFragment> fragments;

    public final List<String> mTitle;

    public static final class Companion {
        public Companion() {
        }
    }

    public FollowersFansPagerAdapter(FragmentActivity fragmentActivity, List<Integer> list) {
        super(fragmentActivity);
        this.tabList = list;
        this.fragments = new LinkedHashMap();
        // There are exactly two titles, so getPageTitle throws for position 2 or later.
        this.mTitle = Arrays.asList(
                ResourceUtils.getString(R.string.relationship_tab_title_followers),
                ResourceUtils.getString(R.string.relationship_tab_title_fans)
        );
    }

    public FollowersFansPagerAdapter(Fragment fragment, List<Integer> list) {
        super(fragment);
        this.tabList = list;
        this.fragments = new LinkedHashMap();
        this.mTitle = Arrays.asList(
                ResourceUtils.getString(R.string.relationship_tab_title_followers),
                ResourceUtils.getString(R.string.relationship_tab_title_fans)
        );
    }

    @Override
    public int getItemCount() {
        return this.tabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.mTitle.get(position);
    }

    public final void reloadFragment(int position) {
        // An out-of-range position, or a tab whose fragment was never created, is ignored.
        Integer num = CollectionsKt.getOrNull(this.tabList, position);
        if (num == null) {
            return;
        }
        FollowersFansFragment followersFansFragment = this.fragments.get(Integer.valueOf(num.intValue()));
        if (followersFansFragment != null) {
            followersFansFragment.release();
        }
    }

    @Override
    public Fragment createFragment(int position) {
        FMLog.INSTANCE.debug("FollowersFansPageAdapter", "getItem " + position);
        int intValue = ((Number) this.tabList.get(position)).intValue();
        FollowersFansFragment followersFansFragment = this.fragments.get(Integer.valueOf(intValue));
        // A cached fragment is returned again. A new one receives its tab id in its arguments
        // under "tab_id" and is cached before it is returned.
        if (followersFansFragment == null) {
            followersFansFragment = new FollowersFansFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("tab_id", intValue);
            followersFansFragment.setArguments(bundle);
            this.fragments.put(Integer.valueOf(intValue), followersFansFragment);
        }
        return followersFansFragment;
    }

    public final String[] getTitles() {
        // Builds a new array on every call.
        return this.mTitle.toArray(new String[0]);
    }

    public final boolean isFragmentLoaded(int position) {
        // Unlike reloadFragment, this throws for an out-of-range position. A tab with no cached
        // fragment reports false.
        FollowersFansFragment followersFansFragment = this.fragments.get(this.tabList.get(position));
        return followersFansFragment != null ? followersFansFragment.isActive() : false;
    }
}
