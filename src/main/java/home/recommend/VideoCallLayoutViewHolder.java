/*
 * Wraps a RecommendDiscountVideoCallLayout as the row view and passes each bound item straight to
 * its setData; this holder adds no view logic of its own.
 */
package home.recommend;

import com.drarirel.veltania.home.api.RecommendData;
import com.drarirel.veltania.recommend.adapter.RecommendDiscountVideoCallLayout;

import holder.BaseViewHolder;

public final class VideoCallLayoutViewHolder extends BaseViewHolder<RecommendData> {

    public final RecommendDiscountVideoCallLayout layout;

    public VideoCallLayoutViewHolder(RecommendDiscountVideoCallLayout layout) {
        super(layout);
        this.layout = layout;
    }

    @Override
    public void bind(RecommendData item) {
        this.layout.setData(item);
    }
}
