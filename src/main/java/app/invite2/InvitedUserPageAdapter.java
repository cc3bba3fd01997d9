/*
 * ViewPager2 adapter and tab-title provider for the invited-user tabs. Page count and titles come
 * straight from the tab list given at construction. Each page is an InvitedUserFragment whose
 * "type" argument is the tab's id. Fragments are cached by tab id rather than by position, so the
 * same tab id always maps to one fragment instance.
 */
package app.invite2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.device.AppTabEntity;

import com.drarirel.veltania.me.invite.user.InvitedUserFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.framework.core.fragment.LazyFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InvitedUserPageAdapter extends FragmentStateAdapter implements SlidingTabLayout.TabTitleProvider {
    public static final Companion Companion = new Companion(null);
    /**
     * LinkedHashMap keyed by tab id. Entries are added on first creation and never removed here.
     */
    public final Map<Integer, LazyFragment> fragmentCache;
    /**
     * Stored as passed, so getItemCount and getPageTitle reflect any later changes to this list.
     */
    public final List<AppTabEntity> tabList;

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public InvitedUserPageAdapter(FragmentActivity act, List<AppTabEntity> mTabList) {
        super(act);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(act, "act");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mTabList, "mTabList");
        this.tabList = mTabList;
        this.fragmentCache = new LinkedHashMap();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must be within the tab list, or get throws IndexOutOfBoundsException.
        return this.tabList.get(position).getTabTitle();
    }

    // Fragments are cached per tab id so each tab keeps a single instance.
    @Override
    public Fragment createFragment(int position) {
        FMLog.INSTANCE.debug("InvitedUserPageAdapter", "getItem " + position);
        AppTabEntity appTabEntity = this.tabList.get(position);
        LazyFragment fragment = this.fragmentCache.get(Integer.valueOf(appTabEntity.getTabId()));
        // Cache miss: the tab id goes into the "type" argument; a tab with id 2 yields a fragment
        // whose arguments hold type = 2.
        if (fragment == null) {
            InvitedUserFragment invitedUserFragment = new InvitedUserFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", appTabEntity.getTabId());
            invitedUserFragment.setArguments(bundle);
            fragment = invitedUserFragment;
            this.fragmentCache.put(Integer.valueOf(appTabEntity.getTabId()), invitedUserFragment);
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.tabList.size();
    }
}
