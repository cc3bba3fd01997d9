/*
 * Shows a message row that is a banner carousel with a dot indicator under it. The constructor
 * creates one MessageBannerAdapter, sets it on vBanner and registers a page listener, so each page
 * change reaches updateIndicator through handlePageSelected. bind rebuilds the dots for the item's
 * banner count and then hands the banners to the adapter. The dots are plain Views in layoutIndex
 * whose background drawable marks the selected page.
 */
package app.message;

import holder.BaseViewHolder;

import android.view.View;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.db.message.MessageData;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.AdapterMessageBannerItemBinding;
import com.dorrolia.baseutil.log.FMLog;
import com.youth.banner.listener.OnPageChangeListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dimen.DimenUtil;

public final class MessageBannerViewHolder extends BaseViewHolder<MessageData> {
    public static final Companion Companion = new Companion(null);
    /**
     * Created once per holder and reused for every bound item, so bind only replaces its data.
     */
    public final MessageBannerAdapter adapter;
    public final AdapterMessageBannerItemBinding binding;

    public MessageBannerViewHolder(final AdapterMessageBannerItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "vb");
        this.binding = binding;
        MessageBannerAdapter messageBannerAdapter = new MessageBannerAdapter();
        this.adapter = messageBannerAdapter;
        binding.vBanner.setAdapter(messageBannerAdapter, true);
        binding.vBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                FMLog.INSTANCE.debug("MessageBannerVH", "onPageSelected: " + position);
                MessageBannerViewHolder.handlePageSelected(MessageBannerViewHolder.this, position);
            }
        });
    }

    public static final void handlePageSelected(MessageBannerViewHolder messageBannerViewHolder, int position) {
        messageBannerViewHolder.updateIndicator(position);
    }

    @Override
    public void bind(MessageData item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Dot count follows the banner list size, e.g. 3 banners give 3 dots with dot 0 selected,
        // while 0 or 1 banner leave layoutIndex empty.
        buildIndicators(item.getBanners().size());
        this.adapter.setDatas(item.getBanners());
    }

    public final void buildIndicators(int count) {
        // Old dots are removed first, so rebinding a holder to a shorter banner list leaves no
        // stale dots.
        this.binding.layoutIndex.removeAllViews();
        if (count > 1) {
            // One LayoutParams instance, 6 dp square with 4 dp start and end margins, is shared by
            // every dot added below.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimenUtil.dpToPx(6.0f), DimenUtil.dpToPx(6.0f));
            layoutParams.setMarginStart(DimenUtil.dpToPx(4.0f));
            layoutParams.setMarginEnd(DimenUtil.dpToPx(4.0f));
            for (int index = 0; index < count; index++) {
                View view = new View(this.itemView.getContext());
                // Only the first dot starts in the selected drawable until a page change calls
                // updateIndicator.
                if (index == 0) {
                    view.setBackgroundResource(R.drawable.shape_message_banner_index_s);
                } else {
                    view.setBackgroundResource(R.drawable.shape_message_banner_index_n);
                }
                this.binding.layoutIndex.addView(view, layoutParams);
            }
        }
    }

    /**
     * position is compared directly with indexes 0 to getRealCount()-1. Any other value leaves every dot
     * unselected.
     */
    public final void updateIndicator(int position) {
        int realCount = this.adapter.getRealCount();
        // Loops over the adapter's real count rather than the child count; e.g. realCount 3 and
        // position 1 select dot 1 and reset dots 0 and 2.
        for (int index = 0; index < realCount; index++) {
            View childAt = this.binding.layoutIndex.getChildAt(index);
            // no indicators are built for a single banner
            if (childAt == null) {
                continue;
            }
            if (index == position) {
                childAt.setBackgroundResource(R.drawable.shape_message_banner_index_s);
            } else {
                childAt.setBackgroundResource(R.drawable.shape_message_banner_index_n);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
