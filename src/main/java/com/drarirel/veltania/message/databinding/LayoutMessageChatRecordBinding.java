/*
 * Binds the views of the chat record layout to typed fields. inflate expands the layout directly
 * into the given parent, then calls bind on that same parent. As a result the parent becomes
 * rootView, and the layout's views are looked up beneath it. bind resolves the five child views in
 * a fixed order. It either builds the binding from them or throws on the first one it cannot find.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.widget.ProgressView;
import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutMessageChatRecordBinding {

  /**
   * This is the view that bind searched. For a binding made by inflate, it is the caller's parent,
   * not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FMImageView ivBtnRecord;

  @NonNull
  public final ConstraintLayout layoutRecord;

  @NonNull
  public final ProgressView pvProgress;

  @NonNull
  public final FMTextView recordPressedToSpeak;

  @NonNull
  public final FMTextView tvAudioTime;

  public LayoutMessageChatRecordBinding(@NonNull View rootView, @NonNull FMImageView ivBtnRecord,
      @NonNull ConstraintLayout layoutRecord, @NonNull ProgressView pvProgress,
      @NonNull FMTextView recordPressedToSpeak, @NonNull FMTextView tvAudioTime) {
    this.rootView = rootView;
    this.ivBtnRecord = ivBtnRecord;
    this.layoutRecord = layoutRecord;
    this.pvProgress = pvProgress;
    this.recordPressedToSpeak = recordPressedToSpeak;
    this.tvAudioTime = tvAudioTime;
  }

  @NonNull
  public static LayoutMessageChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent when a root is given. That
    // attachment is why bind can search parent itself.
    inflater.inflate(R.layout.layout_message_chat_record, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMessageChatRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBtnRecord;
      FMImageView ivBtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnRecord == null) {
        break missingId;
      }

      id = R.id.layoutRecord;
      ConstraintLayout layoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.pvProgress;
      ProgressView pvProgress = ViewBindings.findChildViewById(rootView, id);
      if (pvProgress == null) {
        break missingId;
      }

      id = R.id.record_pressed_to_speak;
      FMTextView recordPressedToSpeak = ViewBindings.findChildViewById(rootView, id);
      if (recordPressedToSpeak == null) {
        break missingId;
      }

      id = R.id.tvAudioTime;
      FMTextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      return new LayoutMessageChatRecordBinding(rootView, ivBtnRecord, layoutRecord, pvProgress,
          recordPressedToSpeak, tvAudioTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
