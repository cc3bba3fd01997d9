/*
 * Holds typed references to four FMTextView children and a top divider of the
 * dialog_message_menu_bottom layout, which has a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind looks up each child by id in field order and throws NullPointerException
 * naming the first one missing; on success the constructor just stores the views.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogMessageMenuBottomBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FMTextView tvItemCancel;

    @NonNull
    public final FMTextView tvMenuClearChatHistory;

    @NonNull
    public final FMTextView tvMenuDelete;

    @NonNull
    public final FMTextView tvMenuStick;

    /**
     * Plain View with no cast in bind, so the layout may use any View class under this id.
     */
    @NonNull
    public final View vDividerTop;

    public DialogMessageMenuBottomBinding(@NonNull LinearLayout rootView,
            @NonNull FMTextView tvItemCancel, @NonNull FMTextView tvMenuClearChatHistory,
            @NonNull FMTextView tvMenuDelete, @NonNull FMTextView tvMenuStick,
            @NonNull View vDividerTop) {
        this.rootView = rootView;
        this.tvItemCancel = tvItemCancel;
        this.tvMenuClearChatHistory = tvMenuClearChatHistory;
        this.tvMenuDelete = tvMenuDelete;
        this.tvMenuStick = tvMenuStick;
        this.vDividerTop = vDividerTop;
    }

    /**
     * The root is cast to LinearLayout only in the constructor call, after all five lookups
     * succeed. A layout with a missing child therefore reports that child even when its root has
     * another class.
     */
    @NonNull
    public static DialogMessageMenuBottomBinding bind(@NonNull View rootView) {
        int id = R.id.tvItemCancel;
        FMTextView tvItemCancel = (FMTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvItemCancel != null) {
            id = R.id.tvMenuClearChatHistory;
            FMTextView tvMenuClearChatHistory = (FMTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMenuClearChatHistory != null) {
                id = R.id.tvMenuDelete;
                FMTextView tvMenuDelete = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvMenuDelete != null) {
                    id = R.id.tvMenuStick;
                    FMTextView tvMenuStick = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvMenuStick != null) {
                        id = R.id.vDividerTop;
                        View vDividerTop = ViewBindings.findChildViewById(rootView, id);
                        if (vDividerTop != null) {
                            return new DialogMessageMenuBottomBinding((LinearLayout) rootView,
                                    tvItemCancel, tvMenuClearChatHistory, tvMenuDelete, tvMenuStick,
                                    vDividerTop);
                        }
                    }
                }
            }
        }
        // Example: with tvItemCancel and tvMenuClearChatHistory present but tvMenuDelete absent,
        // id was last set to R.id.tvMenuDelete, so the message ends with that resource's name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogMessageMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's own root, not
        // parent; attaching, when asked, is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_message_menu_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
