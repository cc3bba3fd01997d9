/*
 * Gives typed access to the root and ten child views of one adapter_call_history_list_item row: an
 * avatar, name, content and time text, two tag texts, call-type and online icons, a tag layout and
 * an end LinearLayout. A row is built by inflate, which inflates without attaching and may then
 * add it to parent, or by bind on a root already at hand. bind checks every child in a fixed order
 * and throws an exception naming the first absent id; otherwise every field is non-null.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.widget.UserBlackedTagLayout;
import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterCallHistoryListItemBinding {
  public final ConstraintLayout rootView;

  public final FMImageView callTypeIcon;

  public final FMImageView onlineTagIcon;

  public final UserBlackedTagLayout blackedTagLayout;

  public final LinearLayout endLayout;

  public final RoundedImageView avatar;

  public final FMTextView contentText;

  public final FMTextView nameText;

  public final FMTextView activeRecentlyTag;

  public final FMTextView callableTag;

  public final FMTextView timeText;

  public AdapterCallHistoryListItemBinding(ConstraintLayout rootView,
      FMImageView callTypeIcon, FMImageView onlineTagIcon,
      UserBlackedTagLayout blackedTagLayout, LinearLayout endLayout,
      RoundedImageView avatar, FMTextView contentText,
      FMTextView nameText, FMTextView activeRecentlyTag,
      FMTextView callableTag, FMTextView timeText) {
    this.rootView = rootView;
    this.callTypeIcon = callTypeIcon;
    this.onlineTagIcon = onlineTagIcon;
    this.blackedTagLayout = blackedTagLayout;
    this.endLayout = endLayout;
    this.avatar = avatar;
    this.contentText = contentText;
    this.nameText = nameText;
    this.activeRecentlyTag = activeRecentlyTag;
    this.callableTag = callableTag;
    this.timeText = timeText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterCallHistoryListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params for the root from
    // parent, while the attach decision is left to the check below.
    View root = inflater.inflate(R.layout.adapter_call_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterCallHistoryListItemBinding bind(View rootView) {
    int id;
    // The labelled block stands in for ten nested checks: any null result jumps past the return to
    // the exception code, carrying the current id.
    missingId: {
      id = R.id.ivCallType;
      FMImageView callTypeIcon = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (callTypeIcon == null) {
        break missingId;
      }

      id = R.id.ivUserOnlineTag;
      FMImageView onlineTagIcon = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (onlineTagIcon == null) {
        break missingId;
      }

      id = R.id.layoutBlackedTag;
      // The cast fails with ClassCastException if the layout declares layoutBlackedTag with
      // another class.
      UserBlackedTagLayout blackedTagLayout = (UserBlackedTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (blackedTagLayout == null) {
        break missingId;
      }

      id = R.id.layoutEnd;
      LinearLayout endLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FMTextView contentText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvName;
      FMTextView nameText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The two tag texts are looked up after the name, so when both tags and tvName are missing
      // the exception reports tvName.
      id = R.id.tvTagActiveRecently;
      FMTextView activeRecentlyTag = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (activeRecentlyTag == null) {
        break missingId;
      }

      id = R.id.tvTagCallable;
      FMTextView callableTag = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (callableTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      FMTextView timeText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share the
      // FMTextView type, so a swap would still compile but would bind the wrong view to a field.
      return new AdapterCallHistoryListItemBinding((ConstraintLayout) rootView, callTypeIcon,
          onlineTagIcon, blackedTagLayout, endLayout, avatar, contentText, nameText,
          activeRecentlyTag, callableTag, timeText);
    }
    // id holds the first failed lookup. For example, if only tvTime is missing, all nine earlier
    // lookups pass and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
