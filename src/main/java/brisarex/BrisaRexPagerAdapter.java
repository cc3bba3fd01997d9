/*
 * Backs a two-page ViewPager2 whose tab titles come from string resources and whose pages are
 * built on demand. The constructor adds the cash title and then the diamond title, and
 * getItemCount returns the size of that list, so the page count follows the titles. createFragment
 * builds a BrisaRexFragment for position 0 and a BrisaRexDiamondFragment for every other position,
 * then caches it by position so later calls for that position return the same instance.
 * getPageTitle answers the tab layout from the same list, so titles and pages line up by index.
 */
package brisarex;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.keyboard.ResourceUtils;

import com.drarirel.veltania.pay.R;
import com.drarirel.veltania.pay.brisarex.BrisaRexDiamondFragment;
import com.drarirel.veltania.pay.brisarex.BrisaRexFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.framework.core.fragment.LazyFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BrisaRexPagerAdapter extends FragmentStateAdapter implements SlidingTabLayout.TabTitleProvider {
    public static final Companion Companion = new Companion(null);
    /**
     * Keyed by page position and filled only by createFragment; LinkedHashMap keeps entries in the
     * order pages were first created.
     */
    public final Map<Integer, LazyFragment> fragments = new LinkedHashMap();
    /**
     * The list index is the page position, so the order of the adds in the constructor decides
     * which title labels which page.
     */
    public final List<String> titles = new ArrayList();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public BrisaRexPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        String cashTitle = ResourceUtils.getString(R.string.pay_tab_title_exchange_cash);
        this.titles.add(cashTitle);
        String diamondTitle = ResourceUtils.getString(R.string.pay_tab_title_exchange_diamond);
        this.titles.add(diamondTitle);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // List.get throws IndexOutOfBoundsException for any position outside 0 to size minus 1.
        return this.titles.get(position);
    }

    @Override
    public Fragment createFragment(int position) {
        FMLog.INSTANCE.debug("RecommendPageAdapter", "getItem " + position);
        LazyFragment lazyFragment = this.fragments.get(Integer.valueOf(position));
        // A fragment is built only on a cache miss; a hit skips argument setup and returns the
        // stored instance.
        if (lazyFragment == null) {
            Bundle bundle = new Bundle();
            if (position == 0) {
                lazyFragment = new BrisaRexFragment();
            } else {
                // Only non-zero positions get show_points set to true, while position 0 still
                // receives an empty bundle as its arguments.
                bundle.putBoolean("show_points", true);
                lazyFragment = new BrisaRexDiamondFragment();
            }
            lazyFragment.setArguments(bundle);
            Map<Integer, LazyFragment> map = this.fragments;
            Integer valueOf = Integer.valueOf(position);
            map.put(valueOf, lazyFragment);
        }
        return lazyFragment;
    }

    @Override
    public int getItemCount() {
        return this.titles.size();
    }
}
