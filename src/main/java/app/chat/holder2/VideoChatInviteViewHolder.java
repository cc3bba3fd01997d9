/*
 * Shows a video-call invite in the chat list. The constructor hands the background image to the
 * base holder's click setup once. Each bind runs the base binding, sets the invite background,
 * then reads the message's attachment as a CallInviteAttachment. Without an attachment the whole
 * row is hidden. With one, the row is shown and its notification content fills the title, parsed
 * as HTML, and the expense text.
 */
package app.chat.holder2;

import android.text.Html;

import androidx.constraintlayout.widget.ConstraintLayout;

import chat.ChatBaseMessageViewHolder;

import com.drarirel.veltania.appbase.biz.im.attachment.CallInviteAttachment;
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.ChatVhVideoChatInviteBinding;
import com.dorrolia.baseui.widget.FMImageView;

import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;

public final class VideoChatInviteViewHolder extends ChatBaseMessageViewHolder {
    public final ChatVhVideoChatInviteBinding binding;

    public VideoChatInviteViewHolder(ChatVhVideoChatInviteBinding vb, int type) {
        super(vb.getRoot(), type);
        Intrinsics.checkNotNullParameter(vb, "vb");
        binding = vb;
        FMImageView ivTipsBg = binding.ivTipsBg;
        Intrinsics.checkNotNullExpressionValue(ivTipsBg, "vb.ivTipsBg");
        setupClickListeners(ivTipsBg);
    }

    @Override
    public void bindMessage(FLIMMessage message, FLIMMessage originalMessage) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.bindMessage(message, originalMessage);
        binding.ivTipsBg.setImageResource(R.drawable.chat_video_invite_item_bg);
        // A null attachment leads to the hidden branch below; any other attachment must be a
        // CallInviteAttachment for this cast to succeed.
        CallInviteAttachment callInviteAttachment = (CallInviteAttachment) getMessageAttachment(message);
        if (callInviteAttachment == null) {
            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "vb.root");
            ViewUtils.setVisible(root, false);
            return;
        }
        // Visibility is set back to true on every bind because the same holder can be bound again
        // after a bind that hid it.
        ViewUtils.setVisible(binding.getRoot(), true);
        ImCustomNtfContent ntfContent = callInviteAttachment.getImCustomNtfContent();
        binding.tvTitle.setText(Html.fromHtml(ntfContent.getMessage()));
        binding.tvExpense.setText(ntfContent.getExpense());
    }
}
