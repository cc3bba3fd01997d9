/*
 * Binds the dialog_audio_sincere_record_fragment layout, a ConstraintLayout root with one required
 * SincereAudioRecordLayout child. inflate creates the tree unattached, optionally adds it to the
 * parent, and calls bind. bind returns the binding or throws NullPointerException naming
 * layoutSincereRecord when that child is absent.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.dialog.sincere.SincereAudioRecordLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Both fields are final and non-null once built by bind, so a caller reaches the recording layout
 * through layoutSincereRecord.
 */
public final class DialogAudioSincereRecordFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SincereAudioRecordLayout layoutSincereRecord;

  public DialogAudioSincereRecordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SincereAudioRecordLayout layoutSincereRecord) {
    this.rootView = rootView;
    this.layoutSincereRecord = layoutSincereRecord;
  }

  /**
   * Returns the ConstraintLayout root that was passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioSincereRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached, so attaching depends only on attachToParent. A true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audio_sincere_record_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioSincereRecordFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to the error naming the missing view's ID.
    int id;
    missingId: {
      // This is the only required child, so its ID is the only one the error can name.
      id = R.id.layoutSincereRecord;
      // A view with this ID but another class throws ClassCastException here, rather than the
      // missing-view error.
      SincereAudioRecordLayout layoutSincereRecord = (SincereAudioRecordLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSincereRecord == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast fails after the lookup succeeds.
      return new DialogAudioSincereRecordFragmentBinding((ConstraintLayout) rootView,
          layoutSincereRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
