/*
 * Binds one row of an invited-user list: a ConstraintLayout root holding an avatar, an online tag
 * icon and three text views for name, info and a bottom message. inflate creates the row from its
 * layout. bind then resolves all five children by id, throwing on the first one that is absent,
 * and wraps them with the root.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

public final class AdapterInvitedUserItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FMImageView onlineTagIcon;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final FMTextView bottomMessageText;

  @NonNull
  public final FMTextView infoText;

  @NonNull
  public final FMTextView nameText;

  /**
   * The constructor stores the views as given without any checks; bind is the path that ensures
   * none of them is null.
   */
  public AdapterInvitedUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMImageView onlineTagIcon, @NonNull RoundedImageView avatarImage,
      @NonNull FMTextView bottomMessageText, @NonNull FMTextView infoText,
      @NonNull FMTextView nameText) {
    this.rootView = rootView;
    this.onlineTagIcon = onlineTagIcon;
    this.avatarImage = avatarImage;
    this.bottomMessageText = bottomMessageText;
    this.infoText = infoText;
    this.nameText = nameText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInvitedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params to the inflated row without the row being attached. With
    // attachToParent true the row is added here, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_invited_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInvitedUserItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, reported below.
    int id;
    // The check order fixes which id is reported: ivUserOnlineTag first, then rivAvatar,
    // tvBottomMessage, tvInfo and tvName. So a row lacking both tvInfo and tvName reports tvInfo.
    missingId: {
      id = R.id.ivUserOnlineTag;
      FMImageView onlineTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlineTagIcon == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tvBottomMessage;
      FMTextView bottomMessageText = ViewBindings.findChildViewById(rootView, id);
      if (bottomMessageText == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      FMTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvName;
      FMTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // All five children are non-null at this point, matching the @NonNull fields. The root cast
      // fails with ClassCastException if the row's root is not a ConstraintLayout.
      return new AdapterInvitedUserItemBinding((ConstraintLayout) rootView, onlineTagIcon,
          avatarImage, bottomMessageText, infoText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
