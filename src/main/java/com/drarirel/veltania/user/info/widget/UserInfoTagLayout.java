/*
 * Builds a vertical, titled list of user tags of one kind, type 1 for personality and type 2 for
 * interest, inside an inflated binding. setTags is the one entry point: it decides visibility,
 * sets the title and subtitle for the type, copies the items into tagItems and rebuilds one
 * UserTagItemLayout per item. On the user's own profile a trailing "+" item with id -100 is
 * appended. Only that item gets a click, which routes to the tag editor for the same type.
 */
package com.drarirel.veltania.user.info.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarirel.veltania.appbase.biz.user.UserTagItem;
import com.drarirel.veltania.appbase.biz.user.UserTagItemLayout;
import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.databinding.LayoutUserInfoTagListBinding;

import app.router.Router;

import java.util.ArrayList;
import java.util.List;

import views.ViewUtils;

public final class UserInfoTagLayout extends LinearLayout {
    public final LayoutUserInfoTagListBinding binding;
    /**
     * Snapshot of the last list given to setTags, with the "+" item included; each call clears and
     * refills it.
     */
    public final List<UserTagItem> tagItems;

    public UserInfoTagLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LayoutUserInfoTagListBinding binding = LayoutUserInfoTagListBinding.inflate(inflater, this);
        this.binding = binding;
        this.tagItems = new ArrayList();
        setOrientation(VERTICAL);
    }

    /**
     * Navigates to the tag edit route with the tag type as a query parameter, so type 2 gives
     * "/user/userTagEdit?type=2"; the view argument is not used.
     */
    public static final void openTagEdit(int type, View view) {
        Router.route$default(Router.INSTANCE, "/user/userTagEdit?type=" + type, null, 0, 6, null);
    }

    public final void setTags(final int type, final List<UserTagItem> list, boolean isSelf) {
        TextView textView = this.binding.tvSubtitle;
        // Visibility is decided before the "+" item is added, so the subtitle shows only when the
        // user's own list arrived empty; for another user it is always hidden.
        ViewUtils.setVisible(textView, isSelf && list.isEmpty());
        if (isSelf) {
            // Trailing "+" item that opens the tag editor
            list.add(new UserTagItem(-100, "　+　", type));
        }
        // Only another user's list can be empty here, since an own list always holds the "+" item.
        // An own empty list becomes size 1 and stays visible with the subtitle prompt.
        if (list.isEmpty()) {
            ViewUtils.hide(this);
            return;
        }
        ViewUtils.show(this);
        // Types other than 1 and 2 keep whatever title and subtitle the views already show.
        if (type == 1) {
            this.binding.tvTitle.setText(R.string.user_info_tag_title_personality);
            this.binding.tvSubtitle.setText(R.string.user_info_tag_subtitle_personality);
        } else if (type == 2) {
            this.binding.tvTitle.setText(R.string.user_info_tag_title_interest);
            this.binding.tvSubtitle.setText(R.string.user_info_tag_subtitle_interest);
        }
        this.tagItems.clear();
        this.tagItems.addAll(list);
        // Removing all children first means repeated calls replace the tags rather than stacking
        // them.
        this.binding.layoutTagList.removeAllViews();
        for (UserTagItem userTagItem : list) {
            UserTagItemLayout userTagItemLayout = new UserTagItemLayout(getContext());
            userTagItemLayout.bind(userTagItem, true, false);
            this.binding.layoutTagList.addView(userTagItemLayout);
            // Only the -100 item is clickable, and it captures type so the editor opens for the
            // same tag kind.
            if (userTagItem.getId() == -100) {
                userTagItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        UserInfoTagLayout.openTagEdit(type, view);
                    }
                });
            }
        }
    }

    /**
     * Same setup as the one-argument constructor; this one is used when the view is inflated from
     * XML.
     */
    public UserInfoTagLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LayoutUserInfoTagListBinding binding = LayoutUserInfoTagListBinding.inflate(inflater, this);
        this.binding = binding;
        this.tagItems = new ArrayList();
        setOrientation(VERTICAL);
    }

    public UserInfoTagLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LayoutUserInfoTagListBinding binding = LayoutUserInfoTagListBinding.inflate(inflater, this);
        this.binding = binding;
        this.tagItems = new ArrayList();
        setOrientation(VERTICAL);
    }
}
