/*
 * A frame-layout button that shows the follow relationship with one user and keeps it current
 * through KVO. setUserInfo stores the user, resets the observer to watch only that user and paints
 * the current relationship at once. Later changes to the user's kvo_relationship value arrive in
 * onRelationshipUpdate, which repaints through setRelationship. Detaching from the window clears
 * the observer, and reattaching observes the stored user again if it is not already observed.
 */
package com.drarirel.veltania.user.relationship;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.databinding.LayoutUserRelationshipStatusBinding;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;
import com.dorrolia.baseutil.log.FMLog;

import com.dorrolia.baseutil.event.kvo.KvoEvent;

import com.dorrolia.baseutil.event.kvo.KvoObserver;

import app.keyboard.ResourceUtils;

public final class FollowButton extends FrameLayout {

    public static final class Companion {
        public Companion() {
        }
    }

    public static final Companion Companion = new Companion();

    public final LayoutUserRelationshipStatusBinding binding;
    public @Nullable UserInfo userInfo;
    /**
     * Bound to this view in each constructor and never replaced; it is cleared on detach and on
     * every setUserInfo.
     */
    public final @NonNull KvoObserver observer;

    public FollowButton(@NonNull Context context) {
        super(context);
        binding = LayoutUserRelationshipStatusBinding.inflate(LayoutInflater.from(getContext()), this);
        observer = new KvoObserver(this);
    }

    public FollowButton(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        binding = LayoutUserRelationshipStatusBinding.inflate(LayoutInflater.from(getContext()), this);
        observer = new KvoObserver(this);
    }

    public FollowButton(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        binding = LayoutUserRelationshipStatusBinding.inflate(LayoutInflater.from(getContext()), this);
        observer = new KvoObserver(this);
    }

    // Invoked through KVO when the observed user's relationship changes.
    @KvoMethodAnnotation(name = "kvo_relationship", sourceClass = UserInfo.class)
    private void onRelationshipUpdate(@NonNull KvoEvent event) {
        // A null new value is treated as 0, which setRelationship shows as go-follow.
        Integer data = (Integer) event.getNewValue();
        int intValue = data == null ? 0 : data.intValue();
        FMLog.INSTANCE.debug("FollowButton", "onRelationshipUpdate " + intValue);
        setRelationship(intValue);
    }

    /**
     * 0 and 2 show go-follow, 1 shows followed, and any other value shows mutual follow. For
     * example, 3 gives mutual follow.
     */
    private void setRelationship(int relationship) {
        if (relationship == 0 || relationship == 2) {
            setBackgroundResource(R.drawable.shape_relationship_go_follow_btn);
            binding.tvBtnContent.setText(R.string.relationship_go_follow);
            binding.tvBtnContent.setTextColor(ResourceUtils.getColor(R.color.ui_text_primary));
            return;
        }
        // Negative values also fail every earlier check and land in the mutual-follow branch.
        if (relationship != 1) {
            setBackgroundResource(R.drawable.shape_relationship_followed_btn);
            binding.tvBtnContent.setText(R.string.relationship_mutual_follow);
            binding.tvBtnContent.setTextColor(ResourceUtils.getColor(R.color.relationship_button_followed_color));
            return;
        }
        setBackgroundResource(R.drawable.shape_relationship_followed_btn);
        binding.tvBtnContent.setText(R.string.relationship_followed);
        binding.tvBtnContent.setTextColor(ResourceUtils.getColor(R.color.relationship_button_followed_color));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        UserInfo info = this.userInfo;
        // The isObserving check avoids registering the same user twice when setUserInfo already
        // observed it before attach; if no user was ever set, nothing is observed.
        if (info != null && !this.observer.isObserving(info)) {
            this.observer.observe(info);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing on detach stops updates reaching a view that is off screen; onAttachedToWindow
        // restores them for the stored user.
        this.observer.clear();
    }

    public final void setUserInfo(@NonNull UserInfo userInfo) {
        this.userInfo = userInfo;
        // Clearing before observing means the button tracks only the newest user; the direct
        // setRelationship call paints the current value without waiting for a change event.
        this.observer.clear();
        this.observer.observe(userInfo);
        setRelationship(userInfo.getRelationship());
    }
}
