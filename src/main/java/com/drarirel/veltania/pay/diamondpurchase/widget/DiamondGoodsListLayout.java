/*
 * Shows diamond goods in a three-column grid, with an optional banner strip above it, and tracks
 * which goods is selected. setGoodsList copies the goods into the goods field, wraps each one in a
 * type-0 row for the adapter, then selects a default. Clicks on type-0 rows also go through
 * setSelectedGoods. setSelectedGoods updates the adapter and the listener, and rebuilds the
 * adapter rows so that a type-1 reward row for the selected goods sits at the top only while that
 * goods has rewards. The goods field and the adapter rows must stay in step, because
 * setSelectedGoods compares their sizes to tell whether a reward row is present.
 */
package com.drarirel.veltania.pay.diamondpurchase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import banner.AppBannerInfo;

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;
import com.drarirel.veltania.pay.R;
import com.drarirel.veltania.pay.databinding.LayoutDiamondsGoodsListBinding;

import app.ralrevan.DiamondGoodsAdapter;

import dimen.DimenUtil;
import display.ScreenUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.purchase.PurchaseGoodsData;

import views.ViewUtils;

public final class DiamondGoodsListLayout extends LinearLayout {

    public final LayoutDiamondsGoodsListBinding binding;

    public final DiamondGoodsAdapter adapter;

    /**
     * Plain goods as last passed to setGoodsList, with no reward rows; setSelectedGoods searches
     * this list and rebuilds the adapter rows from it.
     */
    public final List<DiamondGoods> goods = new ArrayList<>();

    /**
     * Receives goods and banner selections; while it is null both events are dropped.
     */
    public OnGoodsSelectListener listener;

    public DiamondGoodsListLayout(Context context) {
        this(context, null);
    }

    public DiamondGoodsListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiamondGoodsListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutDiamondsGoodsListBinding.inflate(LayoutInflater.from(getContext()), this);
        adapter = new DiamondGoodsAdapter();
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        binding.mRv.setAdapter(adapter);
        // No item animator, so swapping whole row lists when the reward row comes or goes is not
        // animated.
        binding.mRv.setItemAnimator(null);
        adapter.setOnItemClickListener(new ScrollToItemCallback(this));
        // Three spans per grid row; each item's width in spans comes from GoodsSpanSizeLookup,
        // which asks the row item itself.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GoodsSpanSizeLookup(this));
        binding.mRv.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener((adapter, view, position) -> onGoodsItemClick(this, adapter, view, position));
        // The banner keeps a 310:48 aspect ratio.
        final int bannerWidth = ScreenUtils.getScreenWidth() * 310 / 350;
        // Integer division at both steps: on a 1080 px wide screen the width is 1080 * 310 / 350 =
        // 956 and the height is 956 * 48 / 310 = 148.
        final int bannerHeight = bannerWidth * 48 / 310;
        LayoutParams layoutParams = new LayoutParams(bannerWidth, bannerHeight);
        layoutParams.bottomMargin = DimenUtil.dp2px(20);
        binding.layoutBanner.setLayoutParams(layoutParams);
        initAttributes(context, attrs, defStyleAttr);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiamondGoodsListLayout,
                defStyleAttr, 0);
        typedArray.getBoolean(R.styleable.DiamondGoodsListLayout_showSpace, true);
        // The TypedArray must be recycled once it has been read, as it is here.
        typedArray.recycle();
    }

    public static final void onGoodsItemClick(DiamondGoodsListLayout layout, BaseQuickAdapter<?, ?> adapter,
            View view, int position) {
        // The position indexes the adapter rows, which can include a reward row at 0, so the row
        // is read from the adapter rather than from goods.
        final PurchaseGoodsData goods = layout.adapter.getItem(position);
        if (goods == null) {
            return;
        }
        // Only type-0 rows are goods; a click on the type-1 reward row changes nothing.
        if (goods.getItemType() == 0) {
            layout.setSelectedGoods(goods);
        }
    }

    /**
     * Acts only if the wrapped goods is in goods and stops at the first match. Re-selecting the
     * current goods is skipped only when the adapter holds more rows than goods, that is, when a
     * reward row is shown. With 3 goods and 4 rows a repeated click does nothing; with 3 rows it
     * runs again, so the reward row can still be added.
     */
    private final void setSelectedGoods(PurchaseGoodsData data) {
        for (Iterator<DiamondGoods> iterator = goods.iterator(); iterator.hasNext(); ) {
            final DiamondGoods item = iterator.next();
            if (Intrinsics.areEqual(item, data == null ? null : data.getDiamondGoods())) {
                if (!Intrinsics.areEqual(adapter.getSelectedGoods(), data.getDiamondGoods()) || adapter.getItemCount() <= goods.size()) {
                    adapter.setSelectedGoods(data.getDiamondGoods());
                    final OnGoodsSelectListener listener = this.listener;
                    if (listener != null) {
                        listener.onGoodsSelected(data.getDiamondGoods());
                    }
                    // add reward item on top if exists.
                    if (!item.getRewardList().isEmpty()) {
                        // New rows: the type-1 reward row built from the selected goods first,
                        // then one type-0 row per goods, so the reward row lands at position 0.
                        final List<PurchaseGoodsData> list = new ArrayList<>();
                        list.add(new PurchaseGoodsData(1, item));
                        final List<PurchaseGoodsData> goodsItems = new ArrayList<>(goods.size());
                        for (DiamondGoods diamondGoods : goods) {
                            goodsItems.add(new PurchaseGoodsData(0, diamondGoods));
                        }
                        list.addAll(goodsItems);
                        adapter.setNewData(list);
                    } else if (adapter.getItemCount() > goods.size()) {
                        // Reached when the new selection has no rewards but an earlier reward row
                        // is still present (more rows than goods); the rows are rebuilt from goods
                        // alone to drop it.
                        final List<PurchaseGoodsData> list = new ArrayList<>(goods.size());
                        for (DiamondGoods diamondGoods : goods) {
                            list.add(new PurchaseGoodsData(0, diamondGoods));
                        }
                        adapter.setNewData(list);
                    }
                }
                return;
            }
        }
    }

    public final OnGoodsSelectListener getMListener() {
        return listener;
    }

    /**
     * An empty list hides the banner strip; otherwise the strip is shown and each banner tap goes
     * to onBannerClick with that banner and its index.
     */
    public final void setBannerList(List<AppBannerInfo> list) {
        if (list.isEmpty()) {
            ViewUtils.hide(binding.layoutBanner);
            return;
        }
        ViewUtils.show(binding.layoutBanner);
        binding.layoutBanner.setBanners(list, (banner, index) -> onBannerClick(this, banner, index));
    }

    public static final void onBannerClick(DiamondGoodsListLayout layout, AppBannerInfo data, int index) {
        final OnGoodsSelectListener listener = layout.listener;
        if (listener != null) {
            listener.onBannerSelected(index, data);
        }
    }

    /**
     * Replaces the goods and the adapter rows, which drops any reward row, so the first
     * setSelectedGoods call always runs, even for the goods already selected. Every goods with
     * isDefault 1 is selected in list order, so with several defaults the last one ends up
     * selected. With no default the first goods is chosen; an empty list leaves the selection
     * untouched.
     */
    public final void setGoodsList(List<DiamondGoods> goodsList) {
        goods.clear();
        goods.addAll(goodsList);
        final List<PurchaseGoodsData> list = new ArrayList<>(goodsList.size());
        for (DiamondGoods diamondGoods : goodsList) {
            list.add(new PurchaseGoodsData(0, diamondGoods));
        }
        adapter.setNewData(list);
        boolean hasDefaultGoodsSelected = false;
        if (!goodsList.isEmpty()) {
            for (Iterator<DiamondGoods> iterator = goodsList.iterator(); iterator.hasNext(); ) {
                DiamondGoods goods = iterator.next();
                if (goods.isDefault() != 1) {
                    continue;
                }
                setSelectedGoods(new PurchaseGoodsData(0, goods));
                hasDefaultGoodsSelected = true;
            }
            if (!hasDefaultGoodsSelected) {
                DiamondGoods goods2 = CollectionsKt.firstOrNull(goodsList);
                if (goods2 == null) {
                    return;
                }
                setSelectedGoods(new PurchaseGoodsData(0, goods2));
            }
        }
    }

    public final void setMListener(OnGoodsSelectListener onGoodsSelectListener) {
        this.listener = onGoodsSelectListener;
    }

    /**
     * Each row item reports its own span width; a position with no item gets 0.
     */
    public static final class GoodsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        private final DiamondGoodsListLayout layout;

        public GoodsSpanSizeLookup(DiamondGoodsListLayout layout) {
            this.layout = layout;
        }

        @Override
        public int getSpanSize(int position) {
            final PurchaseGoodsData goods = layout.adapter.getItem(position);
            return goods == null ? 0 : goods.getSpanSize();
        }
    }

    // Looks up the given item in the adapter data and passes its position to the adapter.
    public static final class ScrollToItemCallback implements Function1<PurchaseGoodsData, Unit> {

        private final DiamondGoodsListLayout layout;

        public ScrollToItemCallback(DiamondGoodsListLayout layout) {
            this.layout = layout;
        }

        /**
         * Removes the first adapter row equal to the given item and stops; if no row matches, the
         * data is left as it is.
         */
        public void scrollToItem(PurchaseGoodsData purchaseGoodsData) {
            final List<PurchaseGoodsData> data = layout.adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (Intrinsics.areEqual(purchaseGoodsData, data.get(i))) {
                    layout.adapter.remove(i);
                    return;
                }
            }
        }

        @Override
        public Unit invoke(PurchaseGoodsData purchaseGoodsData) {
            scrollToItem(purchaseGoodsData);
            return Unit.INSTANCE;
        }
    }

    /**
     * onGoodsSelected fires from setSelectedGoods, including the default selection made by
     * setGoodsList; onBannerSelected fires on banner taps.
     */
    public interface OnGoodsSelectListener {

        void onGoodsSelected(DiamondGoods data);

        void onBannerSelected(int index, AppBannerInfo data);
    }
}
