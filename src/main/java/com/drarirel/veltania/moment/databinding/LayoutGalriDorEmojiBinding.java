/*
 * Holds typed references to the two required children of the layout_moment_post_emoji layout: an
 * image view and an emoji picker. inflate adds that layout's views into the given parent, then
 * bind looks both children up under that same parent. As a result, the parent itself becomes
 * rootView. bind checks each id in turn and throws at the first one that is not found.
 */
package com.drarirel.veltania.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drarirel.veltania.appbase.biz.im.emoji.EmojiPickerView;
import com.drarirel.veltania.moment.R;
import com.dorrolia.baseui.widget.FMImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutGalriDorEmojiBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FMImageView ivEmoji;

    @NonNull
    public final EmojiPickerView layoutEmojiKeyboard;

    public LayoutGalriDorEmojiBinding(@NonNull View rootView, @NonNull FMImageView ivEmoji,
            @NonNull EmojiPickerView layoutEmojiKeyboard) {
        this.rootView = rootView;
        this.ivEmoji = ivEmoji;
        this.layoutEmojiKeyboard = layoutEmojiKeyboard;
    }

    /**
     * The two-argument inflate attaches the layout to the non-null parent, so the children are
     * found under the parent rather than under a separate root view.
     */
    @NonNull
    public static LayoutGalriDorEmojiBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_moment_post_emoji, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutGalriDorEmojiBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view breaks out of this block to the single error path, with id still
        // holding the id that failed. For example, if ivEmoji is found but layoutEmojiKeyboard is
        // not, the message names layoutEmojiKeyboard.
        missingId: {
            id = R.id.ivEmoji;
            FMImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = R.id.layoutEmojiKeyboard;
            EmojiPickerView layoutEmojiKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmojiKeyboard != null) {
                return new LayoutGalriDorEmojiBinding(rootView, ivEmoji, layoutEmojiKeyboard);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
