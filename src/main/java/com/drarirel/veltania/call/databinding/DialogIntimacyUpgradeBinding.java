/*
 * Exposes the views of the dialog_intimacy_upgrade layout as typed final fields, so callers reach
 * them without their own lookups. inflate builds the tree from the layout and hands its root to
 * bind, and bind may also be run on an existing tree. bind requires every listed child and throws
 * a NullPointerException naming the first one it cannot find. rootLayout is the root view itself
 * rather than a looked-up child.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.drarirel.veltania.call.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogIntimacyUpgradeBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout positioning helper that draws nothing. It is still required, so a layout
     * variant without it fails to bind.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final FMImageView ivTitleIcon;

    @NonNull
    public final FMImageView ivTopIcon;

    /**
     * Looked up by id like the other children, unlike rootLayout, which is the root passed to
     * bind.
     */
    @NonNull
    public final ConstraintLayout layoutDialog;

    /**
     * Same object as rootView; both come from the single root passed to bind.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FMTextView tvBtnConfirm;

    @NonNull
    public final FMTextView tvContent;

    @NonNull
    public final FMTextView tvSubContent;

    public DialogIntimacyUpgradeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideLine, @NonNull FMImageView ivTitleIcon,
            @NonNull FMImageView ivTopIcon, @NonNull ConstraintLayout layoutDialog,
            @NonNull ConstraintLayout rootLayout, @NonNull FMTextView tvBtnConfirm,
            @NonNull FMTextView tvContent, @NonNull FMTextView tvSubContent) {
        this.rootView = rootView;
        this.guideLine = guideLine;
        this.ivTitleIcon = ivTitleIcon;
        this.ivTopIcon = ivTopIcon;
        this.layoutDialog = layoutDialog;
        this.rootLayout = rootLayout;
        this.tvBtnConfirm = tvBtnConfirm;
        this.tvContent = tvContent;
        this.tvSubContent = tvSubContent;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIntimacyUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout parameters here; whether the root joins parent is decided by
        // attachToParent and the addView below.
        View root = inflater.inflate(R.layout.dialog_intimacy_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIntimacyUpgradeBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        // Each lookup records its id before searching, so any break leaves id pointing at the view
        // that was not found.
        missingId: {
            id = R.id.guideLine;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.ivTitleIcon;
            FMImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleIcon == null) {
                break missingId;
            }

            id = R.id.ivTopIcon;
            FMImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTopIcon == null) {
                break missingId;
            }

            id = R.id.layoutDialog;
            ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutDialog == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException before tvBtnConfirm, tvContent and tvSubContent are checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tvBtnConfirm;
            FMTextView tvBtnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnConfirm == null) {
                break missingId;
            }

            id = R.id.tvContent;
            FMTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvSubContent;
            FMTextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSubContent == null) {
                break missingId;
            }

            return new DialogIntimacyUpgradeBinding((ConstraintLayout) rootView, guideLine, ivTitleIcon,
                    ivTopIcon, layoutDialog, rootLayout, tvBtnConfirm, tvContent, tvSubContent);
        }
        // For example, if only tvSubContent is absent, every earlier lookup succeeds. id is left
        // as R.id.tvSubContent, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
