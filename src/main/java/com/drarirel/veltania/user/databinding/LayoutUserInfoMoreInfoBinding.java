/*
 * Binds the views of the layout_user_info_more_info resource, covering two tag layouts, a
 * base-info layout, a list container and three text views. inflate() attaches the layout to a
 * required parent and binds using that parent as rootView. bind() looks up seven IDs in a fixed
 * order and throws, naming the first absent one, instead of returning a partial binding.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.info.widget.UserBaseInfoLayout;
import com.drarirel.veltania.user.info.widget.UserInfoTagLayout;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserInfoMoreInfoBinding {
  /**
   * The view the lookups started from: the inflate() parent, or whatever view was given to bind().
   */
  @NonNull
  public final View rootView;

  /**
   * interestLayout and personalityLayout share the UserInfoTagLayout type and are told apart only
   * by the IDs layoutInterest and layoutPersonality.
   */
  @NonNull
  public final UserInfoTagLayout interestLayout;

  @NonNull
  public final UserInfoTagLayout personalityLayout;

  @NonNull
  public final LinearLayout tagListLayout;

  @NonNull
  public final UserBaseInfoLayout userInfoLayout;

  @NonNull
  public final FMTextView baseInfoTitle;

  @NonNull
  public final FMTextView showMoreText;

  @NonNull
  public final FMTextView uidText;

  /**
   * Takes references as they are with no checks; bind() is the method that ensures they were all
   * found.
   */
  public LayoutUserInfoMoreInfoBinding(@NonNull View rootView,
      @NonNull UserInfoTagLayout interestLayout, @NonNull UserInfoTagLayout personalityLayout,
      @NonNull LinearLayout tagListLayout, @NonNull UserBaseInfoLayout userInfoLayout,
      @NonNull FMTextView baseInfoTitle, @NonNull FMTextView showMoreText,
      @NonNull FMTextView uidText) {
    this.rootView = rootView;
    this.interestLayout = interestLayout;
    this.personalityLayout = personalityLayout;
    this.tagListLayout = tagListLayout;
    this.userInfoLayout = userInfoLayout;
    this.baseInfoTitle = baseInfoTitle;
    this.showMoreText = showMoreText;
    this.uidText = uidText;
  }

  @NonNull
  public static LayoutUserInfoMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent", since inflate attaches into it and bind()
    // searches it.
    Objects.requireNonNull(parent, "parent");
    // Because the views are attached to parent, parent serves as rootView and not a separate
    // inflated view.
    inflater.inflate(R.layout.layout_user_info_more_info, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUserInfoMoreInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so any break leaves it naming the failed view. For
    // example, if layoutInterest, layoutPersonality and layoutTagList are found but layoutUserInfo
    // is not, the message names layoutUserInfo and the three text views are never looked up.
    missingId: {
      id = R.id.layoutInterest;
      UserInfoTagLayout interestLayout = ViewBindings.findChildViewById(rootView, id);
      if (interestLayout == null) {
        break missingId;
      }

      id = R.id.layoutPersonality;
      UserInfoTagLayout personalityLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalityLayout == null) {
        break missingId;
      }

      id = R.id.layoutTagList;
      LinearLayout tagListLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagListLayout == null) {
        break missingId;
      }

      id = R.id.layoutUserInfo;
      UserBaseInfoLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.tvBaseInfoTitle;
      FMTextView baseInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      FMTextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      id = R.id.tvUid;
      FMTextView uidText = ViewBindings.findChildViewById(rootView, id);
      if (uidText == null) {
        break missingId;
      }

      // Only reached once all seven lookups returned non-null views.
      return new LayoutUserInfoMoreInfoBinding(rootView, interestLayout, personalityLayout,
          tagListLayout, userInfoLayout, baseInfoTitle, showMoreText, uidText);
    }
    // Converts the stored numeric ID into its resource name for the exception message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
