/*
 * Binds the tag-list layout's flexbox container, subtitle text view and title text view into final
 * public fields. inflate attaches the layout to a required parent and binds that parent. bind
 * finds each child by id in the order layoutTagList, tvSubtitle, tvTitle, and throws naming the
 * first one missing.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMTextView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserInfoTagListBinding {
  public final View rootView;

  public final FlexboxLayout layoutTagList;

  public final TextView tvSubtitle;

  public final FMTextView tvTitle;

  public LayoutUserInfoTagListBinding(View rootView,
      FlexboxLayout layoutTagList, TextView tvSubtitle,
      FMTextView tvTitle) {
    this.rootView = rootView;
    this.layoutTagList = layoutTagList;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public static LayoutUserInfoTagListBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The inflated views join parent, so parent is what bind searches and what becomes rootView.
    inflater.inflate(R.layout.layout_user_info_tag_list, parent);
    return bind(parent);
  }

  public static LayoutUserInfoTagListBinding bind(View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layoutTagList;
      FlexboxLayout layoutTagList = ViewBindings.findChildViewById(rootView, id);
      if (layoutTagList == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A missing child instead jumps past this line
      // to the throw below.
      return new LayoutUserInfoTagListBinding(rootView, layoutTagList, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both tvSubtitle and tvTitle are missing, only tvSubtitle is named, because the lookups
    // stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
