/*
 * Fills one notification row from a MomentNotification: the sender's avatar, nickname and time, an
 * optional comment text, the tips line and a preview of the item the notification points at.
 * setData is the only entry point and binds everything in one pass, while the three constructors
 * only inflate the binding into this ConstraintLayout. The preview depends on getStatus() and
 * getType(). Status 2 replaces the preview with a fixed deletion message and hides its avatar;
 * otherwise types 1 and 3 preview the Moment and types 2 and 4 preview the parent of the comment.
 * Text that may contain emoji is set through EmojiTextHelper.
 */
package com.drarirel.veltania.moment.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.moment.R;
import com.drarirel.veltania.moment.api.pojo.Moment;
import com.drarirel.veltania.moment.api.pojo.CyviLix;
import com.drarirel.veltania.moment.api.pojo.MomentNotification;
import com.drarirel.veltania.moment.databinding.LayoutMomentNotificationItemBinding;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import app.ui.ext.ImageViewKt;

import text.StringExt;

import views.ViewUtils;

import app.chat.emoji.EmojiTextHelper;

public final class MomentNotificationItemLayout extends ConstraintLayout {
    /**
     * Public, so callers can reach child views directly; getVb returns this same instance.
     */
    public final LayoutMomentNotificationItemBinding binding;


    public MomentNotificationItemLayout(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(getContext());
        binding = LayoutMomentNotificationItemBinding.inflate(from, this);
    }

    public MomentNotificationItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater from = LayoutInflater.from(getContext());
        binding = LayoutMomentNotificationItemBinding.inflate(from, this);
    }

    public MomentNotificationItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(getContext());
        binding = LayoutMomentNotificationItemBinding.inflate(from, this);
    }

    public final LayoutMomentNotificationItemBinding getVb() {
        return binding;
    }

    /**
     * data must be non-null because its getters are called without a check. Every nested value
     * (user, comment, moment, parent comment) is null-checked, and a null avatar is still passed
     * to the loader together with the default avatar shape drawable.
     */
    public final void setData(MomentNotification data) {
        RoundedImageView roundedImageView = binding.ivAvatar;

        UserInfo user = data.getUser();
        String avatar = user == null ? null : user.getAvatar();
        ImageViewKt.loadImageWithCallback$default(
                roundedImageView, avatar, R.drawable.shape_user_avatar_default_bg, null, 4, null
        );
        TextView textView = binding.tvNickname;
        UserInfo user1 = data.getUser();
        textView.setText(user1 == null ? null : user1.getNickname());
        binding.tvTime.setText(data.getTime());


        // tvContent is hidden when there is no comment or its content is null or blank, such as a
        // string of only spaces; only otherwise is it shown and filled through EmojiTextHelper.
        CyviLix data2 = data.getComment();
        String content = data2 == null ? null : data2.getContent();
        if (content == null || StringExt.isBlank(content)) {
            ViewUtils.hide(binding.tvContent);
        } else {
            FMTextView tvContent = binding.tvContent;
            ViewUtils.show(tvContent);

            EmojiTextHelper.setEmojiText(getContext(),  binding.tvContent, content);
        }
        binding.tvOperateType.setText(data.getTips());
        if (data.getStatus() == 2) {        // 被删除
            // Only the origin text is replaced in this branch; for a type outside 1 to 4,
            // tvOriginContent keeps whatever text it held before.
            RoundedImageView roundedImageView1 = binding.ivOriginAvatar;
            ViewUtils.hide(roundedImageView1);
            switch(data.getType()) {
                case 1:
                case 3:
                    binding.tvOriginContent.setText(R.string.moment_notify_moment_delete_message);
                    break;
                case 2:
                case 4:
                    binding.tvOriginContent.setText(R.string.moment_notify_comment_delete_message);
                    break;
            }
        } else {
            RoundedImageView roundedImageView1 = binding.ivOriginAvatar;
            // Shown explicitly because an earlier setData call with status 2 may have hidden it on
            // this same view.
            ViewUtils.show(roundedImageView1);

            // For a type other than 1 to 4 the origin avatar is shown, but no image or text is
            // loaded into it.
            switch(data.getType()) {
                case 1:
                case 3:
                    // Types 1 and 3 take the preview avatar from the Moment's user and the preview
                    // text from getNotificationContent.
                    RoundedImageView roundedImageView2 = binding.ivOriginAvatar;
                    Moment moment = data.getMoment();
                    String avatar2 = null;
                    if (moment != null) {
                        UserInfo user2 = moment.getUser();
                        if (user2 != null) {
                            avatar2 = user2.getAvatar();
                        }
                    }
                    ImageViewKt.loadImageWithCallback$default(
                            roundedImageView2, avatar2, R.drawable.shape_user_avatar_default_bg, null, 4, null
                    );

                    Context context = getContext();
                    FMTextView tvOriginContent = binding.tvOriginContent;

                    Moment moment2 = data.getMoment();
                    EmojiTextHelper.setEmojiText(
                            context,
                            tvOriginContent,
                            moment2 == null ? null : moment2.getNotificationContent()
                    );
                    break;
                case 2:
                case 4:
                    // Types 2 and 4 preview the parent of the notification's comment, not the
                    // comment itself, which is already shown in tvContent.
                    RoundedImageView roundedImageView3 = binding.ivOriginAvatar;
                    CyviLix comment = data.getComment();
                    CyviLix parentComment;
                    String avatar3 = null;
                    if (comment != null) {
                        parentComment = comment.getParentComment();
                        if (parentComment != null) {
                            UserInfo user3 = parentComment.getUser();
                            if (user3 != null) {
                                avatar3 = user3.getAvatar();
                            }
                        }
                    }
                    ImageViewKt.loadImageWithCallback$default(
                            roundedImageView3, avatar3, R.drawable.shape_user_avatar_default_bg, null, 4, null
                    );

                    Context context1 = getContext();
                    FMTextView tvOriginContent1 = binding.tvOriginContent;

                    CyviLix data3 = data.getComment();
                    CyviLix parentComment1 = data3 != null ? data3.getParentComment() : null;
                    EmojiTextHelper.setEmojiText(
                            context1,
                            tvOriginContent1,
                            parentComment1 != null ? parentComment1.getContent() : null
                    );
                    break;
            }
        }
    }

}
