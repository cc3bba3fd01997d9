/*
 * Holds typed references to the views of the dialog_fast_call_pair_instructions layout, so callers
 * can reach its icon, content container, button and text views without repeated lookups. inflate
 * builds the view tree and hands its root to bind. bind can also be called on a tree that was
 * inflated elsewhere. bind resolves each required child by id and constructs the binding only when
 * all of them are present; otherwise it throws a NullPointerException that names the missing view.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.call.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogDrataNexInstructionsBinding {
    /**
     * Root of the bound tree: bind casts the view it receives to ConstraintLayout and stores that
     * same object here.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FMImageView ivDialogIcon;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final FMTextView tvButton;

    @NonNull
    public final FMTextView tvMessage;

    @NonNull
    public final FMTextView tvTitle;

    public DialogDrataNexInstructionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FMImageView ivDialogIcon, @NonNull LinearLayout layoutContent,
            @NonNull FMTextView tvButton, @NonNull FMTextView tvMessage,
            @NonNull FMTextView tvTitle) {
        this.rootView = rootView;
        this.ivDialogIcon = ivDialogIcon;
        this.layoutContent = layoutContent;
        this.tvButton = tvButton;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDrataNexInstructionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root's layout parameters be resolved
        // against parent, while attaching is left to the addView below. With a null parent, no
        // such parameters are produced.
        View root = inflater.inflate(R.layout.dialog_fast_call_pair_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDrataNexInstructionsBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        // Labeled block: a failed lookup breaks out with id still holding the missing view's id,
        // and success returns from inside the block. The code after the block therefore runs only
        // on failure.
        missingId: {
            id = R.id.ivDialogIcon;
            FMImageView ivDialogIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogIcon == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.tvButton;
            FMTextView tvButton = ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            FMTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind receives a view that is not a
            // ConstraintLayout. This happens only after all five children have been found.
            return new DialogDrataNexInstructionsBinding((ConstraintLayout) rootView, ivDialogIcon,
                    layoutContent, tvButton, tvMessage, tvTitle);
        }
        // getResourceName gives the full package:id/name form, so a layout lacking tvTitle reports
        // that id by name rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
