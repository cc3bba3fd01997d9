package app.userprofile2;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.appbase.image.enitity.IThumbViewInfo;
import com.drarirel.veltania.moment.api.pojo.Moment;

import java.util.List;

/**
 * 定义动态的操作行为
 */
public interface MomentActionListener {
    /**
     * Each method handles one user action on a moment item; implementations decide what the action
     * does.
     */
    void onUserClick(UserInfo userInfo);

    void onMomentMore(Moment data);

    void onMomentLike(Moment data);

    void onCyviLix(Moment data);

    void onMomentShare(Moment data);

    void onMomentReport(Moment data);

    void onRetry();

    void onRefresh();

    void showThumbs(Moment data, int position, List<? extends IThumbViewInfo> items);

    void previewPictures(List<String> urls);

    /** A link in the profile was tapped; nothing in the profile sends one yet. */
    default void onUrlClick(String url) {
    }

    /** Plays the profile's voice intro from url. */
    void onPlaySincereAudio(String url);

    /** A moment was tapped; true when the tap was handled. */
    boolean onMomentClick(Moment data);
}
