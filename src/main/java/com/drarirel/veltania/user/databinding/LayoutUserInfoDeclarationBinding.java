/*
 * Binds the views of the layout_user_info_declaration resource to typed fields. inflate() adds the
 * layout to a required parent and binds against that parent. bind() resolves six IDs in order, and
 * a missing one aborts with an exception naming it.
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

public final class LayoutUserInfoDeclarationBinding {
  /**
   * The parent given to inflate(), or the view passed directly to bind(); the six view fields are
   * descendants of it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FMImageView emptyEditIcon;

  @NonNull
  public final FMImageView icon;

  @NonNull
  public final LinearLayout emptyTipsLayout;

  @NonNull
  public final FMTextView declarationText;

  @NonNull
  public final FMTextView emptyEditText;

  @NonNull
  public final FMTextView emptyTipsText;

  /**
   * Plain assignment with no validation; instances built here bypass the presence checks that
   * bind() performs.
   */
  public LayoutUserInfoDeclarationBinding(@NonNull View rootView,
      @NonNull FMImageView emptyEditIcon, @NonNull FMImageView icon,
      @NonNull LinearLayout emptyTipsLayout, @NonNull FMTextView declarationText,
      @NonNull FMTextView emptyEditText, @NonNull FMTextView emptyTipsText) {
    this.rootView = rootView;
    this.emptyEditIcon = emptyEditIcon;
    this.icon = icon;
    this.emptyTipsLayout = emptyTipsLayout;
    this.declarationText = declarationText;
    this.emptyEditText = emptyEditText;
    this.emptyTipsText = emptyTipsText;
  }

  @NonNull
  public static LayoutUserInfoDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the following inflate call
    // attaches into it and bind() searches it.
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent means later lookups must search parent's children, not a separate
    // inflated root.
    inflater.inflate(R.layout.layout_user_info_declaration, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUserInfoDeclarationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it still holds the ID that failed. If
    // ivEmptyEditIcon and ivIcon resolve but layoutEmptyDeclarationTips does not, the message
    // names layoutEmptyDeclarationTips.
    missingId: {
      id = R.id.ivEmptyEditIcon;
      FMImageView emptyEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyEditIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      FMImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutEmptyDeclarationTips;
      LinearLayout emptyTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipsLayout == null) {
        break missingId;
      }

      id = R.id.tvDeclaration;
      FMTextView declarationText = ViewBindings.findChildViewById(rootView, id);
      if (declarationText == null) {
        break missingId;
      }

      id = R.id.tvEmptyEditText;
      FMTextView emptyEditText = ViewBindings.findChildViewById(rootView, id);
      if (emptyEditText == null) {
        break missingId;
      }

      id = R.id.tvEmptyTips;
      FMTextView emptyTipsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipsText == null) {
        break missingId;
      }

      // Only reached when all six views were found, so every argument is non-null.
      return new LayoutUserInfoDeclarationBinding(rootView, emptyEditIcon, icon, emptyTipsLayout,
          declarationText, emptyEditText, emptyTipsText);
    }
    // Turns the failing numeric ID into a readable resource name so the error points at the absent
    // view.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
