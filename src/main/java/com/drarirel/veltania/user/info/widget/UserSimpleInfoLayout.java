/*
 * Header block of a user profile that shows nickname, age and gender, level, avatar-auth, online
 * and blocked tags, a relationship badge and a sincere audio/text view. bindUserInfo fills the
 * fields once and binds a KvoObserver to the UserInfo. Methods marked with KvoMethodAnnotation are
 * the handlers for later changes to the named UserInfo properties. The observer binding follows
 * the window: it is released on detach and restored on attach when the bound user is no longer
 * observed. Whether the shown user is the logged-in account, checked through AccountManager,
 * decides which tags, the relationship badge and the sincere audio appear.
 */
package com.drarirel.veltania.user.info.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.appbase.widget.UserAvatarAuthTagLayout;
import com.drarirel.veltania.appbase.widget.UserBlackedTagLayout;
import com.drarirel.veltania.appbase.widget.UserGenderAgeInfoLayout;
import com.drarirel.veltania.appbase.widget.UserLevelLayout;
import com.drarirel.veltania.appbase.widget.UserOnlineTagLayout;
import com.drarirel.veltania.user.databinding.LayoutUserInfoSimpleInfoBinding;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;

import app.account.AccountManager;

import com.dorrolia.baseutil.event.kvo.KvoEvent;

import com.dorrolia.baseutil.event.kvo.KvoObserver;

import views.ViewUtils;

public final class UserSimpleInfoLayout extends ConstraintLayout {
    public final LayoutUserInfoSimpleInfoBinding binding;
    /**
     * Created with this view as its target in each constructor. It is bound only to the UserInfo
     * passed by bindUserInfo, or to that same user again on reattach.
     */
    public final KvoObserver kvoObserver;
    /**
     * Optional; taps do nothing while it is null.
     */
    public OnSimpleInfoActionListener mListener;
    /**
     * Last user passed to bindUserInfo; it stays null until then, which makes isSelf false.
     */
    public UserInfo userInfo;

    /**
     * Callbacks for taps inside the header. The relationship callback receives no view, while the
     * sincere one receives the tapped view.
     */
    public interface OnSimpleInfoActionListener {
        void onRelationshipClick();

        void onSincereClick(View view);
    }

    /**
     * Listener wiring goes through static helpers so all three constructors behave the same way.
     */
    public UserSimpleInfoLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LayoutUserInfoSimpleInfoBinding binding = LayoutUserInfoSimpleInfoBinding.inflate(inflater, this);
        this.binding = binding;
        this.kvoObserver = new KvoObserver(this);
        binding.layoutSelfSincere.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                UserSimpleInfoLayout.onSincereViewClick(UserSimpleInfoLayout.this, view);
            }
        });
        binding.layoutUserRelationship.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                UserSimpleInfoLayout.onRelationshipViewClick(UserSimpleInfoLayout.this, view);
            }
        });
    }

    /**
     * Forwards the tap on the sincere layout; a null listener swallows it.
     */
    public static final void onSincereViewClick(UserSimpleInfoLayout userSimpleInfoLayout, View view) {
        OnSimpleInfoActionListener onSimpleInfoActionListener = userSimpleInfoLayout.mListener;
        if (onSimpleInfoActionListener != null) {
            onSimpleInfoActionListener.onSincereClick(view);
        }
    }

    public static final void onRelationshipViewClick(UserSimpleInfoLayout userSimpleInfoLayout, View view) {
        OnSimpleInfoActionListener onSimpleInfoActionListener = userSimpleInfoLayout.mListener;
        if (onSimpleInfoActionListener != null) {
            onSimpleInfoActionListener.onRelationshipClick();
        }
    }

    /**
     * Handler for the kvo_age property of UserInfo; a null value is shown as age 0. Only the age
     * changes, and gender stays as bindUserInfo set it.
     */
    @KvoMethodAnnotation(name = "kvo_age", sourceClass = UserInfo.class)
    public final void updateAge(KvoEvent kvoEvent) {
        UserGenderAgeInfoLayout userGenderAgeInfoLayout = this.binding.layoutAgeGender;
        Integer num = (Integer) kvoEvent.getValue();
        userGenderAgeInfoLayout.setAge(num == null ? 0 : num.intValue());
    }

    @KvoMethodAnnotation(name = "kvo_audio_sincere", sourceClass = UserInfo.class)
    public final void updateAudioSincere(KvoEvent kvoEvent) {
        // The event value is cast to String, so it must be a String or null.
        setAudioSincere((String) kvoEvent.getValue());
    }

    @KvoMethodAnnotation(name = "kvo_avatar_auth", sourceClass = UserInfo.class)
    public final void updateAvatarAuth(KvoEvent kvoEvent) {
        // A null value becomes 0, which hides the avatar-auth tag.
        Integer num = (Integer) kvoEvent.getValue();
        setAvatarAuth(num == null ? 0 : num.intValue());
    }

    /**
     * Ignores the event value and rereads the level icon and level from the bound user; with no
     * user bound it does nothing.
     */
    @KvoMethodAnnotation(name = "kvo_level", sourceClass = UserInfo.class)
    public final void levelUpdate(KvoEvent kvoEvent) {
        UserInfo info = this.userInfo;
        if (info != null) {
            UserLevelLayout userLevelLayout = this.binding.layoutUserLevel;
            String levelIcon = info.getLevelIcon();
            // A missing icon is passed as an empty string instead of null.
            if (levelIcon == null) {
                levelIcon = "";
            }
            userLevelLayout.showLevel(levelIcon, info.getLevel());
        }
    }

    @KvoMethodAnnotation(name = "kvo_nickname", sourceClass = UserInfo.class)
    public final void updateNickname(KvoEvent kvoEvent) {
        setNickname((String) kvoEvent.getValue());
    }

    @KvoMethodAnnotation(name = "kvo_relationship", sourceClass = UserInfo.class)
    public final void updateRelationship(KvoEvent kvoEvent) {
        // The value is passed through as an Integer, so null reaches setRelationship unchanged.
        setRelationship((Integer) kvoEvent.getValue());
    }

    /**
     * autoExpand is not used here.
     */
    public final void bindUserInfo(UserInfo userInfo, boolean autoExpand) {
        this.userInfo = userInfo;
        // Dropping the previous binding first keeps the observer on a single user when the view is
        // rebound to a different one.
        this.kvoObserver.unbind();
        this.kvoObserver.bind(userInfo);
        this.binding.layoutAgeGender.updateGenderAndAge(userInfo.getSex(), userInfo.getAge());
        UserLevelLayout userLevelLayout = this.binding.layoutUserLevel;
        String levelIcon = userInfo.getLevelIcon();
        if (levelIcon == null) {
            levelIcon = "";
        }
        userLevelLayout.showLevel(levelIcon, userInfo.getLevel());
        // On the user's own profile the online and blocked tags are always hidden, and the method
        // stops here.
        if (userInfo.getUid() == AccountManager.INSTANCE.getUid()) {
            UserOnlineTagLayout userOnlineTagLayout = this.binding.layoutOnline;
            ViewUtils.hide(userOnlineTagLayout);
            UserBlackedTagLayout userBlackedTagLayout = this.binding.layoutBlackedTag;
            ViewUtils.hide(userBlackedTagLayout);
            return;
        }
        UserOnlineTagLayout userOnlineTagLayout = this.binding.layoutOnline;
        // For another user, both tags follow the flags on the UserInfo at bind time; setBlacked
        // can change the blocked tag later.
        ViewUtils.setVisible(userOnlineTagLayout, userInfo.isOnline());
        UserBlackedTagLayout userBlackedTagLayout = this.binding.layoutBlackedTag;
        ViewUtils.setVisible(userBlackedTagLayout, userInfo.isBlackedFlag());
    }

    public final OnSimpleInfoActionListener getMListener() {
        return this.mListener;
    }

    public final boolean isSelf() {
        UserInfo info = this.userInfo;
        // Uses the same uid comparison as bindUserInfo; false when no user is bound.
        return info != null && info.getUid() == AccountManager.INSTANCE.getUid();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        UserInfo info = this.userInfo;
        // Detach releases the observer, so reattaching binds it again to the same user. The
        // isBound check skips rebinding when the user is still observed.
        if (info != null && !this.kvoObserver.isBound(info)) {
            this.kvoObserver.unbind();
            this.kvoObserver.bind(info);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the observer whenever the view leaves the window; onAttachedToWindow restores
        // it.
        this.kvoObserver.unbind();
    }

    /**
     * Duration falls back to 1 when no user is bound or the stored duration is null. On another
     * user's profile the sincere layout is hidden and audioUrl is not used.
     */
    public final void setAudioSincere(String audioUrl) {
        Integer audioSincereDuration;
        UserInfo info = this.userInfo;
        int duration = 1;
        // For example, a stored duration of 15 gives 15.
        if (!(info == null || (audioSincereDuration = info.getAudioSincereDuration()) == null)) {
            duration = audioSincereDuration.intValue();
        }
        if (isSelf()) {
            this.binding.layoutSelfSincere.updateAudio(audioUrl, duration);
            return;
        }
        SelfSincereLayout selfSincereLayout = this.binding.layoutSelfSincere;
        ViewUtils.hide(selfSincereLayout);
    }

    /**
     * Toggles the blocked tag directly, without the self check that bindUserInfo applies.
     */
    public final void setBlacked(boolean blacked) {
        UserBlackedTagLayout userBlackedTagLayout = this.binding.layoutBlackedTag;
        ViewUtils.setVisible(userBlackedTagLayout, blacked);
    }

    public final void setMListener(OnSimpleInfoActionListener onSimpleInfoActionListener) {
        this.mListener = onSimpleInfoActionListener;
    }

    /**
     * This and the following pass-throughs to the sincere layout do not check whether a user is
     * bound or whether it is the own profile.
     */
    public final void setSvgaSpeak(boolean speak) {
        this.binding.layoutSelfSincere.setSvgaSpeak(speak);
    }

    public final void stopSincereAudio() {
        this.binding.layoutSelfSincere.stopSpeakAnimation();
    }

    public final void showSincereText(String sincereContent) {
        this.binding.layoutSelfSincere.setSincereContent(sincereContent);
    }

    /**
     * Same setup as the one-argument constructor; this one is used for XML inflation.
     */
    public UserSimpleInfoLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LayoutUserInfoSimpleInfoBinding binding = LayoutUserInfoSimpleInfoBinding.inflate(inflater, this);
        this.binding = binding;
        this.kvoObserver = new KvoObserver(this);
        binding.layoutSelfSincere.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                UserSimpleInfoLayout.onSincereViewClick(UserSimpleInfoLayout.this, view);
            }
        });
        binding.layoutUserRelationship.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                UserSimpleInfoLayout.onRelationshipViewClick(UserSimpleInfoLayout.this, view);
            }
        });
    }

    public UserSimpleInfoLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LayoutUserInfoSimpleInfoBinding binding = LayoutUserInfoSimpleInfoBinding.inflate(inflater, this);
        this.binding = binding;
        this.kvoObserver = new KvoObserver(this);
        binding.layoutSelfSincere.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                UserSimpleInfoLayout.onSincereViewClick(UserSimpleInfoLayout.this, view);
            }
        });
        binding.layoutUserRelationship.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                UserSimpleInfoLayout.onRelationshipViewClick(UserSimpleInfoLayout.this, view);
            }
        });
    }

    private final void setAvatarAuth(int avatarAuth) {
        UserAvatarAuthTagLayout userAvatarAuthTagLayout = this.binding.layoutAvatarAuth;
        // Only the value 1 shows the tag; 0, 2 or any other value hides it.
        ViewUtils.setVisible(userAvatarAuthTagLayout, avatarAuth == 1);
    }

    private final void setNickname(String nickname) {
        this.binding.tvNickname.setText(nickname);
    }

    private final void setRelationship(Integer num) {
        // On the own profile the relationship badge is left untouched. For another user it is
        // shown and given the value, including null.
        if (!isSelf()) {
            UserInfoRelationshipLayout userInfoRelationshipLayout = this.binding.layoutUserRelationship;
            ViewUtils.show(userInfoRelationshipLayout);
            this.binding.layoutUserRelationship.setRelationship(num);
        }
    }
}
