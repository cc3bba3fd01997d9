/*
 * Holds typed references to the views of the activity_relationship layout: a ConstraintLayout root
 * with an FMImageView, a SlidingTabLayout, a TextView, a plain View and a ViewPager2. inflate
 * creates the tree and delegates to bind, which resolves the five children in declaration order.
 * bind stops at the first absent id and throws a NullPointerException that carries that id's
 * resource name. Because of this, an instance only exists once every field has been found.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.drarirel.veltania.user.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorrolia.baseui.widget.FMImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityRelationshipBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FMImageView ivBtnBack;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvFreeChatTips;

  @NonNull
  public final View vUnderLine;

  @NonNull
  public final ViewPager2 vp;

  public ActivityRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMImageView ivBtnBack, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvFreeChatTips, @NonNull View vUnderLine, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivBtnBack = ivBtnBack;
    this.tabLayout = tabLayout;
    this.tvFreeChatTips = tvFreeChatTips;
    this.vUnderLine = vUnderLine;
    this.vp = vp;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attachToRoot false gives the root the parent's layout
    // params without adding it yet; when attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationshipBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as one shared exit: every failed lookup breaks to the throw below,
    // and id still holds the id that failed.
    missingId: {
      id = R.id.ivBtnBack;
      FMImageView ivBtnBack = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvFreeChatTips;
      TextView tvFreeChatTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreeChatTips == null) {
        break missingId;
      }

      // The field is named vUnderLine but the layout id is v_under_line, so renaming either side
      // means changing this line. There is no cast, so any View type is accepted here.
      id = R.id.v_under_line;
      View vUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityRelationshipBinding((ConstraintLayout) rootView, ivBtnBack, tabLayout,
          tvFreeChatTips, vUnderLine, vp);
    }
    // getResourceName turns the int id back into a package:id/name string. For example, a missing
    // tab layout gives a message ending in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
