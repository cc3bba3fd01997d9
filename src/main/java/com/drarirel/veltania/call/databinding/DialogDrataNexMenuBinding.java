/*
 * Binds the views of the dialog_fast_call_pair_menu layout, whose root is a LinearLayout, to typed
 * final fields. inflate creates the tree and passes its root to bind. bind finds the status
 * switch, the status row, the menu container and the instructions text by id, stopping at the
 * first one that is absent and throwing with its name. rootLayout is not looked up: it is the root
 * itself, cast again, so rootView and rootLayout hold one object.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.call.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogDrataNexMenuBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FMImageView ivDrataNexStatusSwitch;

    @NonNull
    public final LinearLayout layoutDrataNexStatus;

    @NonNull
    public final LinearLayout layoutMenu;

    /**
     * Same object as rootView; bind assigns both from the single root view it is given.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FMTextView tvItemViewInstructions;

    public DialogDrataNexMenuBinding(@NonNull LinearLayout rootView,
            @NonNull FMImageView ivDrataNexStatusSwitch,
            @NonNull LinearLayout layoutDrataNexStatus, @NonNull LinearLayout layoutMenu,
            @NonNull LinearLayout rootLayout, @NonNull FMTextView tvItemViewInstructions) {
        this.rootView = rootView;
        this.ivDrataNexStatusSwitch = ivDrataNexStatusSwitch;
        this.layoutDrataNexStatus = layoutDrataNexStatus;
        this.layoutMenu = layoutMenu;
        this.rootLayout = rootLayout;
        this.tvItemViewInstructions = tvItemViewInstructions;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDrataNexMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used here only to resolve layout parameters. Attaching is left to the explicit
        // addView, so the returned binding is built the same way either way.
        View root = inflater.inflate(R.layout.dialog_fast_call_pair_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDrataNexMenuBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        // Lookups run in field order, and the first null exits the block with id naming that view.
        missingId: {
            id = R.id.ivDrataNexStatusSwitch;
            FMImageView ivDrataNexStatusSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivDrataNexStatusSwitch == null) {
                break missingId;
            }

            id = R.id.layoutDrataNexStatus;
            LinearLayout layoutDrataNexStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutDrataNexStatus == null) {
                break missingId;
            }

            id = R.id.layoutMenu;
            LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
            if (layoutMenu == null) {
                break missingId;
            }

            // Casting the root needs no lookup. If the root is not a LinearLayout, this throws
            // ClassCastException before tvItemViewInstructions is checked, so a missing
            // instructions view is never reported in that case.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tvItemViewInstructions;
            FMTextView tvItemViewInstructions = ViewBindings.findChildViewById(rootView, id);
            if (tvItemViewInstructions == null) {
                break missingId;
            }

            return new DialogDrataNexMenuBinding((LinearLayout) rootView, ivDrataNexStatusSwitch,
                    layoutDrataNexStatus, layoutMenu, rootLayout, tvItemViewInstructions);
        }
        // Reached only through a break; turns the recorded id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
