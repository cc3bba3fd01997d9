/*
 * Holds typed references to the tab bar and the ViewPager2 of the fragment_relationship layout,
 * whose root is a ConstraintLayout. inflate builds the tree and passes it to bind. bind finds
 * tabLayout and then vp by id and throws naming whichever is missing first.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.drarirel.veltania.user.R;
import com.flyco.tablayout.CommonTabLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentRelationshipBinding {
    public final ConstraintLayout root;

    public final CommonTabLayout tabLayout;

    public final ViewPager2 viewPager;

    public FragmentRelationshipBinding(ConstraintLayout rootView,
        CommonTabLayout tabLayout, ViewPager2 viewPager) {
        this.root = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentRelationshipBinding bind(View rootView) {
        int id;
        // If tabLayout is missing, id still holds R.id.tabLayout and vp is never looked up, so the
        // exception names only the first gap.
        missingId:
        {
            id = R.id.tabLayout;
            CommonTabLayout tabLayout = (CommonTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentRelationshipBinding((ConstraintLayout) rootView, tabLayout,
                viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }

    public static FragmentRelationshipBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView only on request keeps parent's layout params on
        // the root while leaving attachment to the caller.
        View root = inflater.inflate(R.layout.fragment_relationship, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
