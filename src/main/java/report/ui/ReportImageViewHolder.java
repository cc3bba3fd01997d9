/*
 * Renders one tile of the report photo grid as a square a third of the screen width wide. A tile
 * is either the add placeholder, which shows an add icon and hides the delete button, or a photo
 * loaded from its URL with the delete button shown.
 */
package report.ui;

import com.drarirel.veltania.mix.R;
import com.drarirel.veltania.mix.databinding.AdapterReportImageItemBinding;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import holder.BaseViewHolder;

import views.ViewUtils;

import display.ScreenUtils;
import dimen.DimenUtil;

import image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class ReportImageViewHolder extends BaseViewHolder<ReportPhotoData> {

    public final AdapterReportImageItemBinding binding;

    public ReportImageViewHolder(AdapterReportImageItemBinding vb) {
        super(vb.getRoot());
        Intrinsics.checkNotNullParameter(vb, "vb");
        binding = vb;
    }

    @Override
    public void bind(ReportPhotoData item) {
        // A null item returns early, so a recycled view keeps whatever it showed before.
        if (item == null) {
            return;
        }
        // Three tiles per row
        int width = (ScreenUtils.getScreenWidth() - DimenUtil.dp2px(18)) / 3;
        // Example: a 1080 px screen at density 3 gives 18 dp = 54 px, so (1080 − 54) / 3 = 342 px.
        // Integer division rounds down, and the height equals the width so the tile stays square.
        binding.getRoot().getLayoutParams().width = width;
        binding.getRoot().getLayoutParams().height = width;
        // The delete button is registered as a clickable child on every bind, even on the add tile
        // where it is hidden.
        addOnClickListener(R.id.ivBtnDel);

        if (item.isAdd()) {
            FMImageView fmImageView = binding.ivBtnDel;
            Intrinsics.checkNotNullExpressionValue(fmImageView, "vb.ivBtnDel");
            ViewUtils.gone(fmImageView);
            binding.ivPhoto.setImageResource(R.drawable.report_icon_photo_add);
        } else {
            FMImageView fmImageView = binding.ivBtnDel;
            Intrinsics.checkNotNullExpressionValue(fmImageView, "vb.ivBtnDel");
            ViewUtils.visible(fmImageView);
            RoundedImageView imageView = binding.ivPhoto;
            Intrinsics.checkNotNullExpressionValue(imageView, "vb.ivPhoto");
            // Also passes a default background drawable with the URL, for the loader to use.
            ImageLoader.loadImage(imageView, item.getUrl(), R.drawable.shape_image_default_bg);
        }
    }
}
