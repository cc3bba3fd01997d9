/*
 * Recommendation banner header: a layout that sizes itself, inflates an auto-turning image banner
 * with a row of dot indicators, and reports touches to an optional callback. Each constructor
 * inflates the binding and sizes the view to full width and 80dp high, with side margins chosen
 * from the current user. It also sends the banner's page changes to setCurrIndex through
 * dispatchPageSelected. Callers supply content through setBannerList, which passes the list to the
 * banner and rebuilds the dots with refreshIndicators. setCurrIndex later restyles those same dot
 * views, so both must use the same sizes and drawables. dispatchTouchEvent tells touchCallback
 * whether a finger is down or moving before normal dispatch.
 */
package com.drarirel.veltania.recommend.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.banner.RecommendBannerAdapter;

import banner.AppBannerInfo;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.home.R;
import com.drarirel.veltania.home.databinding.LayoutRecommendHeaderBinding;
import com.youth.banner.listener.OnPageChangeListener;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.List;

import views.ViewUtils;

import dimen.DimenUtil;

import user.UserManager;

public final class RecommendHeaderLayout extends ConstraintLayout {
    /**
     * Generated view binding, inflated with this layout as its parent, so its views become
     * children of this header.
     */
    public final LayoutRecommendHeaderBinding binding;
    /**
     * Optional listener that receives true on down or move and false on every other touch event;
     * null means no reporting.
     */
    public Function1<? super Boolean, Unit> touchCallback;
    /**
     * Banner adapter owned by this header and attached to the banner in each constructor.
     */
    public final RecommendBannerAdapter adapter;

    /**
     * Used when inflated from XML; all three constructors run the same setup.
     */
    public RecommendHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.binding = LayoutRecommendHeaderBinding.inflate(LayoutInflater.from(getContext()), this);
        this.adapter = new RecommendBannerAdapter();

        // The params are built as LinearLayout params and cast back below to set the side margins.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(80)
        );

        // A male user gets 6dp of margin on each side; anyone else gets 9dp, including when no
        // user info is available.
        UserInfo userInfo = UserManager.INSTANCE.getUserInfo();
        boolean male = userInfo != null && userInfo.isMale();
        if (male) {
            ((LinearLayout.LayoutParams) layoutParams).setMarginStart(DimenUtil.dpToPx(6));
            ((LinearLayout.LayoutParams) layoutParams).setMarginEnd(DimenUtil.dpToPx(6));
        } else {
            ((LinearLayout.LayoutParams) layoutParams).setMarginStart(DimenUtil.dpToPx(9));
            ((LinearLayout.LayoutParams) layoutParams).setMarginEnd(DimenUtil.dpToPx(9));
        }
        setLayoutParams(layoutParams);

        // Only page selection matters here; the scroll callbacks are left empty.
        binding.vBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                dispatchPageSelected(RecommendHeaderLayout.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.vBanner.setAdapter(adapter, true);
        // The banner turns automatically every 4000 ms.
        binding.vBanner.setLoopTime(4000);
    }

    /**
     * Programmatic constructor with the same setup as the XML constructor.
     */
    public RecommendHeaderLayout(@NonNull Context context) {
        super(context);
        this.binding = LayoutRecommendHeaderBinding.inflate(LayoutInflater.from(getContext()), this);
        this.adapter = new RecommendBannerAdapter();

        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(80)
        );

        UserInfo userInfo = UserManager.INSTANCE.getUserInfo();
        boolean male = userInfo != null && userInfo.isMale();
        if (male) {
            ((LinearLayout.LayoutParams) layoutParams).setMarginStart(DimenUtil.dpToPx(6));
            ((LinearLayout.LayoutParams) layoutParams).setMarginEnd(DimenUtil.dpToPx(6));
        } else {
            ((LinearLayout.LayoutParams) layoutParams).setMarginStart(DimenUtil.dpToPx(9));
            ((LinearLayout.LayoutParams) layoutParams).setMarginEnd(DimenUtil.dpToPx(9));
        }
        setLayoutParams(layoutParams);

        binding.vBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                dispatchPageSelected(RecommendHeaderLayout.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.vBanner.setAdapter(adapter, true);
        binding.vBanner.setLoopTime(4000);
    }

    /**
     * XML constructor with a default style attribute; same setup again.
     */
    public RecommendHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding = LayoutRecommendHeaderBinding.inflate(LayoutInflater.from(getContext()), this);
        this.adapter = new RecommendBannerAdapter();

        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(80)
        );

        UserInfo userInfo = UserManager.INSTANCE.getUserInfo();
        boolean male = userInfo != null && userInfo.isMale();
        if (male) {
            ((LinearLayout.LayoutParams) layoutParams).setMarginStart(DimenUtil.dpToPx(6));
            ((LinearLayout.LayoutParams) layoutParams).setMarginEnd(DimenUtil.dpToPx(6));
        } else {
            ((LinearLayout.LayoutParams) layoutParams).setMarginStart(DimenUtil.dpToPx(9));
            ((LinearLayout.LayoutParams) layoutParams).setMarginEnd(DimenUtil.dpToPx(9));
        }
        setLayoutParams(layoutParams);

        binding.vBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                dispatchPageSelected(RecommendHeaderLayout.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.vBanner.setAdapter(adapter, true);
        binding.vBanner.setLoopTime(4000);
    }

    /**
     * Static bridge from the banner's page listener to the private setCurrIndex.
     */
    public static void dispatchPageSelected(RecommendHeaderLayout layout, int index) {
        layout.setCurrIndex(index);
    }

    /**
     * Highlights the dot for the selected page: that dot gets the selected drawable and an 8dp
     * width, and the others get the normal drawable and 4dp. Example: with three dots and index 1,
     * the widths become 4, 8 and 4 dp. An index outside the dot range leaves every dot unselected,
     * and with no dots the loop does nothing.
     */
    private void setCurrIndex(int index) {
        // Skips restyling while the indicator row is gone.
        if (ViewUtils.isGone(binding.layoutIndex)) {
            return;
        }

        int childCount = binding.layoutIndex.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = binding.layoutIndex.getChildAt(i);
            ViewGroup.LayoutParams childLP = child.getLayoutParams();
            if (i == index) {
                child.setBackgroundResource(R.drawable.shape_recommend_banner_index_s);
                childLP.width = DimenUtil.dpToPx(8);
            } else {
                child.setBackgroundResource(R.drawable.shape_recommend_banner_index_n);
                childLP.width = DimenUtil.dpToPx(4);
            }
            // Reassigning the params makes the new width take effect on the next layout pass.
            child.setLayoutParams(childLP);
        }
    }

    /**
     * Reports the press state before passing the event on, so the callback fires even if a child
     * consumes the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A null event counts as not pressed. getAction keeps the pointer-index bits, so
        // secondary-pointer events also report false.
        Integer action = ev != null ? ev.getAction() : null;
        if (((action == null || action != MotionEvent.ACTION_DOWN) && (action == null || action != MotionEvent.ACTION_MOVE))) {
            if (touchCallback != null) {
                touchCallback.invoke(false);
            }
        } else {
            if (touchCallback != null) {
                touchCallback.invoke(true);
            }
        }

        // Normal dispatch always runs; the callback never consumes the event.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Casts the stored wildcard-typed callback to the exact function type; the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    public final Function1<Boolean, Unit> getMTouchCallback() {
        return (Function1<Boolean, Unit>) touchCallback;
    }

    /**
     * The banner data and the indicator dots are updated together, so the dot count follows this
     * list.
     */
    public final void setBannerList(@NonNull List<AppBannerInfo> bannerList) {
        binding.vBanner.setDatas(bannerList);
        refreshIndicators(bannerList);
    }

    /**
     * Rebuilds the dot row from scratch; removing the old views first keeps repeated calls from
     * stacking dots. Dots are made only for two or more items, so a single banner or an empty list
     * leaves the row empty. Example: three items give three dots 4dp high with 1dp side margins;
     * the first is 8dp wide with the selected drawable, and the other two are 4dp wide.
     */
    public final void refreshIndicators(List<AppBannerInfo> bannerList) {
        binding.layoutIndex.removeAllViews();
        if (bannerList.size() > 1) {
            int i = 0;
            // 创建指示器循环
            for (Object item : bannerList) {
                int index = i++;
                // Guards against the running counter wrapping past Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                View index_item = new View(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        DimenUtil.dpToPx(4), DimenUtil.dpToPx(4)
                );
                layoutParams.setMarginStart(DimenUtil.dpToPx(1));
                layoutParams.setMarginEnd(DimenUtil.dpToPx(1));

                // The first dot starts selected, using the same 8dp width that setCurrIndex gives
                // a selected dot.
                if (index == 0) {
                    layoutParams.width = DimenUtil.dpToPx(8);
                    index_item.setBackgroundResource(R.drawable.shape_recommend_banner_index_s);
                } else {
                    index_item.setBackgroundResource(R.drawable.shape_recommend_banner_index_n);
                }
                binding.layoutIndex.addView(index_item, layoutParams);
            }
        }
    }

    /**
     * Replaces any earlier callback; passing null stops touch reporting.
     */
    public final void setMTouchCallback(Function1<? super Boolean, Unit> callback) {
        this.touchCallback = callback;
    }

}
