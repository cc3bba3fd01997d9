/*
 * Binds the greeting-setting layout, a LinearLayout root with a text input area, a voice record
 * area, a bottom bar and three text views, to typed fields. inflate creates the tree from the
 * layout and delegates to bind. bind looks up seven children by id and builds the instance only
 * when all of them are found. The text-entry views (EditText, FrameLayout container, count label)
 * and the voice views (GreetingAudioRecordLayout and its hint text) are held on the same instance.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.sayhisetting.widget.GreetingAudioRecordLayout;
import com.drarirel.veltania.me.sayhisetting.widget.GreetingSettingBottomLayout;
import com.dorrolia.baseui.widget.FMTextView;

public final class ActivityTextVoiceGreetingSettingBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final GreetingSettingBottomLayout bottomLayout;

  @NonNull
  public final FrameLayout textInputLayout;

  @NonNull
  public final GreetingAudioRecordLayout voiceRecordLayout;

  /**
   * Unlike the two labels below, this is a plain TextView rather than an FMTextView, so only
   * TextView methods apply to it.
   */
  @NonNull
  public final TextView addButton;

  @NonNull
  public final FMTextView inputNumText;

  @NonNull
  public final FMTextView voiceInputHintText;

  public ActivityTextVoiceGreetingSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputEditText, @NonNull GreetingSettingBottomLayout bottomLayout,
      @NonNull FrameLayout textInputLayout, @NonNull GreetingAudioRecordLayout voiceRecordLayout,
      @NonNull TextView addButton, @NonNull FMTextView inputNumText,
      @NonNull FMTextView voiceInputHintText) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.bottomLayout = bottomLayout;
    this.textInputLayout = textInputLayout;
    this.voiceRecordLayout = voiceRecordLayout;
    this.addButton = addButton;
    this.inputNumText = inputNumText;
    this.voiceInputHintText = voiceInputHintText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextVoiceGreetingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent for layout params but left unattached. Attaching happens
    // only through addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_text_voice_greeting_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextVoiceGreetingSettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, reported below.
    int id;
    // A missing id stops the lookups immediately. For example, if both layoutTextInput and
    // tvBtnAdd are absent, the exception names layoutTextInput, because it is checked third and
    // tvBtnAdd fifth.
    missingId: {
      id = R.id.etInput;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.layoutGreetingSettingBottom;
      GreetingSettingBottomLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.layoutTextInput;
      FrameLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.layoutVoiceRecord;
      GreetingAudioRecordLayout voiceRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordLayout == null) {
        break missingId;
      }

      id = R.id.tvBtnAdd;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.tvInputNum;
      FMTextView inputNumText = ViewBindings.findChildViewById(rootView, id);
      if (inputNumText == null) {
        break missingId;
      }

      id = R.id.tvVoiceInputHint;
      FMTextView voiceInputHintText = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputHintText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise bind throws
      // ClassCastException before any instance exists.
      return new ActivityTextVoiceGreetingSettingBinding((LinearLayout) rootView, inputEditText,
          bottomLayout, textInputLayout, voiceRecordLayout, addButton, inputNumText,
          voiceInputHintText);
    }
    // The message joins the fixed prefix with the resolved resource name. For example, it reads
    // with a name of the form package:id/tvInputNum when the count label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
