/*
 * Builds a bottom-sheet chat menu for one user and forwards each item tap to a ChatMenuListener.
 * The binding is inflated in the constructor, so setBlocked and setFollowStatus can change the
 * item texts before or after the sheet is shown. onCreate attaches that binding, wires every item
 * to call the listener and then dismiss, reapplies the stored follow and block state, and shows or
 * hides the remote-call item once from the menu config.
 */
package app.chat.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.DialogChatMenuBottomBinding;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseutil.log.FMLog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.usermenu.UserMenuConfigManager;
import views.ViewUtils;

/**
 * 聊天菜单弹窗
 */
public final class ChatMenuDialog extends BottomSheetDialog {

    /**
     * Inflated with no parent and not attached, so its root only becomes the sheet's content when
     * onCreate calls setContentView.
     */
    public final DialogChatMenuBottomBinding binding;
    public final long userId;


    public final ChatMenuListener listener;
    /**
     * Kept so onCreate can reapply a status set before the sheet was created; 1 and 3 show the
     * unfollow text.
     */
    public int followStatus;
    // 是否被拉黑
    public boolean blocked;


    public ChatMenuDialog(Context context, long userId, ChatMenuListener listener) {
        super(context);

        this.userId = userId;
        this.listener = listener;
        this.binding = DialogChatMenuBottomBinding.inflate(getLayoutInflater(), null, false);
    }

    /**
     * Each callback fires on one item tap, just before the dialog dismisses itself; Cancel only
     * dismisses and calls nothing here.
     */
    public interface ChatMenuListener {

        void onFollowClick();

        void onProfileClick();

        void onMessageClick();

        void onReportClick();

        /**
         * 请求远程通话
         */
        void onInviteRemoteCallClick();

        void onRemarkClick();

        /**
         * 点击了拉黑或取消
         */
        void onBlockAction(int type);
    }


    /**
     * Stores the flag that the block item's click handler reads, so the label and the action
     * reported on tap always match.
     */
    public final void setBlocked(boolean isBlocked) {
        this.blocked = isBlocked;
        TextView textView = binding.tvItemBlack;
        int text;
        if (blocked) {
            text = R.string.black_cancel_black_user;
        } else {
            text = R.string.black_black_user;
        }
        textView.setText(text);
    }


    /**
     * Any status other than 1 or 3, including 0 or 2, keeps the plain follow text; for example
     * status 3 shows unfollow.
     */
    public final void setFollowStatus(int status) {
        this.followStatus = status;

        TextView textView = binding.tvItemFollow;
        int text = R.string.follow;
        if (status == 1 || status == 3){
            text = R.string.unfollow;
        }
        textView.setText(text);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FMLog.INSTANCE.info("TranslucentBottomSheetDialog", "ChatMenuBottomDialog onCreate");
        setContentView(binding.getRoot());
        // Fills the whole screen in both directions.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        binding.tvItemFollow.setOnClickListener(v -> {
            listener.onFollowClick();
            dismiss();
        });

        binding.tvItemReport.setOnClickListener(v -> {
            listener.onReportClick();
            dismiss();
        });

        binding.tvItemUserInfo.setOnClickListener(v -> {
            listener.onMessageClick();
            dismiss();
        });

        binding.tvItemRemarks.setOnClickListener(v -> {
            listener.onRemarkClick();
            dismiss();
        });

        binding.tvItemInviteRemoteCall.setOnClickListener(v -> {
            listener.onInviteRemoteCallClick();
            dismiss();
        });

        binding.tvItemClearChatHistory.setOnClickListener(v -> {
            listener.onProfileClick();
            dismiss();
        });

        binding.tvItemCancel.setOnClickListener(v -> {
            dismiss();
        });

        // Reports 2 to lift a block when the user is marked blocked, otherwise 1 to block.
        binding.tvItemBlack.setOnClickListener(v -> {
            if (blocked) {
                listener.onBlockAction(2);
            } else {
                listener.onBlockAction(1);
            }
            dismiss();
        });

        // Reapplies values set through the setters or fields before creation, so the texts match
        // the current state.
        setFollowStatus(followStatus);
        setBlocked(blocked);

        // A null answer from the config counts as hidden; the item and its divider are always
        // shown or hidden together.
        Boolean show = UserMenuConfigManager.INSTANCE.isMenuShown(2);
        if (show == null) {
            show = false;
        }

        FMTextView tv = binding.tvItemInviteRemoteCall;
        ViewUtils.setVisible(tv, show);

        View divider = binding.vInviteRemoteCallDivider;
        ViewUtils.setVisible(divider, show);

    }
}
