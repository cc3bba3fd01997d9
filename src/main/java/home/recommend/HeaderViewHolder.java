package home.recommend;

import com.drarirel.veltania.home.api.RecommendData;
import com.drarirel.veltania.recommend.banner.RecommendHeaderLayout;

import eq.h_2;
import sk.b_2;

import java.util.List;

import banner.AppBannerInfo;

public final class HeaderViewHolder extends b_2<RecommendData> {
    public final RecommendHeaderLayout header;

    public HeaderViewHolder(RecommendHeaderLayout recommendHeaderLayout) {
        super(recommendHeaderLayout);
        h_2.f(recommendHeaderLayout, "layout");
        this.header = recommendHeaderLayout;
    }

    @Override
    public void m(RecommendData recommendData) {
        h_2.f(recommendData, "item");
        List<AppBannerInfo> bannerList = recommendData.getBannerList();
        if (bannerList != null) {
            this.header.setBannerList(bannerList);
        }
    }
}
