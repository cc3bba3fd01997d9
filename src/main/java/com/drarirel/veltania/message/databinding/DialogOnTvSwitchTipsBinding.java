/*
 * Binds the dialog_on_tv_switch_tips layout. inflate builds its tree, and bind finds two
 * FMImageView and three FMTextView children by id. bind then casts the root to FrameLayout and
 * lets the constructor store everything in final fields. A missing child ends bind with a
 * NullPointerException naming its resource.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogOnTvSwitchTipsBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FMImageView ivSwitchOff;

    @NonNull
    public final FMImageView ivSwitchOn;

    @NonNull
    public final FMTextView tvBtnConfirm;

    @NonNull
    public final FMTextView tvSwitchOff;

    @NonNull
    public final FMTextView tvSwitchOn;

    public DialogOnTvSwitchTipsBinding(@NonNull FrameLayout rootView,
            @NonNull FMImageView ivSwitchOff, @NonNull FMImageView ivSwitchOn,
            @NonNull FMTextView tvBtnConfirm, @NonNull FMTextView tvSwitchOff,
            @NonNull FMTextView tvSwitchOn) {
        this.rootView = rootView;
        this.ivSwitchOff = ivSwitchOff;
        this.ivSwitchOn = ivSwitchOn;
        this.tvBtnConfirm = tvBtnConfirm;
        this.tvSwitchOff = tvSwitchOff;
        this.tvSwitchOn = tvSwitchOn;
    }

    /**
     * Lookups run ivSwitchOff, ivSwitchOn, tvBtnConfirm, tvSwitchOff, tvSwitchOn, and the first
     * null stops the chain. For example, if both tvSwitchOff and tvSwitchOn are missing, only
     * tvSwitchOff is named in the exception.
     */
    @NonNull
    public static DialogOnTvSwitchTipsBinding bind(@NonNull View rootView) {
        int id = R.id.ivSwitchOff;
        FMImageView ivSwitchOff = (FMImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivSwitchOff != null) {
            id = R.id.ivSwitchOn;
            FMImageView ivSwitchOn = (FMImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchOn != null) {
                id = R.id.tvBtnConfirm;
                FMTextView tvBtnConfirm = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvBtnConfirm != null) {
                    id = R.id.tvSwitchOff;
                    FMTextView tvSwitchOff = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvSwitchOff != null) {
                        id = R.id.tvSwitchOn;
                        FMTextView tvSwitchOn = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvSwitchOn != null) {
                            // The FrameLayout cast is reached only after all five children were
                            // found; a root of another class then throws ClassCastException.
                            return new DialogOnTvSwitchTipsBinding((FrameLayout) rootView,
                                    ivSwitchOff, ivSwitchOn, tvBtnConfirm, tvSwitchOff, tvSwitchOn);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogOnTvSwitchTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the new root rather than parent; parent still
        // shapes the root's layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_on_tv_switch_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the FrameLayout given to the constructor, which is the inflated root when the
     * binding came from bind or inflate.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
