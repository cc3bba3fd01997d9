/*
 * Holds typed references to the empty-state view, the pull-to-refresh container and the list of
 * the fragment_followers_fans_list layout, whose root is a ConstraintLayout. Callers either call
 * inflate, which builds the tree and hands its root to bind, or call bind on a tree that is
 * already inflated. bind looks up each child by id in a fixed order and either builds the holder
 * or throws naming the first id it could not find.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.widget.VeltaNiaEmptyView;
import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.RecyclerViewAtViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentFollowersFansListBinding {
    public final ConstraintLayout root;

    public final VeltaNiaEmptyView emptyView;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerViewAtViewPager2 recyclerView;

    public FragmentFollowersFansListBinding(ConstraintLayout rootView,
            VeltaNiaEmptyView emptyView, SmartRefreshLayout refreshLayout,
            RecyclerViewAtViewPager2 recyclerView) {
        this.root = rootView;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentFollowersFansListBinding bind(View rootView) {
        int id;
        // id keeps the last id tried, so after a break it names the first missing view. For
        // example, if layoutEmpty is present and layoutSrl is absent, the message names layoutSrl
        // and rv is never searched.
        missingId:
        {
            id = R.id.layoutEmpty;
            VeltaNiaEmptyView emptyView = (VeltaNiaEmptyView) ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.layoutSrl;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerViewAtViewPager2 recyclerView =
                    (RecyclerViewAtViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentFollowersFansListBinding((ConstraintLayout) rootView, emptyView,
                    refreshLayout, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    public static FragmentFollowersFansListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params and the view stays
        // unattached. It is attached only when attachToParent is true, and then parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.fragment_followers_fans_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
