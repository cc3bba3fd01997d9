/*
 * Shows one user row in the search results and keeps its greeting icon in step with the user's
 * private-chat flag. bind fills the views and moves greetHelper to the new RecommendUserInfo.
 * While that user is observed, "kvo_can_private_chat" events call updateCanPrivateChat, which
 * reads the flag again and redraws the icon. onHidden stops observing, and onVisible starts again
 * for the bound user.
 */
package app.usersearch;

import app.ui.ext.ImageViewKt;

import com.drarirel.veltania.home.R;
import com.drarirel.veltania.home.api.RecommendData;
import com.drarirel.veltania.home.api.RecommendUserInfo;
import com.drarirel.veltania.home.databinding.AdapterUserSearchListItemBinding;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;

import com.dorrolia.baseutil.event.kvo.KvoEvent;

import com.dorrolia.baseutil.event.kvo.KvoObserver;

import views.ViewUtils;

import holder.BaseViewHolder;

import app.keyboard.ResourceUtils;

public final class UserSearchViewHolder extends BaseViewHolder<RecommendData> {

    public static final Companion Companion = new Companion();

    public RecommendData recommendData;
    public final AdapterUserSearchListItemBinding binding;
    public final KvoObserver greetHelper;

    public UserSearchViewHolder(AdapterUserSearchListItemBinding vb) {
        super(vb.getRoot());
        this.binding = vb;
        // greetHelper is created with this holder as its target, which lets the annotated method
        // below receive events.
        this.greetHelper = new KvoObserver(this);
        // Registers the greeting button's id with the base holder for click handling.
        addOnClickListener(R.id.ivBtnGreeting);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        RecommendData data = this.recommendData;
        if (data != null) {
            RecommendUserInfo userInfo = data.getUserInfo();
            // isObserving prevents observing the same user twice when the row becomes visible
            // again.
            if (userInfo != null && !this.greetHelper.isObserving(userInfo)) {
                this.greetHelper.observe(userInfo);
            }
        }

    }

    @Override
    public void onHidden() {
        this.greetHelper.unobserve();
    }

    @Override
    public void bind(RecommendData item) {
        // recommendData is stored even when userInfo is null; updateCanPrivateChat then finds no
        // user and does nothing.
        recommendData = item;
        RecommendUserInfo userInfo = item.getUserInfo();
        if (userInfo != null) {
            // Unobserving first drops the user from the previous bind, because a reused holder is
            // bound to another item.
            this.greetHelper.unobserve();
            this.greetHelper.observe(item.getUserInfo());

            binding.tvName.setText(userInfo.getNickname());
            RoundedImageView rivAvatar = binding.rivAvatar;
            ImageViewKt.loadImageWithCallback(rivAvatar,
                    userInfo.getAvatar(),
                    R.drawable.shape_recommend_list_avatar_default_bg,
                    null
            );
            binding.tvDeclaration.setText(userInfo.getDeclaration());
            String age = ResourceUtils.getString(R.string.app_age_format, userInfo.getAge());
            long uid = userInfo.getUid();
            var tvInfo = binding.tvInfo;
            // Shows the formatted age and the uid joined by " | ".
            tvInfo.setText(age + " | " + uid);

            FMTextView tvTagCallable = binding.tvTagCallable;
            ViewUtils.setVisible(tvTagCallable, userInfo.isCallable());

            FMTextView tvTagActiveRecently = binding.tvTagActiveRecently;
            ViewUtils.setVisible(tvTagActiveRecently, userInfo.isActiveRecently());

            FMImageView ivUserOnlineTag = binding.ivUserOnlineTag;
            ViewUtils.setVisible(ivUserOnlineTag, userInfo.isOnline());

            boolean canPrivateChat = userInfo.getCanPrivateChat();
            updateChatIcon(canPrivateChat);
        }

    }

    /**
     * Allowed private chat gives the chat icon and the chat description. Otherwise the row gets
     * the say-hi icon and the say-hi description. The content description is the text
     * accessibility services read.
     */
    public final void updateChatIcon(boolean canPrivateChat) {
        if (canPrivateChat) {
            binding.ivBtnGreeting.setImageResource(R.drawable.recommend_icon_chat);
        } else {
            binding.ivBtnGreeting.setImageResource(R.drawable.recommend_icon_say_hi);
        }
        binding.ivBtnGreeting.setContentDescription(binding.ivBtnGreeting.getResources().getString(canPrivateChat ? R.string.recommend_chat : R.string.recommend_say_hi));

    }

    @KvoMethodAnnotation(
            name = "kvo_can_private_chat",
            sourceClass = RecommendUserInfo.class
    )
    public final void updateCanPrivateChat(KvoEvent event) {
        // The event itself is not read; the current flag is taken from the bound user instead.
        RecommendData data = this.recommendData;
        if (data != null) {
            RecommendUserInfo userInfo = data.getUserInfo();
            if (userInfo != null) {
                updateChatIcon(userInfo.getCanPrivateChat());
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
