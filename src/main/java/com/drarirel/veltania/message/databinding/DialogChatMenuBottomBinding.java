/*
 * Wraps the dialog_chat_menu_bottom layout, a LinearLayout holding eight text items and a divider
 * view. inflate builds the tree and hands its root to bind, which fetches the nine children by id
 * one after another. The binding is built only when every lookup succeeds. Each id is assigned
 * just before its lookup, so when a lookup fails the shared id variable names that view in the
 * thrown message.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogChatMenuBottomBinding {
  public final LinearLayout rootView;

  public final FMTextView tvItemBlack;

  public final FMTextView tvItemCancel;

  public final FMTextView tvItemClearChatHistory;

  public final FMTextView tvItemFollow;

  public final FMTextView tvItemInviteRemoteCall;

  public final FMTextView tvItemRemarks;

  public final FMTextView tvItemReport;

  public final FMTextView tvItemUserInfo;

  /**
   * This field is typed as a plain View, so bind accepts any view class under this id.
   */
  public final View vInviteRemoteCallDivider;

  public DialogChatMenuBottomBinding(LinearLayout rootView,
      FMTextView tvItemBlack, FMTextView tvItemCancel,
      FMTextView tvItemClearChatHistory, FMTextView tvItemFollow,
      FMTextView tvItemInviteRemoteCall, FMTextView tvItemRemarks,
      FMTextView tvItemReport, FMTextView tvItemUserInfo,
      View vInviteRemoteCallDivider) {
    this.rootView = rootView;
    this.tvItemBlack = tvItemBlack;
    this.tvItemCancel = tvItemCancel;
    this.tvItemClearChatHistory = tvItemClearChatHistory;
    this.tvItemFollow = tvItemFollow;
    this.tvItemInviteRemoteCall = tvItemInviteRemoteCall;
    this.tvItemRemarks = tvItemRemarks;
    this.tvItemReport = tvItemReport;
    this.tvItemUserInfo = tvItemUserInfo;
    this.vInviteRemoteCallDivider = vInviteRemoteCallDivider;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogChatMenuBottomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but passing false gives the root layout params from parent while
    // leaving it detached; addView then attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chat_menu_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogChatMenuBottomBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters; the first null skips the
      // rest, so later views are not searched once one is missing.
      id = R.id.tvItemBlack;
      FMTextView tvItemBlack = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemBlack == null) {
        break missingId;
      }

      id = R.id.tvItemCancel;
      FMTextView tvItemCancel = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemCancel == null) {
        break missingId;
      }

      id = R.id.tvItemClearChatHistory;
      FMTextView tvItemClearChatHistory = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemClearChatHistory == null) {
        break missingId;
      }

      id = R.id.tvItemFollow;
      FMTextView tvItemFollow = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemFollow == null) {
        break missingId;
      }

      id = R.id.tvItemInviteRemoteCall;
      FMTextView tvItemInviteRemoteCall = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemInviteRemoteCall == null) {
        break missingId;
      }

      id = R.id.tvItemRemarks;
      FMTextView tvItemRemarks = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemRemarks == null) {
        break missingId;
      }

      id = R.id.tvItemReport;
      FMTextView tvItemReport = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemReport == null) {
        break missingId;
      }

      id = R.id.tvItemUserInfo;
      FMTextView tvItemUserInfo = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemUserInfo == null) {
        break missingId;
      }

      id = R.id.vInviteRemoteCallDivider;
      // Unlike the text items, the divider is not cast, so only its presence is checked.
      View vInviteRemoteCallDivider = ViewBindings.findChildViewById(rootView, id);
      if (vInviteRemoteCallDivider == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the layout root to be a
      // LinearLayout, and findChildViewById searches below the root, so none of these ids can sit
      // on the root itself.
      return new DialogChatMenuBottomBinding((LinearLayout) rootView, tvItemBlack, tvItemCancel,
          tvItemClearChatHistory, tvItemFollow, tvItemInviteRemoteCall, tvItemRemarks, tvItemReport,
          tvItemUserInfo, vInviteRemoteCallDivider);
    }
    // If, say, tvItemFollow were absent after the first three were found, id would hold
    // R.id.tvItemFollow and the message would end in id/tvItemFollow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
