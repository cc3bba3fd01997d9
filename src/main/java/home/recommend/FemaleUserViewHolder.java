/*
 * Renders one recommended female user as a list row: name, avatar, declaration, a combined info
 * line, callable, recently-active and online tags, and a chat or say-hi button. What the info line
 * contains depends on which fields are present and on the signed-in user's gender. The holder
 * binds its observer to the shown user info in bind, binds again in onVisible if it is still
 * unbound, and drops all bindings in onRecycled. The kvo_can_private_chat handler redraws the
 * button from currentData.
 */
package home.recommend;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.home.R;
import com.drarirel.veltania.home.api.RecommendData;
import com.drarirel.veltania.home.api.RecommendUserInfo;
import com.drarirel.veltania.home.databinding.AdapterLoginerFemaleListItemBinding;
import com.dorrolia.auth.EGender;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;

import user.UserManager;
import app.keyboard.ResourceUtils;
import app.ui.ext.ImageViewKt;
import app.userinfo.UserInfoFormatter;
import com.dorrolia.baseutil.event.kvo.KvoEvent;
import holder.BaseViewHolder;
import com.dorrolia.baseutil.event.kvo.KvoObserver;
import text.StringExt;
import text.StringUtils;
import views.ViewUtils;

public final class FemaleUserViewHolder extends BaseViewHolder<RecommendData> {

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public final AdapterLoginerFemaleListItemBinding binding;
    /**
     * The observer targets this holder so the annotated handler below can be called back for the
     * bound user info.
     */
    public final KvoObserver greetingHelper;
    public RecommendData currentData;

    public FemaleUserViewHolder(AdapterLoginerFemaleListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.greetingHelper = new KvoObserver(this);
        // Only the greeting button id is registered with the base holder's click handling.
        addOnClickListener(R.id.ivBtnGreeting);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        RecommendData lastData = this.currentData;
        if (lastData != null) {
            RecommendUserInfo userInfo = lastData.getUserInfo();
            // Skips binding when bind has already done it for this user info, so a row that
            // becomes visible again is not bound twice.
            if (userInfo != null && !this.greetingHelper.isBound(userInfo)) {
                this.greetingHelper.bind(userInfo);
            }
        }
    }

    @Override
    public void onRecycled() {
        this.greetingHelper.unbindAll();
    }

    @Override
    public void bind(RecommendData item) {
        this.currentData = item;
        RecommendUserInfo userInfo = item.getUserInfo();
        // Null user info stops bind with the item stored and the views left unchanged.
        if (userInfo == null) {
            return;
        }
        // Drops the previous item's observations before binding the new one, so only the user
        // shown here drives updateCanPrivateChat.
        this.greetingHelper.unbindAll();
        this.greetingHelper.bind(item.getUserInfo());
        this.binding.nameText.setText(userInfo.getNickname());
        RoundedImageView avatar = this.binding.avatar;
        ImageViewKt.loadImage(avatar, userInfo.getAvatar(), R.drawable.shape_recommend_list_avatar_default_bg);
        this.binding.declaration.setText(userInfo.getDeclaration());
        boolean noCity = true;
        StringBuilder subtitle = new StringBuilder();
        // Example: city, age, occupation and a male viewer with a positive height give "city | age
        // text | occupation | height text". With no city, the line starts with the age text and no
        // separator.
        if (StringUtils.isNotEmpty(userInfo.getCurrentCity())) {
            subtitle.append(userInfo.getCurrentCity());
            noCity = false;
        }
        if (noCity) {
            subtitle.append(ResourceUtils.getString(R.string.app_age_format, Integer.valueOf(userInfo.getAge())));
        } else {
            subtitle.append(" | ");
            subtitle.append(ResourceUtils.getString(R.string.app_age_format, Integer.valueOf(userInfo.getAge())));
        }
        String occupation = userInfo.getOccupation();
        // A null, empty or blank occupation adds nothing, not even a separator.
        if (occupation != null && !StringExt.isBlank(occupation)) {
            subtitle.append(" | ");
            subtitle.append(userInfo.getOccupation());
        }
        UserInfo user = UserManager.INSTANCE.getCurrentUser();
        // Height goes only to male viewers, and only when positive. Any other viewer, including no
        // signed-in user, gets the income instead when it is not blank.
        if (user != null && user.getSex() == EGender.MALE.getValue()) {
            if (userInfo.getHeight() > 0.0f) {
                subtitle.append(" | ");
                subtitle.append(UserInfoFormatter.INSTANCE.formatHeight(userInfo.getHeight()));
            }
        } else {
            String income = userInfo.getIncome();
            if (income != null && !StringExt.isBlank(income)) {
                subtitle.append(" | ");
                subtitle.append(userInfo.getIncome());
            }
        }
        this.binding.info.setText(subtitle.toString());
        FMTextView callableView = this.binding.callableTag;
        // Each tag is set visible or gone on every bind, so recycled rows never keep a previous
        // user's tags.
        ViewUtils.setVisible(callableView, userInfo.isCallable());
        FMTextView activeRecentlyView = this.binding.activeRecentlyTag;
        ViewUtils.setVisible(activeRecentlyView, userInfo.isActiveRecently());
        FMImageView onlineTagView = this.binding.onlineTag;
        ViewUtils.setVisible(onlineTagView, userInfo.isOnline());
        updateChatIcon(userInfo.getCanPrivateChat());
    }

    public final void updateChatIcon(boolean canPrivateChat) {
        if (canPrivateChat) {
            this.binding.greetingButton.setImageResource(R.drawable.recommend_icon_chat);
        } else {
            this.binding.greetingButton.setImageResource(R.drawable.recommend_icon_say_hi);
        }
        // The description follows the same flag as the icon, so the two always match.
        this.binding.greetingButton.setContentDescription(this.binding.greetingButton.getResources().getString(canPrivateChat ? R.string.recommend_chat : R.string.recommend_say_hi));
    }

    /**
     * Redraws from currentData's latest flag, not from the event. It is ignored before the first
     * bind or when the item has no user info.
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
