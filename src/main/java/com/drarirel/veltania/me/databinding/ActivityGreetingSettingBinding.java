/*
 * Binds the greeting-setting layout. inflate creates R.layout.activity_greeting_setting and
 * attaches it to parent only on request, and bind finds the picture, text and voice setting items
 * by id. It stores them with the LinearLayout root or throws NullPointerException naming the first
 * one absent.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMSettingItemView;

import androidx.viewbinding.ViewBindings;

public final class ActivityGreetingSettingBinding {
  public final LinearLayout rootView;

  /**
   * Fields drop the vItem prefix of their ids: pictureItem is vItemPicture, textItem is vItemText,
   * voiceItem is vItemVoice.
   */
  public final FMSettingItemView pictureItem;

  public final FMSettingItemView textItem;

  public final FMSettingItemView voiceItem;

  public ActivityGreetingSettingBinding(LinearLayout rootView,
      FMSettingItemView vItemPicture, FMSettingItemView vItemText,
      FMSettingItemView vItemVoice) {
    this.rootView = rootView;
    this.pictureItem = vItemPicture;
    this.textItem = vItemText;
    this.voiceItem = vItemVoice;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGreetingSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_greeting_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGreetingSettingBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order picture, text, voice decides which id the exception names when several
      // are absent.
      id = R.id.vItemPicture;
      FMSettingItemView vItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (vItemPicture == null) {
        break missingId;
      }

      id = R.id.vItemText;
      FMSettingItemView vItemText = ViewBindings.findChildViewById(rootView, id);
      if (vItemText == null) {
        break missingId;
      }

      id = R.id.vItemVoice;
      FMSettingItemView vItemVoice = ViewBindings.findChildViewById(rootView, id);
      if (vItemVoice == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityGreetingSettingBinding((LinearLayout) rootView, vItemPicture, vItemText,
          vItemVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
