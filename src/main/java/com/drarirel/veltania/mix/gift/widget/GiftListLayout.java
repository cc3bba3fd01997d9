/*
 * Shows a list of gifts as swipeable pages of eight, with a row of dots marking the current page
 * and an empty-state view. setGiftList copies the gifts, splits them into pages for the page
 * adapter and rebuilds the dots. Page changes on the view pager then recolor the existing dots
 * through onPageChanged and setCurrIndex. buildIndexDots rebuilds the dots from scratch whenever
 * the page count may have changed or a page is set explicitly. setCurrIndex only recolors, so it
 * relies on the dot row already matching the adapter's page count.
 */
package com.drarirel.veltania.mix.gift.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;
import com.drarirel.veltania.mix.R;
import com.drarirel.veltania.mix.databinding.LayoutGiftListBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.response.PageSelectedListener;

import gift.GiftPage;

import gift.GiftPageAdapter;
import gift.OnGiftClickListener;

import views.ViewUtils;

import dimen.DimenUtil;

public final class GiftListLayout extends LinearLayout {
  public static final Companion Companion = new Companion(null);

  /**
   * Views inflated into this layout; its viewPager, layoutIndex and layoutEmpty are the parts
   * driven here.
   */
  public final LayoutGiftListBinding binding;

  /**
   * Holds the pages shown by the view pager; its item count is the page count the dots are built
   * from.
   */
  public final GiftPageAdapter adapter;

  /**
   * Copy of the last list given to setGiftList, kept flat rather than split into pages.
   */
  public final List<GiftInfo> giftList;

  /**
   * Inflates the child views into this layout, attaches the adapter and registers the page
   * callback, then sets vertical orientation. The other two constructors repeat exactly these
   * steps.
   */
  public GiftListLayout(Context context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
    LayoutGiftListBinding viewBinding = LayoutGiftListBinding.inflate(layoutInflater, this);
    Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBindingInflate(Layou\u2026stBinding::inflate, this)");
    this.binding = viewBinding;
    this.adapter = new GiftPageAdapter();
    this.giftList = new ArrayList<>();
    viewBinding.viewPager.setAdapter(this.adapter);
    // Every page selection, whether from a swipe or from setCurrentItem, recolors the dots for the
    // new position.
    this.binding.viewPager.registerOnPageChangeCallback(new PageSelectedListener() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        GiftListLayout.onPageChanged(GiftListLayout.this, position);
      }
    });
    setOrientation(VERTICAL);
  }

  /**
   * Marks dot index as selected and all others as unselected. It does nothing while the dot row is
   * gone, and an index outside the row leaves every dot unselected.
   */
  private final void setCurrIndex(int index) {
    LinearLayout indexLayout = this.binding.layoutIndex;
    Intrinsics.checkNotNullExpressionValue(indexLayout, "vb.layoutIndex");
    if (ViewUtils.isGone(indexLayout)) {
      return;
    }
    // Walks only the dots that already exist. For example, with 3 dots and index 1, dot 1 gets the
    // selected shape and dots 0 and 2 get the normal one.
    int childCount = this.binding.layoutIndex.getChildCount();
    for (int dot = 0; dot < childCount; dot++) {
      View childAt = this.binding.layoutIndex.getChildAt(dot);
      if (dot == index) {
        childAt.setBackgroundResource(R.drawable.shape_gift_list_index_s);
      } else {
        childAt.setBackgroundResource(R.drawable.shape_gift_list_index_n);
      }
    }
  }

  /**
   * The row is always cleared first, and with zero
   * or one page it stays empty.
   */
  public final void buildIndexDots(int pageCount, int selectedPage) {
    this.binding.layoutIndex.removeAllViews();
    if (pageCount <= 1) {
      return;
    }
    // One params object is shared by every dot: 6 dp square with 4 dp on each side, so each dot
    // takes 14 dp and three pages give a 42 dp row.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimenUtil.dp(6.0f), DimenUtil.dp(6.0f));
    layoutParams.setMarginStart(DimenUtil.dp(4.0f));
    layoutParams.setMarginEnd(DimenUtil.dp(4.0f));
    for (int page = 0; page < pageCount; page++) {
      View view = new View(getContext());
      if (page == selectedPage) {
        view.setBackgroundResource(R.drawable.shape_gift_list_index_s);
      } else {
        view.setBackgroundResource(R.drawable.shape_gift_list_index_n);
      }
      this.binding.layoutIndex.addView(view, layoutParams);
    }
  }

  /**
   * Rebuilds the dots from the adapter's current page count, keeping the view pager's page
   * selected when it is still in range.
   */
  public final void refreshIndexDots() {
    int currentItem = this.binding.viewPager.getCurrentItem();
    // If the page count shrank to or below the current item, the first dot is marked instead. For
    // example, on page 2 with only 2 pages left, dot 0 is selected; with 0 pages the row is just
    // cleared.
    if (currentItem >= this.adapter.getItemCount()) {
      buildIndexDots(this.adapter.getItemCount(), 0);
    } else {
      buildIndexDots(this.adapter.getItemCount(), currentItem);
    }
  }

  /**
   * Returns the held list itself, so callers see later changes made by setGiftList.
   */
  public final List<GiftInfo> getGiftList() {
    return this.giftList;
  }

  /**
   * Defers the jump by 100 ms on the view pager's message queue; page is captured now and applied
   * when the runnable runs.
   */
  public final void setCurrPage(final int page) {
    this.binding.viewPager.postDelayed(new Runnable() {
      @Override
      public final void run() {
        GiftListLayout.scrollToPage(GiftListLayout.this, page);
      }
    }, 100L);
  }

  /**
   * The dots are rebuilt with page after the jump, replacing whatever the page callback has set.
   */
  public static final void scrollToPage(GiftListLayout layout, int page) {
    Intrinsics.checkNotNullParameter(layout, "this$0");
    // Triggers the page callback, which recolors the old dots, before the rebuild below.
    layout.binding.viewPager.setCurrentItem(page);
    layout.buildIndexDots(layout.adapter.getItemCount(), page);
  }

  public GiftListLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
    LayoutGiftListBinding viewBinding = LayoutGiftListBinding.inflate(layoutInflater, this);
    Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBindingInflate(Layou\u2026stBinding::inflate, this)");
    this.binding = viewBinding;
    this.adapter = new GiftPageAdapter();
    this.giftList = new ArrayList<>();
    viewBinding.viewPager.setAdapter(this.adapter);
    this.binding.viewPager.registerOnPageChangeCallback(new PageSelectedListener() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        GiftListLayout.onPageChanged(GiftListLayout.this, position);
      }
    });
    setOrientation(VERTICAL);
  }

  public GiftListLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    Intrinsics.checkNotNullParameter(context, "context");
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
    LayoutGiftListBinding viewBinding = LayoutGiftListBinding.inflate(layoutInflater, this);
    Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBindingInflate(Layou\u2026stBinding::inflate, this)");
    this.binding = viewBinding;
    this.adapter = new GiftPageAdapter();
    this.giftList = new ArrayList<>();
    viewBinding.viewPager.setAdapter(this.adapter);
    this.binding.viewPager.registerOnPageChangeCallback(new PageSelectedListener() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        GiftListLayout.onPageChanged(GiftListLayout.this, position);
      }
    });
    setOrientation(VERTICAL);
  }

  /**
   * The empty view tracks only whether list is empty; the pages and dots are rebuilt in both
   * cases.
   */
  public final void setGiftList(List<GiftInfo> list) {
    Intrinsics.checkNotNullParameter(list, "list");
    if (list.isEmpty()) {
      LinearLayout emptyLayout = this.binding.layoutEmpty;
      Intrinsics.checkNotNullExpressionValue(emptyLayout, "vb.layoutEmpty");
      ViewUtils.show(emptyLayout);
    } else {
      LinearLayout emptyLayout = this.binding.layoutEmpty;
      Intrinsics.checkNotNullExpressionValue(emptyLayout, "vb.layoutEmpty");
      ViewUtils.hide(emptyLayout);
    }
    // Replaces the held copy; the pages below are cut from list itself, not from this copy.
    this.giftList.clear();
    this.giftList.addAll(list);
    // Split the gifts into pages of eight
    ArrayList arrayList = new ArrayList();
    // Worked example: 19 gifts give sub-lists [0,8), [8,16) and [16,19), so three pages holding 8,
    // 8 and 3 gifts. An empty list gives no pages and an empty dot row.
    for (int i = 0; i < list.size(); i += 8) {
      // subList returns a view backed by list, so each page shares its elements with the caller's
      // list rather than with giftList.
      arrayList.add(new GiftPage(list.subList(i, Math.min(list.size(), i + 8))));
    }
    this.adapter.submitList(arrayList);
    // Starts the dots at the first page; this does not move the view pager itself.
    buildIndexDots(arrayList.size(), 0);
  }

  /**
   * Passes the listener straight to the page adapter; this layout keeps no reference to it.
   */
  public final void setGiftSelectListener(OnGiftClickListener onGiftClickListener) {
    this.adapter.setListener(onGiftClickListener);
  }

  /**
   * Has no members; it exists only as the value of the static Companion field.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Static bridge used by the page callbacks; it only recolors the dots and never rebuilds them.
   */
  public static final void onPageChanged(GiftListLayout giftListLayout, int position) {
    giftListLayout.setCurrIndex(position);
  }
}
