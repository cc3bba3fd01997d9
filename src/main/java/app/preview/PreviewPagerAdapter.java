/*
 * Feeds a ViewPager2 one preview fragment per thumbnail, held in a list shared with the caller.
 * Item ids are the items' hashCodes, and fragmentCache uses the same hashCodes as keys.
 * createFragment fills the cache, and getCachedFragment and replaceUrl read from it. removeItem
 * edits the list in place and notifies the adapter. replaceUrl rewrites the first matching URL and
 * pushes it to that item's cached fragment.
 */
package app.preview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.drarirel.veltania.appbase.image.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import kotlin.jvm.internal.Intrinsics;

import maps.MapUtils;
import text.StringUtils;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


public final class PreviewPagerAdapter extends FragmentStateAdapter {
    /**
     * This is the caller's own list reference, so removeItem's changes show up in the caller's
     * list.
     */
    public final List<IThumbViewInfo> items;
    public final com.previewlibrary.loader.VideoClickListener listener;
    public final boolean showCounter;
    public final boolean showOriginal;
    public final float thumbScale;
    public final Class<? extends BasePhotoFragment> fragmentClass;

    /**
     * Read only when a fragment is first built, so it must be set before the matching page is
     * created.
     */
    public int selectedIndex;
    /**
     * Keyed by item hashCode. No shown method removes entries, so a removed item's fragment stays
     * in the map.
     */
    public final Map<Integer, BasePhotoFragment> fragmentCache = new LinkedHashMap<>();

    public PreviewPagerAdapter(FragmentActivity fragmentActivity,
                               List<IThumbViewInfo> list,
                               com.previewlibrary.loader.VideoClickListener listener,
                               boolean showCounter,
                               boolean showOriginal,
                               float thumbScale,
                               Class<? extends BasePhotoFragment> fragmentClass) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(fragmentClass, "className");
        this.items = list;
        this.listener = listener;
        this.showCounter = showCounter;
        this.showOriginal = showOriginal;
        this.thumbScale = thumbScale;
        this.fragmentClass = fragmentClass;
    }

    /**
     * Returns null both for an index outside the list and for an item whose fragment has not been
     * built yet.
     */
    public final BasePhotoFragment getCachedFragment(int index) {
        IThumbViewInfo thumbViewInfo = CollectionsKt.getOrNull(items, index);
        return thumbViewInfo == null ? null : MapUtils.getOrDefault(fragmentCache, thumbViewInfo.hashCode(), null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Two items with equal hashCodes share one id and one cached fragment.
        return items.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Linear scan over the current items. FragmentStateAdapter uses it with getItemId to
        // decide which existing fragments still match the data.
        for (IThumbViewInfo info : items) {
            if (info.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Fragment createFragment(int index) {
        IThumbViewInfo thumbViewInfo = items.get(index);
        // A cache hit hands ViewPager2 the same fragment instance again for that item.
        BasePhotoFragment fragment = fragmentCache.get(thumbViewInfo.hashCode());
        if (fragment == null) {
            // The selected flag is fixed at creation: with selectedIndex 2, only the fragment
            // built for position 2 gets true.
            fragment = BasePhotoFragment.getInstance(this.fragmentClass, thumbViewInfo, selectedIndex == index, showCounter, showOriginal, thumbScale);
            fragment.listener = listener;
            fragmentCache.put(thumbViewInfo.hashCode(), fragment);
        }
        Intrinsics.checkNotNull(fragment);
        return fragment;
    }

    public final IThumbViewInfo getItem(int index) {
        return CollectionsKt.getOrNull(this.items, index);
    }

    public final void removeItem(IThumbViewInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        Iterator<IThumbViewInfo> it = this.items.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // Throws only if the counter wrapped past Integer.MAX_VALUE and went negative.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Only the first item equal to info is removed; any later equal items stay.
            if (Intrinsics.areEqual(info, (IThumbViewInfo) next)) {
                // The method returns right after removing through the list, so the iterator is not
                // advanced after the list changes.
                this.items.remove(index);
                // Positions after the removed one shift down by one: removing index 1 of 4 items
                // leaves indices 0 to 2.
                notifyItemRemoved(index);
                return;
            }
            index = nextIndex;
        }
    }

    public final void replaceUrl(String oldUrl, String newUrl) {
        Intrinsics.checkNotNullParameter(oldUrl, "oldUrl");
        Intrinsics.checkNotNullParameter(newUrl, "newUrl");
        Iterator<IThumbViewInfo> it = this.items.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            IThumbViewInfo info = (IThumbViewInfo) next;
            // Only the first item whose URL passes isNotEmpty and equals oldUrl is changed; later
            // items with the same URL keep it.
            if (StringUtils.isNotEmpty(info.getUrl()) && Intrinsics.areEqual(info.getUrl(), oldUrl)) {
                info.setUrl(newUrl);
                BasePhotoFragment basePhotoFragment = this.fragmentCache.get(info.hashCode());
                // Without a cached fragment only the item changes, and a fragment built later
                // receives the updated item in createFragment.
                if (basePhotoFragment != null) {
                    basePhotoFragment.updateUrl(newUrl);
                    return;
                }
                return;
            }
            index = nextIndex;
        }
    }
}
