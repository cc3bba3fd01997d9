/*
 * Holds typed references to the tab row, divider and ViewPager2 of the base_viewpager_activity
 * layout, whose root is a ConstraintLayout. inflate creates the view tree and hands it to bind.
 * bind looks up each required child and fails with the resource name of the missing id.
 */
package com.dorrolia.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrolia.framework.ui.R;

public final class BaseViewpagerActivityBinding {
    public final ConstraintLayout root;
    public final LinearLayout tabLayout;
    public final View vDivider;
    public final ViewPager2 viewPager;

    public BaseViewpagerActivityBinding(ConstraintLayout root, LinearLayout tabLayout, View vDivider, ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.vDivider = vDivider;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static BaseViewpagerActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and then adds the view itself, so parent may be null
        // when attachToParent is false.
        View v = inflater.inflate(R.layout.base_viewpager_activity, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }

        return BaseViewpagerActivityBinding.bind(v);
    }

    public static BaseViewpagerActivityBinding bind(View v) {

        // id always holds the id being looked up, so if tab_layout is found but v_divider is not,
        // the error names v_divider.
        int id = R.id.tab_layout;
        LinearLayout tabLayout = ViewBindings.findChildViewById(v, id);
        if (tabLayout != null) {
            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(v, id);
            if (vDivider != null) {
                id = R.id.view_pager;
                ViewPager2 viewPager = ViewBindings.findChildViewById(v, id);
                if (viewPager != null) {
                    // v must be the layout's ConstraintLayout root; any other view type fails this
                    // cast.
                    return new BaseViewpagerActivityBinding((ConstraintLayout) v, tabLayout, vDivider, viewPager);
                }
            }
        }
        String errIdName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(errIdName));
    }
}
