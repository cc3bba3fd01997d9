/*
 * Binds the relationship-status layout's single text view, tvBtnContent. inflate attaches the
 * layout to a non-null parent and binds that parent. bind throws, naming the id, when the text
 * view is absent.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserRelationshipStatusBinding {
  public final View rootView;

  public final FMTextView tvBtnContent;

  /**
   * Stores both views unchecked; only bind verifies that tvBtnContent exists.
   */
  public LayoutUserRelationshipStatusBinding(View rootView,
      FMTextView tvBtnContent) {
    this.rootView = rootView;
    this.tvBtnContent = tvBtnContent;
  }

  public static LayoutUserRelationshipStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_user_relationship_status, parent);
    return bind(parent);
  }

  public static LayoutUserRelationshipStatusBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the throw, while success returns from
    // inside it.
    missingId: {
      id = R.id.tvBtnContent;
      FMTextView tvBtnContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnContent == null) {
        break missingId;
      }

      return new LayoutUserRelationshipStatusBinding(rootView, tvBtnContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through the break, so the message always names tvBtnContent's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
