/*
 * Wraps one inflated adapter_intimacy_list_item layout and exposes its ConstraintLayout root and
 * ten child views as final fields. inflate builds the view tree with a LayoutInflater, optionally
 * adds it to a parent, and hands the root to bind. bind looks up each child by its R.id in a fixed
 * order and calls the constructor only when all ten are found. The constructor just stores the
 * views, and because every field is final the references never change after construction.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.widget.UserBlackedTagLayout;
import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterIntimacyListItemBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is also what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FMImageView ivUserOnlineTag;

  @NonNull
  public final UserBlackedTagLayout layoutBlackedTag;

  @NonNull
  public final LinearLayout layoutIntimacy;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final FMTextView tvDeclaration;

  @NonNull
  public final FMTextView tvInfo;

  @NonNull
  public final FMTextView tvIntimacy;

  @NonNull
  public final FMTextView tvName;

  @NonNull
  public final FMTextView tvTagActiveRecently;

  @NonNull
  public final FMTextView tvTagCallable;

  /**
   * Stores the views as given, with no checks. Only bind guarantees that each view was found, so
   * code calling this directly must supply non-null views itself.
   */
  public AdapterIntimacyListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMImageView ivUserOnlineTag, @NonNull UserBlackedTagLayout layoutBlackedTag,
      @NonNull LinearLayout layoutIntimacy, @NonNull RoundedImageView rivAvatar,
      @NonNull FMTextView tvDeclaration, @NonNull FMTextView tvInfo, @NonNull FMTextView tvIntimacy,
      @NonNull FMTextView tvName, @NonNull FMTextView tvTagActiveRecently,
      @NonNull FMTextView tvTagCallable) {
    this.rootView = rootView;
    this.ivUserOnlineTag = ivUserOnlineTag;
    this.layoutBlackedTag = layoutBlackedTag;
    this.layoutIntimacy = layoutIntimacy;
    this.rivAvatar = rivAvatar;
    this.tvDeclaration = tvDeclaration;
    this.tvInfo = tvInfo;
    this.tvIntimacy = tvIntimacy;
    this.tvName = tvName;
    this.tvTagActiveRecently = tvTagActiveRecently;
    this.tvTagCallable = tvTagCallable;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent because parent.addView is called on it; with
   * false, parent may be null.
   */
  @NonNull
  public static AdapterIntimacyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root. Adding the root is left to the step below, so it is attached at most once.
    View root = inflater.inflate(R.layout.adapter_intimacy_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are then found the same way whether the layout came from here or was inflated
    // elsewhere.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id not found, and ClassCastException if
   * rootView is not a ConstraintLayout.
   */
  @NonNull
  public static AdapterIntimacyListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // not found, so the code after the block knows which one to report. A fully successful run
    // returns from inside the block and never reaches that code.
    missingId: {
      id = R.id.ivUserOnlineTag;
      FMImageView ivUserOnlineTag = ViewBindings.findChildViewById(rootView, id);
      if (ivUserOnlineTag == null) {
        break missingId;
      }

      id = R.id.layoutBlackedTag;
      UserBlackedTagLayout layoutBlackedTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlackedTag == null) {
        break missingId;
      }

      id = R.id.layoutIntimacy;
      LinearLayout layoutIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntimacy == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDeclaration;
      FMTextView tvDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      FMTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      FMTextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvName;
      FMTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTagActiveRecently;
      FMTextView tvTagActiveRecently = ViewBindings.findChildViewById(rootView, id);
      if (tvTagActiveRecently == null) {
        break missingId;
      }

      id = R.id.tvTagCallable;
      FMTextView tvTagCallable = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCallable == null) {
        break missingId;
      }

      // Reached only once all ten lookups succeeded, so every argument is non-null here.
      return new AdapterIntimacyListItemBinding((ConstraintLayout) rootView, ivUserOnlineTag,
          layoutBlackedTag, layoutIntimacy, rivAvatar, tvDeclaration, tvInfo, tvIntimacy, tvName,
          tvTagActiveRecently, tvTagCallable);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, when
    // tvName is the first view not found, the message ends in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
