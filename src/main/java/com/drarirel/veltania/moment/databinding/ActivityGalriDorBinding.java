/*
 * Binds the three required children of the activity_moment_post layout (an EditText, a
 * GalriDorEmojiLayout and an FMRecyclerView) under a FrameLayout root. Callers either use inflate,
 * which builds the tree and passes its root to bind, or call bind directly on a tree inflated
 * elsewhere. Either way, bind finds each child by id and returns an instance whose final fields
 * hold the views.
 */
package com.drarirel.veltania.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.moment.R;
import com.drarirel.veltania.moment.post.widget.GalriDorEmojiLayout;
import com.dorrolia.baseui.widget.FMRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ActivityGalriDorBinding {
  public final FrameLayout rootView;

  public final EditText etMomentInput;

  public final GalriDorEmojiLayout layoutEmoji;

  public final FMRecyclerView rv;

  public ActivityGalriDorBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etMomentInput, @NonNull GalriDorEmojiLayout layoutEmoji,
      @NonNull FMRecyclerView rv) {
    this.rootView = rootView;
    this.etMomentInput = etMomentInput;
    this.layoutEmoji = layoutEmoji;
    this.rv = rv;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalriDorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view, so the view is added at most once, below. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_moment_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalriDorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in field order and stop at the first null, so the error names only the first
    // missing id.
    missingId: {
      id = R.id.etMomentInput;
      EditText etMomentInput = ViewBindings.findChildViewById(rootView, id);
      if (etMomentInput == null) {
        break missingId;
      }

      id = R.id.layoutEmoji;
      GalriDorEmojiLayout layoutEmoji = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmoji == null) {
        break missingId;
      }

      id = R.id.rv;
      FMRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityGalriDorBinding((FrameLayout) rootView, etMomentInput, layoutEmoji, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
