/*
 * Renders one recommended user as a grid card with a video call price: name, avatar, online badge,
 * price text, video call tag and an optional city row. Each bind drops the observer's previous
 * bindings and binds it to the new user info, so the kvo_video_call_free handler follows only the
 * user currently shown; onRecycled drops them again. updateVideoCallIcon uses the signed-in user's
 * gender and the free flag to decide whether the tag shows and whether the price is struck
 * through. Both bind and the handler call it.
 */
package home.recommend;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.home.R;
import com.drarirel.veltania.home.api.RecommendData;
import com.drarirel.veltania.home.api.RecommendUserInfo;
import com.drarirel.veltania.home.databinding.AdapterUserListDiscountItemBinding;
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

public final class DiscountUserViewHolder extends BaseViewHolder<RecommendData> {

    public final AdapterUserListDiscountItemBinding binding;
    /**
     * The observer targets this holder and is bound to one user info per bind, which is what lets
     * updateVideoCallFree receive changes for that user.
     */
    public final KvoObserver userActionHelper;
    /**
     * Holds the last item passed to bind. The kvo handler reads it and ignores events until it is
     * set.
     */
    public RecommendData currentData;

    public DiscountUserViewHolder(AdapterUserListDiscountItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.userActionHelper = new KvoObserver(this);
        // Only the video call tag id is registered with the base holder's click handling.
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
        // Unbinding before binding stops the previous user's info from still triggering this
        // reused holder after it shows someone else.
        this.userActionHelper.unbindAll();
        this.userActionHelper.bind(item.getUserInfo());
        // The card height is half the screen width minus 36 dp. With a 1080 px screen at 3x
        // density, (1080 − 108) / 2 = 486 px.
        int createWidth = (ScreenUtils.getScreenWidth() - DimenUtil.dp2px(36)) / 2;
        ViewGroup.LayoutParams nodeLayoutParams = this.binding.getRoot().getLayoutParams();
        nodeLayoutParams.height = createWidth;
        FMTextView onlineView = this.binding.tvOnline;
        ViewUtils.setVisible(onlineView, userInfo.isOnline());
        this.binding.tvName.setText(userInfo.getNickname());
        this.binding.tvPrice.setText(userInfo.getVideoPriceText());
        RoundedImageView avatar = this.binding.rivAvatar;
        ImageLoader.loadImage(avatar, userInfo.getAvatar(), R.drawable.shape_recommend_list_avatar_default_bg);
        // Runs on every bind, so a recycled price view never keeps a strike-through or tag state
        // from the previous user.
        updateVideoCallIcon(userInfo.getVideoCallFree());
        boolean noCity = false;
        CharSequence currentCity = null;
        RecommendUserInfo userInfo2 = item.getUserInfo();
        if (userInfo2 != null) {
            currentCity = userInfo2.getCurrentCity();
        }
        // noCity covers both a null and an empty city; either one hides the row and ends bind
        // early.
        if (currentCity == null || currentCity.length() == 0) {
            noCity = true;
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

    // Paint.STRIKE_THRU_TEXT_FLAG strikes the price through.
    public final void updateVideoCallIcon(boolean VideoCallFree) {
        // A missing signed-in user counts as not female, so the free and paid branches below
        // apply.
        boolean isFemaleUser;
        UserInfo userInfo = UserManager.INSTANCE.getCurrentUser();
        if (userInfo != null && userInfo.isFemale()) {
            isFemaleUser = true;
        } else {
            isFemaleUser = false;
        }
        if (isFemaleUser) {
            TextView price = this.binding.tvPrice;
            // Only the strike-through bit is cleared; the other paint flags stay. Female viewers
            // never see the tag or a struck price.
            price.setPaintFlags(price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            FMImageView videoCallTag = this.binding.ivVideoCallTag;
            ViewUtils.gone(videoCallTag);
            return;
        }
        // Example: for a male viewer, a free call gives the free icon and a struck price. The same
        // viewer with a paid call gets the normal icon and has the strike removed, since the view
        // may still carry it from an earlier user.
        if (VideoCallFree) {
            FMImageView videoCallTag = this.binding.ivVideoCallTag;
            ViewUtils.show(videoCallTag);
            this.binding.ivVideoCallTag.setImageResource(R.drawable.user_list_icon_free_video_call);
            TextView price = this.binding.tvPrice;
            price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            return;
        }
        FMImageView videoCallTag = this.binding.ivVideoCallTag;
        ViewUtils.show(videoCallTag);
        this.binding.ivVideoCallTag.setImageResource(R.drawable.user_list_icon_video_call);
        TextView price = this.binding.tvPrice;
        price.setPaintFlags(price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Redraws the tag and the price strike from the latest bound item's free flag; the event
     * payload is not read. It returns quietly before the first bind or when the item has no user
     * info.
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
        updateVideoCallIcon(userInfo.getVideoCallFree());
    }
}
