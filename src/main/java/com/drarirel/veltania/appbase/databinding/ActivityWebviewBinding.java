/*
 * Holds typed references to the activity_webview layout: its FrameLayout root and the tvUrl text
 * view. inflate builds the view tree without attaching it, adds it to parent only on request, then
 * hands it to bind, which looks up the child and fails at once if it is absent.
 */
package com.drarirel.veltania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.drarirel.veltania.appbase.R;

/**
 * View references for the activity_webview layout.
 */
public final class ActivityWebviewBinding {
  public final FrameLayout rootView;

  public final TextView tvUrl;

  public ActivityWebviewBinding(FrameLayout rootView, TextView tvUrl) {
    this.rootView = rootView;
    this.tvUrl = tvUrl;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityWebviewBinding bind(View rootView) {
    TextView tvUrl = ViewBindings.findChildViewById(rootView, R.id.tvUrl);
    // A layout without tvUrl throws here, with the missing id given by its resource name.
    if (tvUrl == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tvUrl)));
    }
    // The cast needs the layout's root to be a FrameLayout.
    return new ActivityWebviewBinding((FrameLayout) rootView, tvUrl);
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
