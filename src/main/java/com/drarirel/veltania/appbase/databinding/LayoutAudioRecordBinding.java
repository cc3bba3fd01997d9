/*
 * Binds the audio recording layout, made of a record button image, a ProgressView and a tips text.
 * Unlike the dialog bindings, rootView is whatever container the children live in, and no getRoot
 * accessor exists. The inflate method binds the caller's parent rather than a new root view.
 */
package com.drarirel.veltania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.appbase.R;
import com.drarirel.veltania.appbase.widget.ProgressView;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutAudioRecordBinding {
  /**
   * Typed as plain View because it may be any container, including the parent passed to inflate.
   */
  public final View rootView;

  public final FMImageView ivBtnRecord;

  public final ProgressView pvProgress;

  public final FMTextView tvTips;

  public LayoutAudioRecordBinding(View rootView, FMImageView ivBtnRecord, ProgressView pvProgress,
      FMTextView tvTips) {
    this.rootView = rootView;
    this.ivBtnRecord = ivBtnRecord;
    this.pvProgress = pvProgress;
    this.tvTips = tvTips;
  }

  /**
   * Children are looked up under rootView in the order ivBtnRecord, pvProgress, tvTips, and the
   * first one not found is named in the exception.
   */
  public static LayoutAudioRecordBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivBtnRecord;
      FMImageView ivBtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnRecord == null) {
        break missingId;
      }

      id = R.id.pvProgress;
      ProgressView pvProgress = ViewBindings.findChildViewById(rootView, id);
      if (pvProgress == null) {
        break missingId;
      }

      id = R.id.tvTips;
      FMTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new LayoutAudioRecordBinding(rootView, ivBtnRecord, pvProgress, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The layout is inflated straight into the parent, which then serves as the binding root.
  public static LayoutAudioRecordBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected up front because bind is then called on parent itself.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_audio_record, parent);
    return bind(parent);
  }
}
