package header;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;

import java.util.List;

/**
 * What the profile header's sections hand to the page: uploaded photos, the follow button, links,
 * the voice intro to play, and whether the moment list is still loading.
 */
public interface UserInfoHeaderListener {
    void onPicturesUploaded(List<String> uploadUrlList);

    boolean isLoadingMoments();

    void onUserClick(UserInfo userInfo);

    void onUrlClick(String url);

    void onSincerePlay(String url);
}
