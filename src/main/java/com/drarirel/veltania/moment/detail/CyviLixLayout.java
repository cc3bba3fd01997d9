/*
 * Shows one comment: its text with emoji, its time, the author's avatar and nickname, and, when
 * the comment has a parent, a reply label with the parent author's nickname. setData does not set
 * the like icon or count. They are changed through kvoObserver, which calls updateLike and
 * updateLikeNum when the observed CyviLix reports kvo_like or kvo_like_num. Observation starts in
 * setData, is dropped on detach and resumes on reattach for the current comment.
 */
package com.drarirel.veltania.moment.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ext.ImageViewKt;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.moment.api.R;
import com.drarirel.veltania.moment.api.pojo.CyviLix;
import com.drarirel.veltania.moment.databinding.LayoutCyviLixBinding;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;

import com.dorrolia.baseutil.event.kvo.KvoEvent;

import com.dorrolia.baseutil.event.kvo.KvoObserver;

import app.chat.emoji.EmojiTextHelper;

import views.ViewUtils;

public final class CyviLixLayout extends ConstraintLayout {
    @NonNull
    public final LayoutCyviLixBinding binding;

    @Nullable
    public CyviLix comment;

    /**
     * The observer is tied to this view, so it dispatches events to the methods here marked with
     * KvoMethodAnnotation.
     */
    @NonNull
    public final KvoObserver kvoObserver = new KvoObserver(this);

    public CyviLixLayout(@NonNull Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = LayoutCyviLixBinding.inflate(inflater, this);
    }

    public CyviLixLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = LayoutCyviLixBinding.inflate(inflater, this);
    }

    public CyviLixLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = LayoutCyviLixBinding.inflate(inflater, this);
    }

    /** Zero or a negative count shows the word Like instead of a number. */
    private void setLikeNum(int number) {
        binding.tvLikeNum.setText(number <= 0 ? getContext().getString(R.string.moment_like) : String.valueOf(number));
    }


    /**
     * Status 0 means not liked, and any other value means liked. Both the icon and the content
     * description follow that choice.
     */
    private void setLikeStatus(int status) {
        int resId = status == 0 ? R.drawable.moment_icon_like_n : R.drawable.moment_icon_like_c;
        binding.ivLike.setImageResource(resId);
        binding.ivLike.setContentDescription(getContext().getString(status == 0 ? R.string.moment_like : R.string.moment_liked));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CyviLix comment = this.comment;
        // The isObserving check skips re-registering when setData has already started observing
        // this comment before attach.
        if (comment != null && !kvoObserver.isObserving(comment)) {
            kvoObserver.observe(comment);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops observing on detach so a detached view receives no like updates.
        // onAttachedToWindow restores observation.
        kvoObserver.clear();
    }

    /**
     * data must be non-null, since getContent is called on it. Clearing first makes a reused view
     * follow only the new comment.
     */
    public final void setData(CyviLix data) {
        comment = data;
        kvoObserver.clear();
        kvoObserver.observe(data);
        EmojiTextHelper.setEmojiText(
            getContext(),
            binding.tvContent,
            data.getContent()
        );
        binding.tvTime.setText(data.getTime());

        if (data.getParentComment() != null) {
            TextView tvReply = binding.tvReply;
            ViewUtils.show(tvReply);

            TextView tvReplyNickname = binding.tvReplyNickname;
            ViewUtils.show(tvReplyNickname);
            CyviLix parentComment = data.getParentComment();
            UserInfo parentUser;
            String nickname;
            // The nickname becomes null when the parent has no user, which leaves the reply
            // nickname text empty.
            if (parentComment != null && (parentUser = parentComment.getUser()) != null) {
                nickname = parentUser.getNickname();
            } else {
                nickname = null;
            }
            binding.tvReplyNickname.setText(nickname);
        } else {
            TextView tvReply = binding.tvReply;
            ViewUtils.hide(tvReply);

            TextView tvReplyNickname = binding.tvReplyNickname;
            ViewUtils.hide(tvReplyNickname);
        }
        // When the comment has no user, the avatar and nickname are left as they were.
        UserInfo user = data.getUser();
        if (user != null) {
            RoundedImageView ivAvatar = binding.ivAvatar;
            // 4 marks the fourth parameter as defaulted
            ImageViewKt.loadImageWithCallback$default(ivAvatar, user.getAvatar(), R.drawable.shape_user_avatar_default_bg,
                null, 4, null);
            binding.tvNickname.setText(user.getNickname());
        }
    }

    @KvoMethodAnnotation(name = "kvo_like", sourceClass = CyviLix.class)
    public final void updateLike(KvoEvent event) {
        // A null status is treated as 0, which shows the not-liked icon.
        Integer status = (Integer) event.getValue();
        setLikeStatus(status == null ? 0 : status.intValue());
    }

    @KvoMethodAnnotation(name = "kvo_like_num", sourceClass = CyviLix.class)
    public final void updateLikeNum(KvoEvent event) {
        Integer likeNum = (Integer) event.getValue();
        // A null count becomes -1, which shows the word Like.
        setLikeNum(likeNum == null ? -1 : likeNum.intValue());
    }
}
