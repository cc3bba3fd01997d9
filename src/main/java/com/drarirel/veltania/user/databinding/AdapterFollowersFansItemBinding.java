/*
 * Gives typed access to the views of the adapter_followers_fans_item layout, which include a
 * FollowButton and three custom tag layouts alongside the avatar and text views. inflate creates
 * the tree without attaching it, attaches it to the parent only if asked, and hands the root to
 * bind. bind finds eleven children in a fixed order. It either builds a binding around them and
 * the ConstraintLayout root, or throws NullPointerException naming the first missing ID. The
 * constructor does no checking, so bind is the step that guarantees every field is present.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.widget.UserAvatarAuthTagLayout;
import com.drarirel.veltania.appbase.widget.UserBlackedTagLayout;
import com.drarirel.veltania.appbase.widget.UserGenderAgeInfoLayout;
import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.relationship.FollowButton;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

/**
 * All twelve fields are final and non-null once bind returns, so holders can keep one instance for
 * the life of the row view.
 */
public final class AdapterFollowersFansItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FollowButton btnFollow;

  @NonNull
  public final FMImageView ivUserOnlineTag;

  @NonNull
  public final UserGenderAgeInfoLayout layoutAgeGender;

  @NonNull
  public final UserAvatarAuthTagLayout layoutAvatarAuth;

  @NonNull
  public final UserBlackedTagLayout layoutBlackedTag;

  @NonNull
  public final RoundedImageView rivAvatar;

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
   * Copies each argument into its field without validation. Calling it directly skips the
   * missing-view check that bind performs.
   */
  public AdapterFollowersFansItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FollowButton btnFollow, @NonNull FMImageView ivUserOnlineTag,
      @NonNull UserGenderAgeInfoLayout layoutAgeGender,
      @NonNull UserAvatarAuthTagLayout layoutAvatarAuth,
      @NonNull UserBlackedTagLayout layoutBlackedTag, @NonNull RoundedImageView rivAvatar,
      @NonNull FMTextView tvDeclaration, @NonNull FMTextView tvInfo, @NonNull FMTextView tvName,
      @NonNull FMTextView tvTagActiveRecently, @NonNull FMTextView tvTagCallable) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivUserOnlineTag = ivUserOnlineTag;
    this.layoutAgeGender = layoutAgeGender;
    this.layoutAvatarAuth = layoutAvatarAuth;
    this.layoutBlackedTag = layoutBlackedTag;
    this.rivAvatar = rivAvatar;
    this.tvDeclaration = tvDeclaration;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTagActiveRecently = tvTagActiveRecently;
    this.tvTagCallable = tvTagCallable;
  }

  /**
   * Returns the ConstraintLayout at the top of the tree, the same object that was passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFollowersFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params, because attachToRoot is false. Actual
    // attachment happens below when the flag asks for it.
    View root = inflater.inflate(R.layout.adapter_followers_fans_item, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView by ID, casts it to the declared type, and stops at
   * the first null result.
   */
  @NonNull
  public static AdapterFollowersFansItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the error naming the missing view's ID.
    int id;
    // id is overwritten before every lookup, so after a break it still holds the failing ID. For
    // example, if layoutAgeGender and tvName are both missing, the error names layoutAgeGender,
    // because it is checked third and tvName ninth.
    missingId: {
      id = R.id.btnFollow;
      FollowButton btnFollow = (FollowButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.ivUserOnlineTag;
      FMImageView ivUserOnlineTag = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserOnlineTag == null) {
        break missingId;
      }

      // A view with this ID but a different class fails the cast with ClassCastException instead
      // of reaching the missing-ID error.
      id = R.id.layoutAgeGender;
      UserGenderAgeInfoLayout layoutAgeGender = (UserGenderAgeInfoLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAgeGender == null) {
        break missingId;
      }

      id = R.id.layoutAvatarAuth;
      UserAvatarAuthTagLayout layoutAvatarAuth = (UserAvatarAuthTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarAuth == null) {
        break missingId;
      }

      id = R.id.layoutBlackedTag;
      UserBlackedTagLayout layoutBlackedTag = (UserBlackedTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBlackedTag == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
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

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new AdapterFollowersFansItemBinding((ConstraintLayout) rootView, btnFollow,
          ivUserOnlineTag, layoutAgeGender, layoutAvatarAuth, layoutBlackedTag, rivAvatar,
          tvDeclaration, tvInfo, tvName, tvTagActiveRecently, tvTagCallable);
    }
    // Runs only after a break, resolving the saved integer ID to a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
