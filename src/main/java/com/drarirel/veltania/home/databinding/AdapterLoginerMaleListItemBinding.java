/*
 * Binds the male list item layout: a rounded avatar plus text views for age, declaration,
 * location, name and online state. bind looks up each child under the root in a fixed order, stops
 * at the first missing one, and throws NullPointerException naming it. inflate builds the item
 * detached and adds it to parent only when attachToParent is true.
 */
package com.drarirel.veltania.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.home.R;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterLoginerMaleListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FMTextView age;

  @NonNull
  public final FMTextView declaration;

  @NonNull
  public final FMTextView location;

  @NonNull
  public final FMTextView nameText;

  @NonNull
  public final FMTextView onlineText;

  /**
   * Parameter names follow the layout ids. rivAvatar becomes avatar, tvAge age, tvDeclaration
   * declaration, tvLocation location, tvName nameText and tvOnline onlineText.
   */
  public AdapterLoginerMaleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivAvatar, @NonNull FMTextView tvAge,
      @NonNull FMTextView tvDeclaration, @NonNull FMTextView tvLocation,
      @NonNull FMTextView tvName, @NonNull FMTextView tvOnline) {
    this.rootView = rootView;
    this.avatar = rivAvatar;
    this.age = tvAge;
    this.declaration = tvDeclaration;
    this.location = tvLocation;
    this.nameText = tvName;
    this.onlineText = tvOnline;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLoginerMaleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. With attach off, parent still supplies
    // layout params for the item root.
    View root = inflater.inflate(R.layout.adapter_loginer_male_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLoginerMaleListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Example: if tvLocation is the only missing view, rivAvatar, tvAge and tvDeclaration are
    // found first. The block breaks with id equal to R.id.tvLocation, so the message names
    // tvLocation.
    missingId: {
      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAge;
      FMTextView tvAge = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvDeclaration;
      FMTextView tvDeclaration = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      FMTextView tvLocation = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      FMTextView tvName = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      FMTextView tvOnline = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; any other type raises ClassCastException
      // after all lookups have succeeded.
      return new AdapterLoginerMaleListItemBinding((ConstraintLayout) rootView, rivAvatar, tvAge,
          tvDeclaration, tvLocation, tvName, tvOnline);
    }
    // getResourceName turns the stored id back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
