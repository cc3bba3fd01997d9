/*
 * Shows the follow relationship with another user in two places: a standalone icon and a labelled
 * pill with its own icon. Each constructor inflates the views and passes the icon and the pill to
 * RelationshipLayoutSwitcher.INSTANCE.arrangeLayout. setRelationship then maps a relationship code
 * onto icons, label text, colors, content description and background for both.
 */
package com.drarirel.veltania.user.info.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.databinding.LayoutUserInfoRelationshipBinding;

import user.relation.ui.RelationshipLayoutSwitcher;

import views.ViewUtils;

public final class UserInfoRelationshipLayout extends LinearLayout {

    public final LayoutUserInfoRelationshipBinding binding;

    public UserInfoRelationshipLayout(Context context) {
        super(context);
        // All three constructors repeat these steps. The switcher is called only after inflation,
        // so it receives views that are already bound.
        binding = LayoutUserInfoRelationshipBinding.inflate(LayoutInflater.from(getContext()), this);

        RelationshipLayoutSwitcher switcher = RelationshipLayoutSwitcher.INSTANCE;

        switcher.arrangeLayout(binding.userRelationshipIcon, binding.relationshipLayout);
    }

    public UserInfoRelationshipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutUserInfoRelationshipBinding.inflate(LayoutInflater.from(getContext()), this);

        RelationshipLayoutSwitcher switcher = RelationshipLayoutSwitcher.INSTANCE;

        switcher.arrangeLayout(binding.userRelationshipIcon, binding.relationshipLayout);
    }

    public UserInfoRelationshipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutUserInfoRelationshipBinding.inflate(LayoutInflater.from(getContext()), this);

        RelationshipLayoutSwitcher switcher = RelationshipLayoutSwitcher.INSTANCE;

        switcher.arrangeLayout(binding.userRelationshipIcon, binding.relationshipLayout);
    }

    public final void setRelationship(Integer relationship) {
        // Codes 0 and 2 both take the first branch and 1 takes the second. Null or any other value
        // takes the last branch.
        boolean isFollow = relationship != null && (relationship == 0 || relationship == 2);
                if (isFollow) {
                    // Each branch sets the visibility of relationshipIcon, so switching between
                    // codes does not leave it shown or hidden from an earlier call.
                    binding.userRelationshipIcon.setImageResource(R.drawable.user_info_icon_follow);
                    binding.userRelationshipIcon.setContentDescription(getContext().getString(R.string.relationship_go_follow));
                    ViewUtils.show(binding.relationshipIcon);
                    binding.relationshipIcon.setImageResource(R.drawable.user_info_relationship_icon_follow);
                    // The label text is written literally here, while the content descriptions
                    // come from string resources.
                    binding.relationshipLabel.setText("关注Ta");
                    // -1 as an ARGB int is opaque white.
                    binding.relationshipLabel.setTextColor(-1);
                    binding.relationshipLayout.setBackgroundResource(R.drawable.kt_shape_user_info_relationship_follow_bg);
                } else if (relationship != null && relationship == 1) {
                    binding.userRelationshipIcon.setImageResource(R.drawable.user_info_icon_followed);
                    binding.userRelationshipIcon.setContentDescription(getContext().getString(R.string.user_info_followed));
                    ViewUtils.show(binding.relationshipIcon);
                    binding.relationshipIcon.setImageResource(R.drawable.user_info_relationship_icon_followed);
                    binding.relationshipLabel.setText("已关注");
                    // The second and last branches share this text color and this background.
                    binding.relationshipLabel.setTextColor(-7973377);
                    binding.relationshipLayout.setBackgroundResource(R.drawable.kt_shape_user_info_relationship_followed_bg);
                } else {
                    binding.userRelationshipIcon.setImageResource(R.drawable.user_info_icon_friends);
                    binding.userRelationshipIcon.setContentDescription(getContext().getString(R.string.relationship_mutual_follow));
                    // Only the last branch hides the pill's icon, leaving just its label.
                    ViewUtils.hide(binding.relationshipIcon);
                    binding.relationshipLabel.setText("相互关注");
                    binding.relationshipLabel.setTextColor(-7973377);
                    binding.relationshipLayout.setBackgroundResource(R.drawable.kt_shape_user_info_relationship_followed_bg);
                }

    }
}
