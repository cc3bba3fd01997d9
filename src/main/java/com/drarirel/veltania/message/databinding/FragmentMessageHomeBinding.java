/*
 * Binds the fragment_message_home layout: two FMImageView children, a SlidingTabLayout and a
 * ViewPager2 under a ConstraintLayout root. inflate builds the tree and calls bind. bind looks up
 * the four children by id in a fixed order and casts each to its class, then casts the root and
 * builds the binding. It throws NullPointerException naming the first child it cannot find.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.drarirel.veltania.message.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorrolia.baseui.widget.FMImageView;

import androidx.viewbinding.ViewBindings;

public final class FragmentMessageHomeBinding {

    @NonNull
    public final FMImageView ivDelete;

    @NonNull
    public final FMImageView ivMenu;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SlidingTabLayout tabLayout;

    /**
     * Found by the id vp rather than an id matching the field name, the same id name the address
     * book binding uses for its ViewPager2.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentMessageHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull FMImageView ivDelete, @NonNull FMImageView ivMenu,
            @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivMenu = ivMenu;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Lookups run ivDelete, ivMenu, tabLayout, vp. For example, with ivDelete and ivMenu present
     * but tabLayout absent, id is left at R.id.tabLayout and that name is reported, while vp is
     * never searched.
     */
    @NonNull
    public static FragmentMessageHomeBinding bind(@NonNull View rootView) {
        int id = R.id.ivDelete;
        FMImageView ivDelete = (FMImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivDelete != null) {
            id = R.id.ivMenu;
            FMImageView ivMenu = (FMImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMenu != null) {
                id = R.id.tabLayout;
                SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {
                    id = R.id.vp;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        // The root is cast to ConstraintLayout only after all four children were
                        // found; a root of another class then throws ClassCastException.
                        return new FragmentMessageHomeBinding((ConstraintLayout) rootView, ivDelete,
                                ivMenu, tabLayout, viewPager);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentMessageHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root, which bind searches;
        // parent still gives the root matching layout params and must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_message_home, parent, false);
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
