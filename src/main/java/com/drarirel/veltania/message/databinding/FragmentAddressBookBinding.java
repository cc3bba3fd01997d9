/*
 * Binds the fragment_address_book layout: a NestedScrollableHost, a CommonTabLayout and a
 * ViewPager2 under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * finds the three children by id in that order, casts each one, and either builds the binding or
 * throws NullPointerException for the first child that is missing.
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
import com.flyco.tablayout.CommonTabLayout;
import com.dorrolia.baseui.widget.NestedScrollableHost;

import androidx.viewbinding.ViewBindings;

public final class FragmentAddressBookBinding {

    @NonNull
    public final NestedScrollableHost layoutHost;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by the id vp, not by an id matching the field name, so renaming this field leaves the
     * layout alone, but the layout must keep vp.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentAddressBookBinding(@NonNull ConstraintLayout rootView,
            @NonNull NestedScrollableHost layoutHost, @NonNull CommonTabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.layoutHost = layoutHost;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Lookups run layoutHost, tabLayout, then vp. For example, a layout with layoutHost but no
     * tabLayout stops at the second lookup and reports tabLayout, and vp is never searched.
     */
    @NonNull
    public static FragmentAddressBookBinding bind(@NonNull View rootView) {
        int id = R.id.layoutHost;
        NestedScrollableHost layoutHost = (NestedScrollableHost) ViewBindings.findChildViewById(rootView, id);
        if (layoutHost != null) {
            id = R.id.tabLayout;
            CommonTabLayout tabLayout = (CommonTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.vp;
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    // The root is cast to ConstraintLayout only here, after all three children
                    // were found.
                    return new FragmentAddressBookBinding((ConstraintLayout) rootView, layoutHost,
                            tabLayout, viewPager);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root that bind needs; when
        // attachToParent is true the root is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_address_book, parent, false);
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
