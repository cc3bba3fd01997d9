/*
 * Holds typed references to the views of the activity_call_video layout, whose root is a
 * ConstraintLayout with ten required children. inflate builds the view tree without attaching it,
 * optionally adds it to a parent, then hands the root to bind. bind looks up every child by id and
 * constructs the binding only when all ten are found. A missing child ends bind with a
 * NullPointerException naming that id, so callers get either a complete binding or none. All
 * fields are final and set once by the constructor, so a binding stays tied to the tree it was
 * built from.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.biz.ad.ADBannerLayout;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.calling.widget.CallConnectingLayout;
import com.drarirel.veltania.call.calling.widget.CallingMenuLayout;
import com.drarirel.veltania.call.widget.CallMonitorCountdownView;
import com.drarirel.veltania.call.widget.CallMonitorToastView;
import com.drarirel.veltania.call.widget.JallaRaInfoLayout;
import com.drarirel.veltania.call.widget.CallTopLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityCallVideoBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout giftLayoutContainer;

  @NonNull
  public final CallConnectingLayout layoutConnecting;

  @NonNull
  public final CallTopLayout layoutTop;

  @NonNull
  public final CallingMenuLayout layoutMenu;

  @NonNull
  public final ADBannerLayout layoutAdBanner;

  @NonNull
  public final FrameLayout layoutPurchase;

  @NonNull
  public final JallaRaInfoLayout layoutPrivilege;

  @NonNull
  public final CallMonitorCountdownView callMonitorCountdown;

  @NonNull
  public final CallMonitorToastView callMonitorToast;

  /**
   * Found under id vsCallLayout and required by bind; inflating a ViewStub removes it from its
   * parent, so a tree whose stub was already inflated fails to bind unless the inflated view
   * carries this same id.
   */
  @NonNull
  public final ViewStub callLayoutStub;

  /**
   * Parameter order differs from field order, with layoutAdBanner second; bind passes arguments by
   * position, so reordering parameters needs a matching change in the bind call.
   */
  public ActivityCallVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ADBannerLayout layoutAdBanner, @NonNull CallConnectingLayout layoutConnecting,
      @NonNull CallingMenuLayout layoutMenu, @NonNull JallaRaInfoLayout layoutPrivilege,
      @NonNull FrameLayout layoutPurchase, @NonNull CallTopLayout layoutTop,
      @NonNull FrameLayout giftLayoutContainer,
      @NonNull CallMonitorCountdownView callMonitorCountdown,
      @NonNull CallMonitorToastView callMonitorToast, @NonNull ViewStub callLayoutStub) {
    this.rootView = rootView;
    this.giftLayoutContainer = giftLayoutContainer;
    this.layoutConnecting = layoutConnecting;
    this.layoutTop = layoutTop;
    this.layoutMenu = layoutMenu;
    this.layoutAdBanner = layoutAdBanner;
    this.layoutPurchase = layoutPurchase;
    this.layoutPrivilege = layoutPrivilege;
    this.callMonitorCountdown = callMonitorCountdown;
    this.callMonitorToast = callMonitorToast;
    this.callLayoutStub = callLayoutStub;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets the inflater build layout params for the
    // root; attaching is done separately so that bind always receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_call_video, parent, false);
    // parent must be non-null when attachToParent is true despite its @Nullable annotation,
    // otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The return at the end of this block is its only normal exit; any break skips it and falls
    // through to the throw.
    missingId: {
      id = R.id.layoutAdBanner;
      // findChildViewById returns null when no view with this id lies under rootView, which is
      // what triggers the break.
      ADBannerLayout layoutAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdBanner == null) {
        break missingId;
      }

      id = R.id.layoutConnecting;
      CallConnectingLayout layoutConnecting = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnecting == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      CallingMenuLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layoutPrivilege;
      JallaRaInfoLayout layoutPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivilege == null) {
        break missingId;
      }

      id = R.id.layoutPurchase;
      FrameLayout layoutPurchase = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchase == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      CallTopLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The field is giftLayoutContainer but the layout id is mGiftLayoutContainer, so renaming
      // either side needs this line updated.
      id = R.id.mGiftLayoutContainer;
      FrameLayout giftLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftLayoutContainer == null) {
        break missingId;
      }

      id = R.id.vCallMonitorCountdown;
      CallMonitorCountdownView callMonitorCountdown = ViewBindings.findChildViewById(rootView, id);
      if (callMonitorCountdown == null) {
        break missingId;
      }

      id = R.id.vCallMonitorToast;
      CallMonitorToastView callMonitorToast = ViewBindings.findChildViewById(rootView, id);
      if (callMonitorToast == null) {
        break missingId;
      }

      id = R.id.vsCallLayout;
      ViewStub callLayoutStub = ViewBindings.findChildViewById(rootView, id);
      if (callLayoutStub == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException, even after all ten lookups succeeded.
      return new ActivityCallVideoBinding((ConstraintLayout) rootView, layoutAdBanner,
          layoutConnecting, layoutMenu, layoutPrivilege, layoutPurchase, layoutTop,
          giftLayoutContainer, callMonitorCountdown, callMonitorToast, callLayoutStub);
    }
    // Example: if layoutTop is absent while the five earlier ids resolve, id equals R.id.layoutTop
    // and the message ends with its full resource name, of the form package:id/layoutTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
