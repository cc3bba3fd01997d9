/*
 * A pager adapter with one page for the gift list and, only when the response has a backpack list,
 * a second page for backpack gifts. Each page is a GiftListLayout whose clicks come back through
 * onGiftSelected and go to the GiftSelectListener. selectDefaultGift picks an id, marks the
 * matching gift as selected and moves the first page's layout to the sub-page holding that gift.
 * It needs the first page's layout, captured in onCreateViewHolder, to move pages; before that it
 * only updates the selection flags and the listener.
 */
package app.gift.luckyresult;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;
import com.drarirel.veltania.mix.gift.widget.GiftListLayout;
import com.flyco.tablayout.SlidingTabLayout;

import gift.OnGiftClickListener;

import gift3.GiftStateStore;

import gift4.GiftListResponse;

import java.util.Collections;
import java.util.List;

public final class GiftPagerAdapter extends RecyclerView.Adapter<GiftPagerAdapter.GiftPageViewHolder> implements SlidingTabLayout.TabTitleProvider, OnGiftClickListener {

    public final GiftListResponse giftResp;
    public final GiftSelectListener listener;
    public final String[] tabTitles;
    public GiftListLayout giftListLayout;
    public Long defaultGiftId;
    public Integer defaultCategory;

    public GiftPagerAdapter(GiftListResponse giftResp, GiftSelectListener listener) {
        this.giftResp = giftResp;
        this.listener = listener;
        this.tabTitles = new String[]{"礼物", "背包"};
        defaultCategory = giftResp.getDefaultCategory();
        defaultGiftId = giftResp.getDefaultGiftId();
    }

    public final void selectDefaultGift() {
        List<GiftInfo> giftList = giftResp.getGiftList();
        // The external default id wins when positive. Otherwise category 2 picks the cheapest
        // category-2 gift. Example: defaultGiftId 0 and defaultCategory 2 give
        // findCheapestGiftId's result; defaultGiftId null and defaultCategory 1 give -1.
        long selectGiftId = (defaultGiftId != null && defaultGiftId > 0) ? defaultGiftId
                : (defaultCategory != null && defaultCategory == 2) ? findCheapestGiftId(giftList) : -1;
        if (selectGiftId > 0) {
            // 外部指定的默认 giftId/category 已使用，清空。
            defaultGiftId = null;
            defaultCategory = null;
        } else {
            // The store's last selection is used only when no positive external default was found,
            // and the external defaults stay set for a later call.
            selectGiftId = GiftStateStore.instance.getLastSelectId();
        }
        // With no usable id, the existing selection flags on the gifts stay as they were.
        if (selectGiftId <= 0) {
            return;
        }
        int _index = 0;
        boolean isFindSelectGift = false;
        int page = 0;
        for (Object item : giftList) {
            int index = _index++;
            GiftInfo giftInfo = (GiftInfo) item;
            // Limited gifts are never selected even when their id matches; they are cleared like
            // every other non-match.
            if (giftInfo.getId() == selectGiftId && !giftInfo.isLimited()) {
                giftInfo.updateSelect(true);
                listener.setCurrGift(giftInfo);
                isFindSelectGift = true;
                // Eight gifts per sub-page, so index 17 gives page 2. With duplicate ids, the last
                // match sets the page and the current gift.
                page = index / 8;
            } else {
                giftInfo.updateSelect(false);
            }
        }
        if (isFindSelectGift) {
            GiftListLayout binding = giftListLayout;
            if (binding != null) {
                binding.setCurrPage(page);
            }
        } else {
            GiftListLayout binding2 = giftListLayout;
            if (binding2 != null) {
                binding2.refreshIndexDots();
            }
        }
    }

    /**
     * Strict comparison keeps the first of equally priced gifts. Returns -1 for an empty list or
     * one with no category-2 gift.
     */
    public final long findCheapestGiftId(List<GiftInfo> giftList) {
        GiftInfo cheapest = null;
        for (GiftInfo giftInfo : giftList) {
            if (giftInfo.getCategoryId() == 2
                    && (cheapest == null || cheapest.getPrice() > giftInfo.getPrice())) {
                cheapest = giftInfo;
            }
        }
        return cheapest != null ? cheapest.getId() : -1;
    }

    public final List<GiftInfo> getBackpackList() {
        return giftResp.getBackpackGifts();
    }

    @Override
    public void onGiftSelected(GiftInfo giftInfo) {
        listener.setCurrGift(giftInfo);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position must be 0 or 1, the only indexes of tabTitles.
        return tabTitles[position];
    }

    @Override
    public void onBindViewHolder(GiftPageViewHolder holder, int position) {
        if (position == 0) holder.setGifts(giftResp.getGiftList());
        else if (position == 1) {
            List<GiftInfo> backpackGifts = giftResp.getBackpackGifts();
            // getItemCount returns 1 when the backpack list is null, so this branch normally sees
            // a list; the empty list covers that case anyway.
            holder.setGifts(backpackGifts != null ? backpackGifts : Collections.emptyList());
        }
    }

    @Override
    public GiftPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GiftListLayout layout = new GiftListLayout(parent.getContext());
        layout.setGiftSelectListener(this);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // View type equals position, so only the gift page's layout is kept, and each new holder
        // for position 0 replaces it.
        if (viewType == 0) giftListLayout = layout;
        return new GiftPageViewHolder(layout);
    }

    @Override
    public int getItemCount() {
        // The backpack page exists only when the response's backpack list is non-null; an empty
        // list still gives two pages.
        return giftResp.getBackpackGifts() != null ? 2 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per page keeps a holder built for one page from being reused for
        // the other.
        return position;
    }

    public final class GiftPageViewHolder extends RecyclerView.ViewHolder {
        public final GiftListLayout giftLayout;

        public GiftPageViewHolder(GiftListLayout layout) {
            super(layout);
            giftLayout = layout;
        }

        public final void setGifts(List<GiftInfo> list) {
            giftLayout.setGiftList(list);
        }
    }
}
