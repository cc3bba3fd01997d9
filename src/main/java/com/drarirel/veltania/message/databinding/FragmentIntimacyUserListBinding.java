/*
 * Binds the fragment_intimacy_user_list layout: bind finds a SmartRefreshLayout and a
 * RecyclerViewAtViewPager2 by id and casts the root to FrameLayout, and inflate creates the tree
 * before calling bind. A missing child ends bind with a NullPointerException naming that child's
 * resource.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.RecyclerViewAtViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentIntimacyUserListBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout layoutSrl;

    /**
     * Found by the id mRv, not by an id matching the field name; the layout must keep mRv for bind
     * to succeed.
     */
    @NonNull
    public final RecyclerViewAtViewPager2 recyclerView;

    public FragmentIntimacyUserListBinding(@NonNull FrameLayout rootView,
            @NonNull SmartRefreshLayout layoutSrl, @NonNull RecyclerViewAtViewPager2 recyclerView) {
        this.rootView = rootView;
        this.layoutSrl = layoutSrl;
        this.recyclerView = recyclerView;
    }

    /**
     * Two lookups, layoutSrl then mRv; if layoutSrl is missing, mRv is never searched and
     * layoutSrl is the resource reported.
     */
    @NonNull
    public static FragmentIntimacyUserListBinding bind(@NonNull View rootView) {
        int id = R.id.layoutSrl;
        SmartRefreshLayout layoutSrl = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutSrl != null) {
            id = R.id.mRv;
            RecyclerViewAtViewPager2 recyclerView = (RecyclerViewAtViewPager2) ViewBindings
                    .findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new FragmentIntimacyUserListBinding((FrameLayout) rootView, layoutSrl,
                        recyclerView);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentIntimacyUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind gets the layout's root rather than parent; addView
        // below runs only when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_intimacy_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
