/*
 * Binds the views of the dialog_call_invite layout, which inflate adds directly into the given
 * parent rather than returning as a separate root. bind then searches under that parent, so
 * rootView is the parent container itself and any View type is accepted. Eight children are
 * required, and the first one not found ends bind with a NullPointerException naming its id.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drarirel.veltania.call.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBindings;

public final class DialogCallInviteBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent passed in, not a view
   * created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FMImageView acceptImage;

  @NonNull
  public final RoundedImageView callAvatar;

  @NonNull
  public final FMTextView callName;

  @NonNull
  public final FMTextView callTypeLabel;

  @NonNull
  public final FMTextView expense;

  @NonNull
  public final FMTextView ignoreText;

  @NonNull
  public final FMTextView rejectText;

  @NonNull
  public final SVGAImageView svgaImage;

  /**
   * Constructor order differs from field order, with svgaImage fourth; bind fills the parameters
   * by position.
   */
  public DialogCallInviteBinding(@NonNull View rootView, @NonNull FMImageView acceptImage,
      @NonNull RoundedImageView callAvatar, @NonNull SVGAImageView svgaImage,
      @NonNull FMTextView callName, @NonNull FMTextView callTypeLabel, @NonNull FMTextView expense,
      @NonNull FMTextView ignoreText, @NonNull FMTextView rejectText) {
    this.rootView = rootView;
    this.acceptImage = acceptImage;
    this.callAvatar = callAvatar;
    this.svgaImage = svgaImage;
    this.callName = callName;
    this.callTypeLabel = callTypeLabel;
    this.expense = expense;
    this.ignoreText = ignoreText;
    this.rejectText = rejectText;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallInviteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the three-argument forms in this package, parent is mandatory here and is checked
    // before inflating, since the layout's views are added into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent because parent is non-null, so no
    // addView call follows.
    inflater.inflate(R.layout.dialog_call_invite, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogCallInviteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivAccept;
      FMImageView acceptImage = ViewBindings.findChildViewById(rootView, id);
      if (acceptImage == null) {
        break missingId;
      }

      id = R.id.ivCallAvatar;
      RoundedImageView callAvatar = ViewBindings.findChildViewById(rootView, id);
      if (callAvatar == null) {
        break missingId;
      }

      // The layout id svgaImg maps to the field svgaImage.
      id = R.id.svgaImg;
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.tvCallName;
      FMTextView callName = ViewBindings.findChildViewById(rootView, id);
      if (callName == null) {
        break missingId;
      }

      id = R.id.tvCallTypeLabel;
      FMTextView callTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (callTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvExpense;
      FMTextView expense = ViewBindings.findChildViewById(rootView, id);
      if (expense == null) {
        break missingId;
      }

      id = R.id.tvIgnore;
      FMTextView ignoreText = ViewBindings.findChildViewById(rootView, id);
      if (ignoreText == null) {
        break missingId;
      }

      id = R.id.tvReject;
      FMTextView rejectText = ViewBindings.findChildViewById(rootView, id);
      if (rejectText == null) {
        break missingId;
      }

      return new DialogCallInviteBinding(rootView, acceptImage, callAvatar, svgaImage, callName,
          callTypeLabel, expense, ignoreText, rejectText);
    }
    // Example: if svgaImg is missing while ivAccept and ivCallAvatar exist, id is R.id.svgaImg and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
