/*
 * Shows a paging banner of AppBannerInfo items with a row of small indicator views, and reports to
 * an optional callback whether the user is touching it. setBanners hands the list to the
 * adapter-backed banner and rebuilds the indicators. After that, each page change returns through
 * notifyPageSelected into setCurrIndex, which recolours the indicator at the selected index. The
 * banner and the indicator row share only that index number, so highlighting lines up only while
 * the row holds one indicator per banner item. Each constructor wires the page listener, adapter
 * and loop time in the same way, so every inflation path behaves alike.
 */
package com.drarirel.veltania.pay.diamondpurchase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.pay.R;
import com.drarirel.veltania.pay.databinding.LayoutDiamondsPurchaseBannerBinding;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import banner.AppBannerInfo;

import gartevia.ui.DiamondsPurchaseBannerAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import dimen.DimenUtil;

import views.ViewUtils;

public final class DiamondsPurchaseBannerLayout extends ConstraintLayout {
   public final LayoutDiamondsPurchaseBannerBinding vb;
   public final DiamondsPurchaseBannerAdapter bannerAdapter;
   /**
    * Optional; while null, touch state is not reported. It receives true for down and move events
    * and false for every other event.
    */
   public Function1<? super Boolean, Unit> mTouchCallback;

   public DiamondsPurchaseBannerLayout(Context context) {
      super(context);
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      LayoutDiamondsPurchaseBannerBinding inflated = LayoutDiamondsPurchaseBannerBinding.inflate(inflater, this);
      this.vb = inflated;
      // Kept in a field so setBanners can later attach a click listener to the same adapter the
      // banner uses.
      DiamondsPurchaseBannerAdapter adapter = new DiamondsPurchaseBannerAdapter();
      this.bannerAdapter = adapter;
      // Only page selection is used here; the scroll callbacks are left empty on purpose.
      this.vb.banner.addOnPageChangeListener(new OnPageChangeListener() {
         @Override
         public void onPageSelected(int position) {
            DiamondsPurchaseBannerLayout.notifyPageSelected(DiamondsPurchaseBannerLayout.this, position);
         }

         @Override
         public void onPageScrollStateChanged(int state) {
         }

         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }
      });
      this.vb.banner.setAdapter(adapter, true);
      // Sets the auto-play interval to 4000, which the banner library reads as milliseconds
      // between pages.
      this.vb.banner.setLoopTime(4000L);
   }

   public DiamondsPurchaseBannerLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      LayoutDiamondsPurchaseBannerBinding inflated = LayoutDiamondsPurchaseBannerBinding.inflate(inflater, this);
      this.vb = inflated;
      DiamondsPurchaseBannerAdapter adapter = new DiamondsPurchaseBannerAdapter();
      this.bannerAdapter = adapter;
      this.vb.banner.addOnPageChangeListener(new OnPageChangeListener() {
         @Override
         public void onPageSelected(int position) {
            DiamondsPurchaseBannerLayout.notifyPageSelected(DiamondsPurchaseBannerLayout.this, position);
         }

         @Override
         public void onPageScrollStateChanged(int state) {
         }

         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }
      });
      this.vb.banner.setAdapter(adapter, true);
      this.vb.banner.setLoopTime(4000L);
   }

   public DiamondsPurchaseBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      LayoutDiamondsPurchaseBannerBinding inflated = LayoutDiamondsPurchaseBannerBinding.inflate(inflater, this);
      this.vb = inflated;
      DiamondsPurchaseBannerAdapter adapter = new DiamondsPurchaseBannerAdapter();
      this.bannerAdapter = adapter;
      this.vb.banner.addOnPageChangeListener(new OnPageChangeListener() {
         @Override
         public void onPageSelected(int position) {
            DiamondsPurchaseBannerLayout.notifyPageSelected(DiamondsPurchaseBannerLayout.this, position);
         }

         @Override
         public void onPageScrollStateChanged(int state) {
         }

         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }
      });
      this.vb.banner.setAdapter(adapter, true);
      this.vb.banner.setLoopTime(4000L);
   }

   /**
    * Static bridge called from the anonymous page listeners in each constructor; it only forwards
    * the position to the private setCurrIndex.
    */
   public static final void notifyPageSelected(DiamondsPurchaseBannerLayout layout, int position) {
      layout.setCurrIndex(position);
   }

   /**
    * Gives the selected drawable to the one child whose index equals position and the normal
    * drawable to all others. For example, with three indicators and position 1, child 1 gets the
    * _s drawable and children 0 and 2 get _n. A position outside the child range leaves every
    * indicator unselected.
    */
   private final void setCurrIndex(int position) {
      LinearLayout layoutIndex = this.vb.indexLayout;
      // When ViewUtils reports the row as gone, the indicators are left exactly as they were.
      if (ViewUtils.isGone(layoutIndex)) {
         return;
      }
      int childCount = this.vb.indexLayout.getChildCount();

      for (int i = 0; i < childCount; ++i) {
         View child = this.vb.indexLayout.getChildAt(i);
         if (i == position) {
            child.setBackgroundResource(R.drawable.shape_diamond_purchase_banner_index_s);
         } else {
            child.setBackgroundResource(R.drawable.shape_diamond_purchase_banner_index_n);
         }
      }
   }

   /**
    * Removes all views first, so repeated calls never stack up indicators. An empty or one-item
    * list leaves the row with no children at all.
    */
   public final void updateIndicators(List<AppBannerInfo> bannerList) {
      this.vb.indexLayout.removeAllViews();
      // Indicators are only shown when there is more than one banner
      if (bannerList.size() > 1) {
         int index = 0;

         for (AppBannerInfo banner : bannerList) {
            int next = index + 1;
            View indicator = new View(this.getContext());
            // Each indicator is 5 dp wide and 2 dp tall with 3 dp on each side, so neighbours sit
            // 6 dp apart and each step along the row is 11 dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtil.dp2px(5), DimenUtil.dp2px(2));
            float margin = 3;
            params.setMarginStart(DimenUtil.dp2px(margin));
            params.setMarginEnd(DimenUtil.dp2px(margin));
            // The first indicator starts selected, and any earlier selection is discarded with the
            // old views.
            if (index == 0) {
               indicator.setBackgroundResource(R.drawable.shape_diamond_purchase_banner_index_s);
            } else {
               indicator.setBackgroundResource(R.drawable.shape_diamond_purchase_banner_index_n);
            }

            this.vb.indexLayout.addView(indicator, params);
            index = next;
         }
      }

   }

   /**
    * The click listener is set before the data, so it is already in place when the new pages
    * appear. The indicators are then rebuilt from the same list, which resets the highlight to the
    * first one.
    */
   public final void setBanners(List<AppBannerInfo> bannerList, OnBannerListener<AppBannerInfo> listener) {
      this.bannerAdapter.setOnBannerListener(listener);
      this.vb.banner.setDatas(bannerList);
      this.updateIndicators(bannerList);
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      Integer action;
      if (ev != null) {
         action = ev.getAction();
      } else {
         action = null;
      }

      // Down (0) and move (2) count as the banner being touched
      boolean touching;
      // A null event gives a null action and so counts as not touching; up (1) and cancel (3) also
      // report false.
      if ((action == null || action != 0) && (action == null || action != 2)) {
         touching = false;
      } else {
         touching = true;
      }

      if (touching) {
         Function1<? super Boolean, Unit> callback = this.mTouchCallback;
         if (callback != null) {
            callback.invoke(Boolean.TRUE);
         }
      } else {
         Function1<? super Boolean, Unit> callback = this.mTouchCallback;
         if (callback != null) {
            callback.invoke(Boolean.FALSE);
         }
      }

      // The callback never consumes the event; the return value comes only from normal view
      // dispatch.
      return super.dispatchTouchEvent(ev);
   }

   public final Function1<Boolean, Unit> getMTouchCallback() {
      return (Function1<Boolean, Unit>) this.mTouchCallback;
   }

   public final void setMTouchCallback(Function1<? super Boolean, Unit> callback) {
      this.mTouchCallback = callback;
   }
}
