/*
 * Presents a full-height bottom sheet with three choices: taking a photo calls the listener's
 * onAgree, choosing from the gallery calls onDisagree, and cancel only dismisses. The binding is
 * inflated in the constructor and installed as the content in onCreate, where the window is
 * stretched to full size and the sheet is opened fully expanded. The two listener callbacks do not
 * dismiss the sheet themselves.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.drarirel.veltania.appbase.databinding.DialogRealPersonPictureSelectBinding;
import com.dorrolia.baseutil.log.FMLog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RealPersonPictureSelectDialog extends BottomSheetDialog {
    public final DialogRealPersonPictureSelectBinding binding;
    public final PictureSelectListener mPictureSelectListener;

    public interface PictureSelectListener {
        void onAgree(Dialog dialog);

        void onDisagree(Dialog dialog);
    }

    public static final void onAgreeClick(RealPersonPictureSelectDialog realPersonPictureSelectDialog, View view) {
        realPersonPictureSelectDialog.mPictureSelectListener.onAgree(realPersonPictureSelectDialog);
    }

    public static final void onCloseClick(RealPersonPictureSelectDialog realPersonPictureSelectDialog, View view) {
        realPersonPictureSelectDialog.dismiss();
    }

    public static final void onDisagreeClick(RealPersonPictureSelectDialog realPersonPictureSelectDialog, View view) {
        realPersonPictureSelectDialog.mPictureSelectListener.onDisagree(realPersonPictureSelectDialog);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FMLog.INSTANCE.info("TranslucentBottomSheetDialog", "RealPersonPictureSelectDialog onCreate");
        setContentView(this.binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Opens fully expanded instead of stopping at the collapsed peek height.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        // These two items leave the sheet open; the listener receives the dialog and can dismiss
        // it.
        this.binding.tvItemTakePhoto.setOnClickListener(view -> onAgreeClick(this, view));
        this.binding.tvItemSelectFromGallery.setOnClickListener(view -> onDisagreeClick(this, view));
        this.binding.tvItemCancel.setOnClickListener(view -> onCloseClick(this, view));
    }

    public RealPersonPictureSelectDialog(Context context, PictureSelectListener pictureSelectListener) {
        super(context);
        // Inflated with no parent; it becomes the content view only in onCreate.
        this.binding = DialogRealPersonPictureSelectBinding.inflate(getLayoutInflater(), null, false);
        this.mPictureSelectListener = pictureSelectListener;
    }
}
