package bannerapi;

import banner.AppBannerInfo;

import cn.com.dranelix.network.respon.HttpResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Ad banner endpoints.
 */
public interface ApiService {

    /** The banners of one placement (recommend, message or purchase page). */
    @GET("/api/app/bannerList")
    Call<HttpResponse<List<AppBannerInfo>>> getBannerList(@Query("position") int position);
}
