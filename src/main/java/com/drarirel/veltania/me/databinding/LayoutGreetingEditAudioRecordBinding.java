/*
 * Holds typed references to the views of the greeting audio-record layout, so callers can reach
 * them without their own id lookups. bind walks the root's children by resource id in a fixed
 * order and checks each one for null. Only when all nine are found does it hand them to the
 * constructor; the first missing id ends the walk with an exception naming that resource. inflate
 * adds the layout's views into an existing parent and then binds against that parent, so the
 * parent itself becomes rootView.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.widget.AudioRecordLayout;
import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutGreetingEditAudioRecordBinding {
  public final View rootView;

  public final FMTextView playTips;

  public final FMImageView retry;

  public final FMTextView retryTips;

  public final FMImageView ivBtnPause;

  public final FMImageView ivBtnPlay;

  public final LinearLayout layoutPlay;

  public final LinearLayout layoutReRecord;

  public final AudioRecordLayout layoutStartRecord;

  public final FMTextView duration;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none is
   * null.
   */
  public LayoutGreetingEditAudioRecordBinding(View rootView, FMTextView playTips,
      FMImageView retry, FMTextView retryTips, FMImageView pauseButton, FMImageView playButton,
      LinearLayout playLayout, LinearLayout reRecordLayout, AudioRecordLayout startRecordLayout,
      FMTextView duration) {
    this.rootView = rootView;
    this.playTips = playTips;
    this.retry = retry;
    this.retryTips = retryTips;
    this.ivBtnPause = pauseButton;
    this.ivBtnPlay = playButton;
    this.layoutPlay = playLayout;
    this.layoutReRecord = reRecordLayout;
    this.layoutStartRecord = startRecordLayout;
    this.duration = duration;
  }

  /**
   * Each lookup assigns id before searching, so when a break leaves the labeled block, id still
   * holds the first view that was not found. For example, if tvDuration is absent after the other
   * eight succeed, the message names tvDuration.
   */
  public static LayoutGreetingEditAudioRecordBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.audio_record_play_tips;
      FMTextView playTips = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (playTips == null) {
        break missingId;
      }

      id = R.id.audio_record_retry;
      FMImageView retry = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.audio_record_retry_tips;
      FMTextView retryTips = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (retryTips == null) {
        break missingId;
      }

      id = R.id.ivBtnPause;
      FMImageView pauseButton = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.ivBtnPlay;
      FMImageView playButton = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.layoutPlay;
      LinearLayout playLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.layoutReRecord;
      LinearLayout reRecordLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reRecordLayout == null) {
        break missingId;
      }

      id = R.id.layoutStartRecord;
      AudioRecordLayout startRecordLayout = (AudioRecordLayout) ViewBindings.findChildViewById(rootView, id);
      if (startRecordLayout == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      FMTextView duration = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      return new LayoutGreetingEditAudioRecordBinding(rootView, playTips, retry, retryTips,
          pauseButton, playButton, playLayout, reRecordLayout, startRecordLayout, duration);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message, and a NullPointerException is thrown rather than a null binding being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutGreetingEditAudioRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent must be non-null because the layout's views are inflated directly into it and it
    // then serves as the root for the lookups. Inflating twice into the same parent would add a
    // second set of views.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_greeting_edit_audio_record, parent);
    return bind(parent);
  }
}
