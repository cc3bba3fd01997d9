/*
 * Binds a RecommendData item to a RecommendHeaderLayout row by handing the item's banner list to
 * the layout. RecommendAdapter creates this holder for view type 100 and gives the layout its
 * touch callback.
 */
package home.recommend;

import com.drarirel.veltania.home.api.RecommendData;
import com.drarirel.veltania.recommend.banner.RecommendHeaderLayout;

import kotlin.jvm.internal.Intrinsics;
import holder.BaseViewHolder;

import java.util.List;

import banner.AppBannerInfo;

public final class HeaderViewHolder extends BaseViewHolder<RecommendData> {
    public final RecommendHeaderLayout header;

    public HeaderViewHolder(RecommendHeaderLayout recommendHeaderLayout) {
        super(recommendHeaderLayout);
        Intrinsics.checkNotNullParameter(recommendHeaderLayout, "layout");
        this.header = recommendHeaderLayout;
    }

    @Override
    public void bind(RecommendData recommendData) {
        Intrinsics.checkNotNullParameter(recommendData, "item");
        List<AppBannerInfo> bannerList = recommendData.getBannerList();
        // A null banner list leaves the header showing whatever list it was last given.
        if (bannerList != null) {
            this.header.setBannerList(bannerList);
        }
    }
}
