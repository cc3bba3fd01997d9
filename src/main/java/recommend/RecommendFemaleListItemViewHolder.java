/*
 * Item view for one recommended user in the dialog's banner. It keeps the view binding passed in
 * at construction, and bind fills that binding from a RecommendFemaleInfo with an avatar image and
 * a message line. Passing a null item to bind throws.
 */
package recommend;

import holder.BaseViewHolder;

import com.drarirel.veltania.mix.R;
import com.drarirel.veltania.mix.databinding.AdapterRecommendFemaleListItemBinding;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import user.model.RecommendFemaleInfo;

public final class RecommendFemaleListItemViewHolder extends BaseViewHolder<RecommendFemaleInfo> {
    private final AdapterRecommendFemaleListItemBinding binding;

    public RecommendFemaleListItemViewHolder(AdapterRecommendFemaleListItemBinding adapterRecommendFemaleListItemBinding) {
        super(adapterRecommendFemaleListItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(adapterRecommendFemaleListItemBinding, "binding");
        this.binding = adapterRecommendFemaleListItemBinding;
    }

    public final void bind(RecommendFemaleInfo recommendUserInfo) {
        Intrinsics.checkNotNullParameter(recommendUserInfo, "item");
        RoundedImageView roundedImageView = this.binding.ivAvatar;
        Intrinsics.checkNotNullExpressionValue(roundedImageView, "binding.ivAvatar");
        // shape_image_default_bg is the placeholder drawable passed to ImageLoader with the avatar
        // URL.
        ImageLoader.loadImage(roundedImageView, recommendUserInfo.getAvatar(), R.drawable.shape_image_default_bg);
        this.binding.tvUserInfo.setText(recommendUserInfo.getMessage());
    }
}
