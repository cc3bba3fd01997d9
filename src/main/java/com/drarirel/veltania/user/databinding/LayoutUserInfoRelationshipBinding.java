/*
 * Binds the views of the layout_user_info_relationship resource: two images, a container and a
 * label. inflate() attaches the layout to a required parent and binds against that parent. bind()
 * resolves the four IDs in order and throws on the first one that is absent, so a returned binding
 * always has all four views.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserInfoRelationshipBinding {
  /**
   * The parent given to inflate(), or the view passed to bind(); all four other fields were found
   * beneath it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FMImageView relationshipIcon;

  @NonNull
  public final FMImageView userRelationshipIcon;

  @NonNull
  public final LinearLayout relationshipLayout;

  @NonNull
  public final FMTextView relationshipLabel;

  /**
   * Assigns the arguments unchanged and does not verify them.
   */
  public LayoutUserInfoRelationshipBinding(@NonNull View rootView,
      @NonNull FMImageView relationshipIcon, @NonNull FMImageView userRelationshipIcon,
      @NonNull LinearLayout relationshipLayout, @NonNull FMTextView relationshipLabel) {
    this.rootView = rootView;
    this.relationshipIcon = relationshipIcon;
    this.userRelationshipIcon = userRelationshipIcon;
    this.relationshipLayout = relationshipLayout;
    this.relationshipLabel = relationshipLabel;
  }

  @NonNull
  public static LayoutUserInfoRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent", because the layout must attach
    // somewhere that bind() can then search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_user_info_relationship, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUserInfoRelationshipBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that the shared throw names the failed view. For example, if
    // ivRelationshipIcon and ivUserRelationship are found but layoutKtRelationship is not, the
    // message names layoutKtRelationship.
    missingId: {
      id = R.id.ivRelationshipIcon;
      FMImageView relationshipIcon = ViewBindings.findChildViewById(rootView, id);
      if (relationshipIcon == null) {
        break missingId;
      }

      id = R.id.ivUserRelationship;
      FMImageView userRelationshipIcon = ViewBindings.findChildViewById(rootView, id);
      if (userRelationshipIcon == null) {
        break missingId;
      }

      // relationshipLayout is bound to the ID layoutKtRelationship, so the field name and the ID
      // do not match.
      id = R.id.layoutKtRelationship;
      LinearLayout relationshipLayout = ViewBindings.findChildViewById(rootView, id);
      if (relationshipLayout == null) {
        break missingId;
      }

      id = R.id.tvRelationshipLabel;
      FMTextView relationshipLabel = ViewBindings.findChildViewById(rootView, id);
      if (relationshipLabel == null) {
        break missingId;
      }

      return new LayoutUserInfoRelationshipBinding(rootView, relationshipIcon, userRelationshipIcon,
          relationshipLayout, relationshipLabel);
    }
    // Reached only by a break; the numeric id is turned into its resource name for the message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
