/*
 * Renders one recommended user as a grid card with name, avatar, online badge, video call tag,
 * price line and an optional city. The video call tag is shown only to a signed-in male viewer.
 * updateVideoCallPrice swaps the price for a fixed free label in a highlight colour when calls are
 * free and the viewer is male. bind rebinds the observer to the shown user info, so the
 * kvo_video_call_free handler reruns the price logic for that user; onRecycled drops every
 * binding.
 */
package home.recommend;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.home.R;
import com.drarirel.veltania.home.api.RecommendData;
import com.drarirel.veltania.home.api.RecommendUserInfo;
import com.drarirel.veltania.home.databinding.KtAdapterUserListDiscountItemBinding;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;

import user.UserManager;
import dimen.DimenUtil;
import display.ScreenUtils;
import com.dorrolia.baseutil.event.kvo.KvoEvent;
import holder.BaseViewHolder;
import image.ImageLoader;
import com.dorrolia.baseutil.event.kvo.KvoObserver;
import views.ViewUtils;

public final class KtDiscountUserViewHolder extends BaseViewHolder<RecommendData> {

    public final KtAdapterUserListDiscountItemBinding binding;
    public final KvoObserver userActionHelper;
    /**
     * Holds the last item passed to bind, read by the kvo handler, which returns early until it is
     * set.
     */
    public RecommendData currentData;

    public KtDiscountUserViewHolder(KtAdapterUserListDiscountItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.userActionHelper = new KvoObserver(this);
        addOnClickListener(R.id.ivVideoCallTag);
    }

    @Override
    public void onRecycled() {
        this.userActionHelper.unbindAll();
    }

    @Override
    public void bind(RecommendData item) {
        this.currentData = item;
        RecommendUserInfo userInfo = item.getUserInfo();
        if (userInfo == null) {
            return;
        }
        // Unbinding first keeps the previous user's info from still updating this reused card.
        this.userActionHelper.unbindAll();

        this.userActionHelper.bind(item.getUserInfo());

        // The card height is half the screen width minus 36 dp. For 1080 px at 3x density, (1080 −
        // 108) / 2 = 486 px.
        int createWidth = (ScreenUtils.getScreenWidth() - DimenUtil.dp2px(36)) / 2;
        ViewGroup.LayoutParams nodeLayoutParams = this.binding.getRoot().getLayoutParams();
        nodeLayoutParams.height = createWidth;
        FMTextView onlineView = this.binding.tvOnline;
        ViewUtils.setVisible(onlineView, userInfo.isOnline());

        this.binding.tvName.setText(userInfo.getNickname());
        RoundedImageView avatar = this.binding.rivAvatar;
        ImageLoader.loadImage(avatar, userInfo.getAvatar(), R.drawable.shape_recommend_list_avatar_default_bg);

        FMImageView videoCallTag = this.binding.ivVideoCallTag;
        UserInfo currentUser = UserManager.INSTANCE.getCurrentUser();
        // A missing signed-in user counts as not male, so the tag is hidden.
        ViewUtils.setVisible(videoCallTag, currentUser != null && currentUser.isMale());
        String videoPriceText = userInfo.getVideoPriceText();
        // A null price text becomes an empty string before updateVideoCallPrice.
        updateVideoCallPrice(userInfo.getVideoCallFree(), videoPriceText == null ? "" : videoPriceText);

        boolean noCity = true;
        CharSequence currentCity = null;
        RecommendUserInfo userInfo2 = item.getUserInfo();
        if (userInfo2 != null) {
            currentCity = userInfo2.getCurrentCity();
        }
        // A null or zero-length city hides the location row and ends bind.
        if (currentCity != null && currentCity.length() != 0) {
            noCity = false;
        }
        if (noCity) {
            LinearLayout locationRow = this.binding.layoutLocation;
            ViewUtils.gone(locationRow);
            return;
        }
        LinearLayout locationRow = this.binding.layoutLocation;
        ViewUtils.show(locationRow);
        TextView location = this.binding.tvLocation;
        RecommendUserInfo userInfo3 = item.getUserInfo();
        location.setText(userInfo3 != null ? userInfo3.getCurrentCity() : null);
    }

    public final void updateVideoCallPrice(boolean videoCallFree, String price) {
        // Free calls show the fixed label only to male viewers. A free call for any other viewer
        // falls through and shows the price text, as a paid call would.
        if (videoCallFree) {
            UserInfo currentUser = UserManager.INSTANCE.getCurrentUser();
            if (currentUser != null && currentUser.isMale()) {
                binding.tvPrice.setText("免费视频");
                binding.tvPrice.setTextColor(0xFF00FF6E);
                return;
            }
        }
        // The text colour is reset to opaque white each time, because a recycled view may still
        // hold the free colour.
        binding.tvPrice.setText(price);
        binding.tvPrice.setTextColor(0xFFFFFFFF);
    }

    /**
     * Reads the latest free flag and price from currentData, not from the event. It does nothing
     * before the first bind or when the item has no user info.
     */
    @KvoMethodAnnotation(
            name = "kvo_video_call_free",
            sourceClass = RecommendUserInfo.class
    )
    public final void updateVideoCallFree(KvoEvent event) {
        RecommendData data = this.currentData;
        if (data == null) {
            return;
        }
        RecommendUserInfo userInfo = data.getUserInfo();
        if (userInfo == null) {
            return;
        }
        String videoPriceText = userInfo.getVideoPriceText();
        updateVideoCallPrice(userInfo.getVideoCallFree(), videoPriceText == null ? "" : videoPriceText);
    }
}
