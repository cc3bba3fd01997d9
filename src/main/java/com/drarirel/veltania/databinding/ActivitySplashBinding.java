/*
 * Binds the splash layout to typed fields for the countdown view, the image and the container.
 * bind looks each child up under the given root and casts the root to ConstraintLayout. inflate
 * builds the layout detached, adds it to parent only when asked, then binds it. A missing child
 * ends the lookup at the first absent id and throws NullPointerException naming that resource.
 */
package com.drarirel.veltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.R;
import com.drarirel.veltania.splash.SplashCountdownLayout;
import com.dorrolia.baseui.widget.FMImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySplashBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SplashCountdownLayout splashCountdownLayout;

  @NonNull
  public final FMImageView splashImage;

  @NonNull
  public final FrameLayout splashContainer;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplashCountdownLayout splashCountdownLayout, @NonNull FMImageView splashImage,
      @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.splashCountdownLayout = splashCountdownLayout;
    this.splashImage = splashImage;
    this.splashContainer = splashContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so bind always gets the layout's own root
    // and never parent. When attachToParent is true, parent must be non-null, since it is used
    // directly.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // The labelled block ends in one of two ways: a return, or a break with id still holding the
    // absent view. Leaving the block leads only to the throw below.
    missingId: {
      id = R.id.splashCountdownLayout;
      SplashCountdownLayout splashCountdownLayout =
          (SplashCountdownLayout) ViewBindings.findChildViewById(rootView, id);
      if (splashCountdownLayout == null) {
        break missingId;
      }

      id = R.id.splashImage;
      FMImageView splashImage = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.splashContainer;
      FrameLayout splashContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, splashCountdownLayout,
          splashImage, splashContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
