/*
 * Shows one banner image inside the message banner carousel.
 */
package app.message;

import banner2.MessageBanner;

import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.AdapterMessageBannerSubItemBinding;
import com.dorrolia.baseui.widget.FMImageView;

import holder.BaseViewHolder;

import image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class BannerSubItemViewHolder extends BaseViewHolder<MessageBanner> {
    public final AdapterMessageBannerSubItemBinding binding;

    public BannerSubItemViewHolder(AdapterMessageBannerSubItemBinding adapterMessageBannerSubItemBinding) {
        // The root view goes to the base holder, and the binding is kept so bind can reach
        // ivImage.
        super(adapterMessageBannerSubItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(adapterMessageBannerSubItemBinding, "vb");
        this.binding = adapterMessageBannerSubItemBinding;
    }

    public void bind(MessageBanner item) {
        Intrinsics.checkNotNullParameter(item, "item");
        FMImageView bannerImage = this.binding.ivImage;
        Intrinsics.checkNotNullExpressionValue(bannerImage, "vb.ivImage");
        // Loads item.getUrl() into ivImage through ImageLoader, with shape_image_default_bg as the
        // default drawable; nothing else of the banner is shown.
        ImageLoader.loadImage(bannerImage, item.getUrl(), R.drawable.shape_image_default_bg);
    }
}
