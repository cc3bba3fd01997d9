/*
 * Holds typed references to the activity_webview_internal layout: its FrameLayout root and the
 * WebView. inflate creates the tree without attaching it, adds it to parent only when asked, and
 * passes it to bind. bind finds the WebView and throws if it is missing, so a returned binding
 * always has both views.
 */
package com.drarirel.veltania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.drarirel.veltania.appbase.R;

/**
 * View references for the activity_webview_internal layout.
 */
public final class ActivityWebviewInternalBinding {
  public final FrameLayout rootView;

  public final WebView webView;

  public ActivityWebviewInternalBinding(FrameLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityWebviewInternalBinding bind(View rootView) {
    WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
    // A missing webView is reported by its resource name rather than its number.
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.webView)));
    }
    // The layout's root must be a FrameLayout for this cast.
    return new ActivityWebviewInternalBinding((FrameLayout) rootView, webView);
  }

  public static ActivityWebviewInternalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview_internal, parent, false);
    // When attaching, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
