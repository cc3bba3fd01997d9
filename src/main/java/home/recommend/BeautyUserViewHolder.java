/*
 * Renders one recommended user as a grid card. bind fills in the name, avatar, online badge and
 * chat button, plus an optional age-and-height line and an optional city row, from a
 * RecommendData. The holder keeps the last bound item in currentData so that the visibility
 * callback and the kvo_can_private_chat handler can reach its user info later. Observation of that
 * user info starts in onVisible, not in bind, and onRecycled drops every binding of the observer.
 * When the property changes, updateCanPrivateChat redraws the chat button from the current value.
 */
package home.recommend;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarirel.veltania.home.R;
import com.drarirel.veltania.home.api.RecommendData;
import com.drarirel.veltania.home.api.RecommendUserInfo;
import com.drarirel.veltania.home.databinding.AdapterUserListBeautyItemBinding;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;

import app.keyboard.ResourceUtils;
import app.system.AppConfig;
import app.userinfo.UserInfoFormatter;
import dimen.DimenUtil;
import display.ScreenUtils;
import com.dorrolia.baseutil.event.kvo.KvoEvent;
import holder.BaseViewHolder;
import image.ImageLoader;
import com.dorrolia.baseutil.event.kvo.KvoObserver;
import views.ViewUtils;

public final class BeautyUserViewHolder extends BaseViewHolder<RecommendData> {

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public final AdapterUserListBeautyItemBinding binding;
    /**
     * The observer is created with this holder as its target, so methods here that carry
     * KvoMethodAnnotation are the ones it can call back. It is bound per user info in onVisible.
     */
    public final KvoObserver greetingHelper;
    /**
     * Holds the last item passed to bind. It is null until the first bind, and every later
     * callback checks it before reading it.
     */
    public RecommendData currentData;

    public BeautyUserViewHolder(AdapterUserListBeautyItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.greetingHelper = new KvoObserver(this);
        // Only the greeting button id is registered with the base holder's click handling; the
        // card's other views get no click registration here.
        addOnClickListener(R.id.ivBtnGreeting);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        RecommendData lastData = this.currentData;
        if (lastData != null) {
            RecommendUserInfo userInfo = lastData.getUserInfo();
            // The isBound check keeps repeated visibility callbacks for the same item from binding
            // its user info twice. Nothing happens if bind has not run yet or the item has no user
            // info.
            if (userInfo != null && !this.greetingHelper.isBound(userInfo)) {
                this.greetingHelper.bind(userInfo);
            }
        }
    }

    @Override
    public void onRecycled() {
        // Drops all observations, so a user who scrolled away stops driving updateCanPrivateChat
        // on this reused holder.
        this.greetingHelper.unbindAll();
    }

    @Override
    public void bind(RecommendData item) {
        this.currentData = item;
        RecommendUserInfo userInfo2 = item.getUserInfo();
        // With no user info, bind stops after storing the item, and the views keep whatever the
        // previous bind set.
        if (userInfo2 == null) {
            return;
        }
        // The card height is half the screen width left after 36 dp. For a 1080 px screen at 3x
        // density, (1080 − 108) / 2 = 486 px. Only the height is written into the existing layout
        // params.
        int createWidth = (ScreenUtils.getScreenWidth() - DimenUtil.dp2px(36)) / 2;
        ViewGroup.LayoutParams nodeLayoutParams = this.binding.getRoot().getLayoutParams();
        nodeLayoutParams.height = createWidth;
        FMTextView onlineView = this.binding.tvOnline;
        ViewUtils.setVisible(onlineView, userInfo2.isOnline());
        this.binding.tvName.setText(userInfo2.getNickname());
        RoundedImageView avatar = this.binding.rivAvatar;
        ImageLoader.loadImage(avatar, userInfo2.getAvatar(), R.drawable.shape_recommend_list_avatar_default_bg);
        updateChatIcon(userInfo2.getCanPrivateChat());
        // The age-and-height line appears only when the app version code is exactly 2; any other
        // value hides it.
        if (AppConfig.INSTANCE.getVersionCode() == 2) {
            StringBuilder subtitle = new StringBuilder();
            subtitle.append(ResourceUtils.getString(R.string.app_age_format, Integer.valueOf(userInfo2.getAge())));
            // Height is appended only when positive. Age 25 with height 0 gives just the age text;
            // with height 170 it gives the age text, " | " and the formatted height.
            if (userInfo2.getHeight() > 0.0f) {
                subtitle.append(" | ");
                subtitle.append(UserInfoFormatter.INSTANCE.formatHeight(userInfo2.getHeight()));
            }
            FMTextView infoView = this.binding.tvInfo;
            ViewUtils.show(infoView);
            this.binding.tvInfo.setText(subtitle.toString());
        } else {
            FMTextView infoView = this.binding.tvInfo;
            ViewUtils.gone(infoView);
        }
        CharSequence currentCity = null;
        RecommendUserInfo userInfo = item.getUserInfo();
        if (userInfo != null) {
            currentCity = userInfo.getCurrentCity();
        }
        // A null or empty city hides the location row and returns at once, so any view setup added
        // after this point is skipped for such users.
        if (currentCity == null || currentCity.length() == 0) {
            LinearLayout locationRow = this.binding.layoutLocation;
            ViewUtils.gone(locationRow);
            return;
        }
        LinearLayout locationRow = this.binding.layoutLocation;
        ViewUtils.show(locationRow);
        TextView location = this.binding.tvLocation;
        RecommendUserInfo userInfo3 = item.getUserInfo();
        location.setText(userInfo3 == null ? null : userInfo3.getCurrentCity());
    }

    public final void updateChatIcon(boolean canPrivateChat) {
        if (canPrivateChat) {
            this.binding.ivBtnGreeting.setImageResource(R.drawable.recommend_beauty_icon_chat);
        } else {
            this.binding.ivBtnGreeting.setImageResource(R.drawable.recommend_beauty_icon_say_hi);
        }
        // The icon and the content description switch on the same flag, so screen readers announce
        // the action the icon shows.
        this.binding.ivBtnGreeting.setContentDescription(this.binding.ivBtnGreeting.getResources().getString(canPrivateChat ? R.string.recommend_chat : R.string.recommend_say_hi));
    }

    /**
     * Reads the flag from currentData rather than from the event, so it always redraws from the
     * latest bound item. It does nothing before the first bind or when the item has no user info.
     */
    @KvoMethodAnnotation(name = "kvo_can_private_chat", sourceClass = RecommendUserInfo.class)
    public final void updateCanPrivateChat(KvoEvent event) {
        RecommendData lastData = this.currentData;
        if (lastData == null) {
            return;
        }
        RecommendUserInfo userInfo = lastData.getUserInfo();
        if (userInfo == null) {
            return;
        }
        updateChatIcon(userInfo.getCanPrivateChat());
    }
}
