/*
 * A constraint-layout view that holds two text buttons, one to update the avatar and one to
 * delete, and passes their clicks to an optional EditListener. Each constructor inflates the
 * binding into this view and wires both click listeners, so the buttons behave the same however
 * the view is created. The listener is read again on every click, so it can be set or replaced at
 * any time. setButtonsVisible lets the host show or hide each button on its own.
 */
package com.drarirel.veltania.user.photopreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.user.databinding.LayoutUserPhotoPreviewEditBinding;

import views.ViewUtils;

public final class UserPhotoPreviewEditLayout extends ConstraintLayout {

    /**
     * Callbacks the host implements to react to the two buttons, one call per click on the
     * matching button.
     */
    public interface EditListener {
        void onDelete();

        void onUpdateAvatar();
    }

    public final LayoutUserPhotoPreviewEditBinding vb;
    /**
     * Null means clicks are ignored; the click handlers read this field on each click instead of
     * capturing it, so a later setMEditListener takes effect for buttons already wired.
     */
    public @Nullable EditListener mEditListener;

    public UserPhotoPreviewEditLayout(@NonNull Context context) {
        super(context);
        vb = LayoutUserPhotoPreviewEditBinding.inflate(LayoutInflater.from(getContext()), this);

        vb.tvBtnUpdateAvatar.setOnClickListener((v) -> onUpdateAvatarClick(this, v));
        vb.tvBtnDelete.setOnClickListener((v) -> onDeleteClick(this, v));
    }

    public UserPhotoPreviewEditLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        vb = LayoutUserPhotoPreviewEditBinding.inflate(LayoutInflater.from(getContext()), this);

        vb.tvBtnUpdateAvatar.setOnClickListener((v) -> onUpdateAvatarClick(this, v));
        vb.tvBtnDelete.setOnClickListener((v) -> onDeleteClick(this, v));
    }

    public UserPhotoPreviewEditLayout(@NonNull Context context,
            @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        vb = LayoutUserPhotoPreviewEditBinding.inflate(LayoutInflater.from(getContext()), this);

        vb.tvBtnUpdateAvatar.setOnClickListener((v) -> onUpdateAvatarClick(this, v));
        vb.tvBtnDelete.setOnClickListener((v) -> onDeleteClick(this, v));
    }

    /**
     * The view argument is unused; when no listener is set, a click does nothing rather than
     * failing.
     */
    public static final void onUpdateAvatarClick(UserPhotoPreviewEditLayout layout, View view) {
        EditListener listener = layout.mEditListener;
        if (listener != null) {
            listener.onUpdateAvatar();
        }
    }

    public static final void onDeleteClick(UserPhotoPreviewEditLayout layout, View view) {
        EditListener listener = layout.mEditListener;
        if (listener != null) {
            listener.onDelete();
        }
    }

    /**
     * The parameters come in update-then-delete order while the calls handle delete first; the two
     * calls are independent, so their order does not change the result.
     */
    public final void setButtonsVisible(boolean updateAvatarVisible, boolean deleteVisible) {
        ViewUtils.setVisible(vb.tvBtnDelete, deleteVisible);
        ViewUtils.setVisible(vb.tvBtnUpdateAvatar, updateAvatarVisible);
    }

    public final @Nullable EditListener getMEditListener() {
        return mEditListener;
    }

    public final void setMEditListener(@Nullable EditListener editListener) {
        this.mEditListener = editListener;
    }
}
