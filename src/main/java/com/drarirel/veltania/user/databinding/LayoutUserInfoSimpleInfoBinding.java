/*
 * Binds the simple user-info layout's nine children into final public fields: a barrier, seven
 * user-info widgets and a nickname text view. inflate attaches the layout's views to a required
 * parent and hands that same parent to bind. bind looks up each child by id in a fixed order, then
 * either builds the binding or throws an exception naming the first id it could not find. The
 * fields are set once, in the constructor.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;

import com.drarirel.veltania.appbase.widget.UserAvatarAuthTagLayout;
import com.drarirel.veltania.appbase.widget.UserBlackedTagLayout;
import com.drarirel.veltania.appbase.widget.UserGenderAgeInfoLayout;
import com.drarirel.veltania.appbase.widget.UserLevelLayout;
import com.drarirel.veltania.appbase.widget.UserOnlineTagLayout;
import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.info.widget.SelfSincereLayout;
import com.drarirel.veltania.user.info.widget.UserInfoRelationshipLayout;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserInfoSimpleInfoBinding {
  /**
   * The view the children were found under. After inflate this is the parent that was passed in,
   * not a new view created from the layout.
   */
  public final View rootView;

  public final Barrier barrier;

  public final UserGenderAgeInfoLayout layoutAgeGender;

  public final UserAvatarAuthTagLayout layoutAvatarAuth;

  public final UserBlackedTagLayout layoutBlackedTag;

  public final UserOnlineTagLayout layoutOnline;

  public final SelfSincereLayout layoutSelfSincere;

  public final UserLevelLayout layoutUserLevel;

  public final UserInfoRelationshipLayout layoutUserRelationship;

  public final FMTextView tvNickname;

  /**
   * Stores the views as given, with no checks. bind calls this only after all nine lookups have
   * returned non-null; direct callers get no such check.
   */
  public LayoutUserInfoSimpleInfoBinding(View rootView, Barrier barrier,
      UserGenderAgeInfoLayout layoutAgeGender,
      UserAvatarAuthTagLayout layoutAvatarAuth,
      UserBlackedTagLayout layoutBlackedTag,
      UserOnlineTagLayout layoutOnline,
      SelfSincereLayout layoutSelfSincere, UserLevelLayout layoutUserLevel,
      UserInfoRelationshipLayout layoutUserRelationship,
      FMTextView tvNickname) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.layoutAgeGender = layoutAgeGender;
    this.layoutAvatarAuth = layoutAvatarAuth;
    this.layoutBlackedTag = layoutBlackedTag;
    this.layoutOnline = layoutOnline;
    this.layoutSelfSincere = layoutSelfSincere;
    this.layoutUserLevel = layoutUserLevel;
    this.layoutUserRelationship = layoutUserRelationship;
    this.tvNickname = tvNickname;
  }

  /**
   * Passing parent as the root makes the inflater attach the layout's views to it, so bind
   * searches the parent itself. That is why parent cannot be null, and why the binding's rootView
   * is that parent.
   */
  public static LayoutUserInfoSimpleInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Fails fast with a NullPointerException that mentions parent, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The views are attached here, before bind checks them, so they stay in parent even if bind
    // later throws.
    inflater.inflate(R.layout.layout_user_info_simple_info, parent);
    return bind(parent);
  }

  /**
   * Accepts any view that already holds these children, such as the parent after inflate. The
   * first absent id, in the order barrier through tvNickname, decides which exception is thrown.
   */
  public static LayoutUserInfoSimpleInfoBinding bind(View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Example: if barrier was found but this lookup returns null, id still holds
      // R.id.layoutAgeGender at the break. The message then names that id, and none of the later
      // lookups run.
      id = R.id.layoutAgeGender;
      UserGenderAgeInfoLayout layoutAgeGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgeGender == null) {
        break missingId;
      }

      id = R.id.layoutAvatarAuth;
      UserAvatarAuthTagLayout layoutAvatarAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarAuth == null) {
        break missingId;
      }

      id = R.id.layoutBlackedTag;
      UserBlackedTagLayout layoutBlackedTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlackedTag == null) {
        break missingId;
      }

      id = R.id.layoutOnline;
      UserOnlineTagLayout layoutOnline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnline == null) {
        break missingId;
      }

      id = R.id.layoutSelfSincere;
      SelfSincereLayout layoutSelfSincere = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfSincere == null) {
        break missingId;
      }

      id = R.id.layoutUserLevel;
      UserLevelLayout layoutUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserLevel == null) {
        break missingId;
      }

      id = R.id.layoutUserRelationship;
      UserInfoRelationshipLayout layoutUserRelationship = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserRelationship == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      FMTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Returning from inside the block skips
      // the throwing code that follows it.
      return new LayoutUserInfoSimpleInfoBinding(rootView, barrier, layoutAgeGender,
          layoutAvatarAuth, layoutBlackedTag, layoutOnline, layoutSelfSincere, layoutUserLevel,
          layoutUserRelationship, tvNickname);
    }
    // Turns the failing integer id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
