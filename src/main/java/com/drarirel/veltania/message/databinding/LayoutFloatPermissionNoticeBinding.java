/*
 * Binds a notice layout with a close icon, a title and an open-action text, all found by id.
 * inflate adds the layout to a required parent and binds against that parent. bind checks
 * ivCloseNotice, tvNoticeTitle and tvOpenNotice in that order and throws at the first one missing,
 * naming it by resource name.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutFloatPermissionNoticeBinding {
  public final android.view.View rootView;

  public final FMImageView ivCloseNotice;

  public final FMTextView tvNoticeTitle;

  public final FMTextView tvOpenNotice;

  /**
   * Fields are final and assigned once here, so a holder always points at the same views for its
   * whole life.
   */
  public LayoutFloatPermissionNoticeBinding(android.view.View rootView, FMImageView ivCloseNotice,
      FMTextView tvNoticeTitle, FMTextView tvOpenNotice) {
    this.rootView = rootView;
    this.ivCloseNotice = ivCloseNotice;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOpenNotice = tvOpenNotice;
  }

  public static LayoutFloatPermissionNoticeBinding bind(android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.ivCloseNotice;
      FMImageView ivCloseNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNotice == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      FMTextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvOpenNotice;
      FMTextView tvOpenNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNotice == null) {
        break missingId;
      }

      return new LayoutFloatPermissionNoticeBinding(rootView, ivCloseNotice, tvNoticeTitle,
          tvOpenNotice);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // line is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutFloatPermissionNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Using parent as the inflate root attaches the notice's views to it directly, so no separate
    // root view exists to bind.
    inflater.inflate(R.layout.layout_float_permission_notice, parent);
    return bind(parent);
  }
}
