/*
 * Holds typed references to the views of the activity_user_tag_edit layout: a ScrollView root, two
 * FlexboxLayouts, a LinearLayout and three FMTextViews. inflate builds the tree and delegates to
 * bind. bind looks up the six children in a fixed order and either returns a full instance or
 * throws, naming the first id that is absent. Two of the fields are looked up under ids whose
 * names differ from the field names.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMTextView;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserTagEditBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Bound from the id layoutSelectedTagList, not from an id named like the field.
   */
  @NonNull
  public final FlexboxLayout flSelectedTagList;

  /**
   * Bound from the id layoutTagList.
   */
  @NonNull
  public final FlexboxLayout flTagList;

  @NonNull
  public final LinearLayout mMainLayout;

  @NonNull
  public final FMTextView tvBtnRefresh;

  @NonNull
  public final FMTextView tvSubTitle;

  @NonNull
  public final FMTextView tvTitle;

  public ActivityUserTagEditBinding(@NonNull ScrollView rootView,
      @NonNull FlexboxLayout flSelectedTagList, @NonNull FlexboxLayout flTagList,
      @NonNull LinearLayout mMainLayout, @NonNull FMTextView tvBtnRefresh,
      @NonNull FMTextView tvSubTitle, @NonNull FMTextView tvTitle) {
    this.rootView = rootView;
    this.flSelectedTagList = flSelectedTagList;
    this.flTagList = flTagList;
    this.mMainLayout = mMainLayout;
    this.tvBtnRefresh = tvBtnRefresh;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTagEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view is added only when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.activity_user_tag_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTagEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id name differs from the field name, so renaming the id in the layout requires
      // changing this line.
      id = R.id.layoutSelectedTagList;
      FlexboxLayout flSelectedTagList = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSelectedTagList == null) {
        break missingId;
      }

      // Like the previous lookup, this id does not match its field name, flTagList.
      id = R.id.layoutTagList;
      // Both tag lists share the FlexboxLayout type, so swapping these two ids would still compile
      // and cast while binding each field to the other list.
      FlexboxLayout flTagList = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flTagList == null) {
        break missingId;
      }

      id = R.id.mMainLayout;
      LinearLayout mMainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mMainLayout == null) {
        break missingId;
      }

      id = R.id.tvBtnRefresh;
      FMTextView tvBtnRefresh = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRefresh == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      FMTextView tvSubTitle = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView tvTitle = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed. The two FlexboxLayouts and the
      // three FMTextViews each share a type, so the argument order must follow the constructor
      // exactly.
      return new ActivityUserTagEditBinding((ScrollView) rootView, flSelectedTagList, flTagList,
          mMainLayout, tvBtnRefresh, tvSubTitle, tvTitle);
    }
    // The message carries the package:id/name form of the failed id. For example, a missing
    // refresh button gives a message ending in id/tvBtnRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
