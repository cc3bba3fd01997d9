/*
 * Binds the dialog_replay_to_make_money layout, which has a ConstraintLayout root, three
 * FMImageView children and three FMTextView children. inflate creates the tree and calls bind.
 * bind looks up the six children by id and casts them, then casts the root and passes all of them
 * to the constructor, which only stores them.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogReplayToMakeMoneyBinding {

    @NonNull
    public final FMImageView ivBg;

    @NonNull
    public final FMImageView ivLabel;

    @NonNull
    public final FMImageView ivTopBg;

    /**
     * The root passed to the constructor. It is declared among the child fields, but getRoot
     * returns it and bind fills it with the view it was given.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FMTextView tvButtonReply;

    @NonNull
    public final FMTextView tvButtonSetting;

    @NonNull
    public final FMTextView tvTitle;

    public DialogReplayToMakeMoneyBinding(@NonNull ConstraintLayout rootView,
            @NonNull FMImageView ivBg, @NonNull FMImageView ivLabel,
            @NonNull FMImageView ivTopBg, @NonNull FMTextView tvButtonReply,
            @NonNull FMTextView tvButtonSetting, @NonNull FMTextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivLabel = ivLabel;
        this.ivTopBg = ivTopBg;
        this.tvButtonReply = tvButtonReply;
        this.tvButtonSetting = tvButtonSetting;
        this.tvTitle = tvTitle;
    }

    /**
     * Six lookups run in the order ivBg, ivLabel, ivTopBg, tvButtonReply, tvButtonSetting,
     * tvTitle. Each lookup runs only if the previous one found a view, so id always names the view
     * whose lookup came back null.
     */
    @NonNull
    public static DialogReplayToMakeMoneyBinding bind(@NonNull View rootView) {
        int id = R.id.ivBg;
        FMImageView ivBg = (FMImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBg != null) {
            id = R.id.ivLabel;
            FMImageView ivLabel = (FMImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLabel != null) {
                id = R.id.ivTopBg;
                FMImageView ivTopBg = (FMImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivTopBg != null) {
                    id = R.id.tvButtonReply;
                    FMTextView tvButtonReply = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvButtonReply != null) {
                        id = R.id.tvButtonSetting;
                        FMTextView tvButtonSetting = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvButtonSetting != null) {
                            id = R.id.tvTitle;
                            FMTextView tvTitle = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                // The ConstraintLayout cast of the root happens only here, after
                                // all six lookups succeeded; a root of another class throws
                                // ClassCastException rather than the NullPointerException below.
                                return new DialogReplayToMakeMoneyBinding(
                                        (ConstraintLayout) rootView, ivBg, ivLabel, ivTopBg,
                                        tvButtonReply, tvButtonSetting, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout that has every view except tvTitle passes five lookups, leaves id at
        // R.id.tvTitle, and the message ends with that resource's name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogReplayToMakeMoneyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-specific layout params
        // while keeping the returned view the layout's root; with attachToParent true, parent must
        // be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_replay_to_make_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
