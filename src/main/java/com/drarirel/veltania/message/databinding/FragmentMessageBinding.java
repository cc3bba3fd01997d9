/*
 * Binds the fragment_message layout: bind finds a MessageNoticeLayout and a
 * RecyclerViewAtViewPager2 by id, and inflate creates the tree before calling bind. The root is
 * cast to ConstraintLayout, and a missing child makes bind throw NullPointerException naming its
 * resource.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.conversation.widget.MessageNoticeLayout;
import com.dorrolia.baseui.widget.RecyclerViewAtViewPager2;

import androidx.viewbinding.ViewBindings;

public final class FragmentMessageBinding {

    /**
     * bind casts the view with this id to MessageNoticeLayout, so the layout must use that class
     * or a subclass there.
     */
    @NonNull
    public final MessageNoticeLayout layoutNotice;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by the id mRv, the same id name the intimacy list binding uses; the layout must keep
     * mRv for bind to succeed.
     */
    @NonNull
    public final RecyclerViewAtViewPager2 recyclerView;

    public FragmentMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull MessageNoticeLayout layoutNotice, @NonNull RecyclerViewAtViewPager2 recyclerView) {
        this.rootView = rootView;
        this.layoutNotice = layoutNotice;
        this.recyclerView = recyclerView;
    }

    /**
     * layoutNotice is looked up first, so a layout missing both children reports layoutNotice; the
     * root cast runs only after both children are found.
     */
    @NonNull
    public static FragmentMessageBinding bind(@NonNull View rootView) {
        int id = R.id.layoutNotice;
        MessageNoticeLayout layoutNotice = (MessageNoticeLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutNotice != null) {
            id = R.id.mRv;
            RecyclerViewAtViewPager2 recyclerView = (RecyclerViewAtViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new FragmentMessageBinding((ConstraintLayout) rootView, layoutNotice, recyclerView);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind receives the new root rather than parent; attaching, when
        // asked, is done by addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_message, parent, false);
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
