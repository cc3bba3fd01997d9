/*
 * Holds typed references to the four required children of the layout_moment_posting layout: a
 * repost button, a close icon, a failed-state row and a posting-state row. inflate attaches the
 * layout into the given parent and binds against that parent, so the parent becomes rootView. bind
 * looks the ids up in a fixed order and stops at the first missing one. It never returns a partly
 * filled binding.
 */
package com.drarirel.veltania.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drarirel.veltania.moment.R;
import com.dorrolia.baseui.widget.FMImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutMomentPostingBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView btnRepost;

    @NonNull
    public final FMImageView ivClose;

    @NonNull
    public final LinearLayout layoutPostFailed;

    @NonNull
    public final LinearLayout layoutPosting;

    public LayoutMomentPostingBinding(@NonNull View rootView, @NonNull TextView btnRepost,
            @NonNull FMImageView ivClose, @NonNull LinearLayout layoutPostFailed,
            @NonNull LinearLayout layoutPosting) {
        this.rootView = rootView;
        this.btnRepost = btnRepost;
        this.ivClose = ivClose;
        this.layoutPostFailed = layoutPostFailed;
        this.layoutPosting = layoutPosting;
    }

    /**
     * The parent must be non-null because the layout is attached directly into it and bind then
     * searches it. A null parent fails here with a message naming "parent".
     */
    @NonNull
    public static LayoutMomentPostingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_moment_posting, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutMomentPostingBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order btnRepost, ivClose, layoutPostFailed, layoutPosting. A binding
        // is built only when all four are found. Otherwise the break leaves id set to the first id
        // that was absent.
        missingId: {
            id = R.id.btnRepost;
            TextView btnRepost = ViewBindings.findChildViewById(rootView, id);
            if (btnRepost == null) {
                break missingId;
            }

            id = R.id.ivClose;
            FMImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layoutPostFailed;
            LinearLayout layoutPostFailed = ViewBindings.findChildViewById(rootView, id);
            if (layoutPostFailed == null) {
                break missingId;
            }

            id = R.id.layoutPosting;
            LinearLayout layoutPosting = ViewBindings.findChildViewById(rootView, id);
            if (layoutPosting != null) {
                return new LayoutMomentPostingBinding(rootView, btnRepost, ivClose,
                    layoutPostFailed, layoutPosting);
            }
        }
        // getResourceName turns the failing numeric id into its full resource name, so the thrown
        // message reads "Missing required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
