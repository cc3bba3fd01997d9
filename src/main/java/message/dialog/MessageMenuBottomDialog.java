/*
 * Bottom sheet of actions for a single MessageData: a stick option, two further actions and
 * cancel. Each action button passes the stored message to one MenuSelectListener callback and then
 * dismisses the sheet, while cancel only dismisses. The stick label follows the message's current
 * top value, and the isTop constructor flag decides whether that option and its divider are shown.
 */
package message.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.drarirel.veltania.appbase.db.message.MessageData;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.DialogMessageMenuBottomBinding;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseutil.log.FMLog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import views.ViewUtils;

public final class MessageMenuBottomDialog extends BottomSheetDialog {
    public final MenuSelectListener listener;
    public final MessageData messageData;
    /**
     * Governs only the visibility of the stick option and its divider; the label comes from
     * messageData.getTop().
     */
    public final boolean isTop;
    public final DialogMessageMenuBottomBinding binding;

    public interface MenuSelectListener {
        void onStickSelected(MessageData data);

        void onDeleteSelected(MessageData data);

        void onBlockSelected(MessageData data);
    }

    public MessageMenuBottomDialog(Context context, MessageData messageData, boolean isTop, MenuSelectListener iMenuSelectListener) {
        super(context);
        this.messageData = messageData;
        this.isTop = isTop;
        this.listener = iMenuSelectListener;
        // Inflated in the constructor so the field can be final; onCreate installs its root as the
        // content view.
        DialogMessageMenuBottomBinding viewBinding = DialogMessageMenuBottomBinding.inflate(getLayoutInflater(), null, false);
        this.binding = viewBinding;
    }

    /**
     * The listener runs before dismiss, so it is invoked while the sheet is still showing.
     */
    public static final void onStickClick(MessageMenuBottomDialog messageMenuBottomDialog, View view) {
        messageMenuBottomDialog.listener.onStickSelected(messageMenuBottomDialog.messageData);
        messageMenuBottomDialog.dismiss();
    }

    /**
     * Wired to tvMenuDelete; reports the message to the listener, then dismisses.
     */
    public static final void onDeleteClick(MessageMenuBottomDialog messageMenuBottomDialog, View view) {
        messageMenuBottomDialog.listener.onBlockSelected(messageMenuBottomDialog.messageData);
        messageMenuBottomDialog.dismiss();
    }

    /**
     * Wired to tvMenuClearChatHistory; reports the message to the listener, then dismisses.
     */
    public static final void onBlockClick(MessageMenuBottomDialog messageMenuBottomDialog, View view) {
        messageMenuBottomDialog.listener.onDeleteSelected(messageMenuBottomDialog.messageData);
        messageMenuBottomDialog.dismiss();
    }

    public static final void onCancelClick(MessageMenuBottomDialog messageMenuBottomDialog, View view) {
        messageMenuBottomDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FMLog.INSTANCE.info("TranslucentBottomSheetDialog", "MessageMenuBottomDialog onCreate");

        setContentView(this.binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT, stretching the window across the screen.
            window.setLayout(-1, -1);
        }

        // A top value of 1 means the message is already stuck, so the label offers to cancel; any
        // other value, such as 0, offers to set it.
        if (this.messageData.getTop() == 1) {
            this.binding.tvMenuStick.setText(R.string.message_cancel_top);
        } else {
            this.binding.tvMenuStick.setText(R.string.message_set_top);
        }

        this.binding.tvMenuStick.setOnClickListener(view -> onStickClick(this, view));

        this.binding.tvMenuDelete.setOnClickListener(view -> onDeleteClick(this, view));

        this.binding.tvMenuClearChatHistory.setOnClickListener(view -> onBlockClick(this, view));

        this.binding.tvItemCancel.setOnClickListener(view -> onCancelClick(this, view));

        FMTextView stickView = this.binding.tvMenuStick;
        // The option and its divider are toggled together from the same flag, so they are either
        // both visible or both not.
        ViewUtils.setVisible(stickView, this.isTop);
        View view = this.binding.vDividerTop;
        ViewUtils.setVisible(view, this.isTop);
    }
}
