/*
 * Builds a dialog with no title around the current user's avatar and routes its two buttons to a
 * ConfirmListener. The buttons leave dismissal to the listener; only the close icon dismisses the
 * dialog itself.
 */
package app.me.avatarauth;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.databinding.DialogAvatarAuthConfirmBinding;

import image.ImageLoader;
import user.UserManager;

/**
 * Shows the current avatar before a real-person check: take the selfie for the check now, or
 * change the avatar first.
 */
public final class AvatarAuthConfirmDialog extends Dialog {
    private final DialogAvatarAuthConfirmBinding binding;
    private final ConfirmListener listener;

    public interface ConfirmListener {
        /** Change the avatar first. */
        void onConfirm(Dialog dialog);

        /** Take the selfie for the check. */
        void onRetry(Dialog dialog);
    }

    public AvatarAuthConfirmDialog(Context context, ConfirmListener listener) {
        super(context);
        // Inflated in the constructor with no parent, so the views exist before onCreate attaches
        // them.
        this.binding = DialogAvatarAuthConfirmBinding.inflate(getLayoutInflater(), null, false);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requesting a window feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        // With no user info, a null avatar address is passed along with the default avatar shape.
        UserInfo userInfo = UserManager.INSTANCE.getUserInfo();
        ImageLoader.loadImage(binding.avatarImage, userInfo == null ? null : userInfo.getAvatar(),
                R.drawable.shape_user_avatar_default_bg, null);
        // The positive button maps to onRetry and the negative to onConfirm. The listener must be
        // non-null, or a tap throws.
        binding.positiveButton.setOnClickListener(view -> listener.onRetry(this));
        binding.negativeButton.setOnClickListener(view -> listener.onConfirm(this));
        binding.closeIcon.setOnClickListener(view -> dismiss());
    }
}
