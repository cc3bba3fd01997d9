/*
 * Wraps the views of the adapter_black_list_item layout in one object so callers can reach them
 * through fields instead of repeated lookups. inflate builds the view tree without attaching it,
 * adds it to the parent only when asked, and passes the root to bind. bind finds eight child views
 * by ID and casts each to its widget type. It then returns a binding that holds them together with
 * the ConstraintLayout root, or throws NullPointerException naming the first ID it could not find.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is set once in the constructor and is non-null whenever the instance comes from
 * bind.
 */
public final class AdapterBlackListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FMImageView ivUserOnlineTag;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final FMTextView tvBtnCancelBlack;

  @NonNull
  public final FMTextView tvDeclaration;

  @NonNull
  public final FMTextView tvInfo;

  @NonNull
  public final FMTextView tvName;

  @NonNull
  public final FMTextView tvTagActiveRecently;

  @NonNull
  public final FMTextView tvTagCallable;

  /**
   * Stores the given views as they are, with no lookups or checks, so views passed here directly
   * are never verified against the layout.
   */
  public AdapterBlackListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMImageView ivUserOnlineTag, @NonNull RoundedImageView rivAvatar,
      @NonNull FMTextView tvBtnCancelBlack, @NonNull FMTextView tvDeclaration,
      @NonNull FMTextView tvInfo, @NonNull FMTextView tvName,
      @NonNull FMTextView tvTagActiveRecently, @NonNull FMTextView tvTagCallable) {
    this.rootView = rootView;
    this.ivUserOnlineTag = ivUserOnlineTag;
    this.rivAvatar = rivAvatar;
    this.tvBtnCancelBlack = tvBtnCancelBlack;
    this.tvDeclaration = tvDeclaration;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTagActiveRecently = tvTagActiveRecently;
    this.tvTagCallable = tvTagCallable;
  }

  /**
   * Returns the top-level view of the bound tree, which is the same object bind received.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBlackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, while the flag
    // below decides whether to add the view.
    View root = inflater.inflate(R.layout.adapter_black_list_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so both paths yield the same
    // binding.
    return bind(root);
  }

  @NonNull
  public static AdapterBlackListItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the error naming the missing view's ID.
    int id;
    // A break leaves id holding the lookup that failed. Because the lookups run in the order
    // shown, if both tvInfo and tvName are absent, the message names tvInfo.
    missingId: {
      id = R.id.ivUserOnlineTag;
      FMImageView ivUserOnlineTag = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserOnlineTag == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvBtnCancelBlack;
      FMTextView tvBtnCancelBlack = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancelBlack == null) {
        break missingId;
      }

      id = R.id.tvDeclaration;
      FMTextView tvDeclaration = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      FMTextView tvInfo = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      FMTextView tvName = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTagActiveRecently;
      FMTextView tvTagActiveRecently = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTagActiveRecently == null) {
        break missingId;
      }

      id = R.id.tvTagCallable;
      FMTextView tvTagCallable = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTagCallable == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given a view of
      // another type.
      return new AdapterBlackListItemBinding((ConstraintLayout) rootView, ivUserOnlineTag, rivAvatar,
          tvBtnCancelBlack, tvDeclaration, tvInfo, tvName, tvTagActiveRecently, tvTagCallable);
    }
    // getResourceName turns the integer ID into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
