/*
 * Shows a text greeting's content. While the greeting is in review the text is dimmed to half
 * alpha and a review label appears. The delete icon is toggled separately by the adapter through
 * setDeleteVisible.
 */
package greeting;

import android.widget.TextView;

import com.drarirel.veltania.appbase.biz.user.pojo.GreetItemData;
import com.drarirel.veltania.me.databinding.LayoutGreetingTextItemBinding;
import com.dorrolia.baseui.widget.FMImageView;

import kotlin.jvm.internal.Intrinsics;
import holder.BaseViewHolder;
import views.ViewUtils;

public final class GreetingTextViewHolder extends BaseViewHolder<GreetItemData> {
    public final LayoutGreetingTextItemBinding binding;

    public GreetingTextViewHolder(LayoutGreetingTextItemBinding vb) {
        super(vb.getRoot());
        Intrinsics.checkNotNullParameter(vb, "vb");
        this.binding = vb;
    }

    @Override
    public void bind(GreetItemData item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.binding.content.setText(item.getContent());
        // Both branches set alpha because a recycled holder could otherwise keep the 0.5 dimming
        // from a previous in-review item.
        if (item.isInReview()) {
            this.binding.content.setAlpha(0.5f);
        } else {
            this.binding.content.setAlpha(1.0f);
        }
        TextView tvExamineStatus = this.binding.tvExamineStatus;
        Intrinsics.checkNotNullExpressionValue(tvExamineStatus, "vb.tvExamineStatus");
        ViewUtils.setVisible(tvExamineStatus, item.isInReview());
    }

    /**
     * The adapter calls this after bind with its current edit mode.
     */
    public final void setDeleteVisible(boolean isEditMode) {
        FMImageView deleteView = this.binding.ivDel;
        Intrinsics.checkNotNullExpressionValue(deleteView, "vb.ivDel");
        ViewUtils.setVisible(deleteView, isEditMode);
    }
}
