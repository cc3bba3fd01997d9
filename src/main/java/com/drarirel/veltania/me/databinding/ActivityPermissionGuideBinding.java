/*
 * Wraps the activity_permission_guide layout, whose root must be a ScrollView, and holds a typed
 * final reference to each of its 39 id-bearing child views. inflate builds the view tree from
 * R.layout.activity_permission_guide, may add it to a parent, and hands the root to bind; bind can
 * also be called on a tree built elsewhere. bind looks up every id in a fixed order inside a
 * labelled block and constructs the binding only when all 39 are found. The first miss leaves the
 * block and ends in a NullPointerException naming that id. An instance keeps no other state, so
 * callers read views straight from its fields.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances built through bind, or through inflate which calls bind, have every field non-null;
 * the public constructor itself checks nothing and stores whatever it is given.
 */
public final class ActivityPermissionGuideBinding {

  /**
   * The layout root; bind casts the passed root to ScrollView only after every child lookup has
   * succeeded.
   */
  public final ScrollView rootView;

  /**
   * First of six arrow image fields, for AutoStart, BatteryOpt, Call, FloatWindow, Notice and
   * StartBackground; ShowWhileLock has no matching arrow field.
   */
  public final FMImageView ivAutoStartArrow;

  public final FMImageView ivBatteryOptArrow;

  public final FMImageView ivCallArrow;

  public final FMImageView ivFloatWindowArrow;

  public final FMImageView ivNoticeArrow;

  public final FMImageView ivStartBackgroundArrow;

  /**
   * First of seven RelativeLayout fields, one for each of the six names above plus ShowWhileLock,
   * each looked up by the R.id of the same name.
   */
  public final RelativeLayout layoutAutoStart;

  public final RelativeLayout layoutBatteryOpt;

  public final RelativeLayout layoutCall;

  public final RelativeLayout layoutFloatWindow;

  public final RelativeLayout layoutNotice;

  public final RelativeLayout layoutShowWhileLock;

  public final RelativeLayout layoutStartBackground;

  /**
   * Text fields follow a Desc/Guide/Title pattern per name, but BatteryOpt and Call have only Desc
   * and Title.
   */
  public final FMTextView tvAutoStartDesc;

  public final FMTextView tvAutoStartGuide;

  public final FMTextView tvAutoStartTitle;

  public final FMTextView tvBatteryOptDesc;

  public final FMTextView tvBatteryOptTitle;

  /**
   * Six tvBtnSetting fields match the six arrow names; the ShowWhileLock counterpart is named
   * tvBtnShowWhileLock, without Setting.
   */
  public final FMTextView tvBtnSettingAutoStart;

  public final FMTextView tvBtnSettingBatteryOpt;

  public final FMTextView tvBtnSettingCall;

  public final FMTextView tvBtnSettingFloatWindow;

  public final FMTextView tvBtnSettingNotice;

  public final FMTextView tvBtnSettingStartBackground;

  public final FMTextView tvBtnShowWhileLock;

  public final FMTextView tvCallDesc;

  public final FMTextView tvCallTitle;

  public final FMTextView tvFloatWindowDesc;

  public final FMTextView tvFloatWindowGuide;

  public final FMTextView tvFloatWindowTitle;

  public final FMTextView tvNoticeDesc;

  public final FMTextView tvNoticeGuide;

  public final FMTextView tvNoticeTitle;

  public final FMTextView tvShowWhileLockDesc;

  public final FMTextView tvShowWhileLockGuide;

  public final FMTextView tvShowWhileLockTitle;

  public final FMTextView tvStartBackgroundDesc;

  public final FMTextView tvStartBackgroundGuide;

  public final FMTextView tvStartBackgroundTitle;

  /**
   * Parameters come in the same order as the fields (root first, then ids alphabetically),
   * matching the call at the end of bind. Many share the FMTextView type, so swapping two of them
   * still compiles and binds the wrong views.
   */
  public ActivityPermissionGuideBinding(ScrollView rootView, FMImageView ivAutoStartArrow,
      FMImageView ivBatteryOptArrow, FMImageView ivCallArrow, FMImageView ivFloatWindowArrow,
      FMImageView ivNoticeArrow, FMImageView ivStartBackgroundArrow, RelativeLayout layoutAutoStart,
      RelativeLayout layoutBatteryOpt, RelativeLayout layoutCall, RelativeLayout layoutFloatWindow,
      RelativeLayout layoutNotice, RelativeLayout layoutShowWhileLock,
      RelativeLayout layoutStartBackground, FMTextView tvAutoStartDesc, FMTextView tvAutoStartGuide,
      FMTextView tvAutoStartTitle, FMTextView tvBatteryOptDesc, FMTextView tvBatteryOptTitle,
      FMTextView tvBtnSettingAutoStart, FMTextView tvBtnSettingBatteryOpt,
      FMTextView tvBtnSettingCall, FMTextView tvBtnSettingFloatWindow,
      FMTextView tvBtnSettingNotice, FMTextView tvBtnSettingStartBackground,
      FMTextView tvBtnShowWhileLock, FMTextView tvCallDesc, FMTextView tvCallTitle,
      FMTextView tvFloatWindowDesc, FMTextView tvFloatWindowGuide, FMTextView tvFloatWindowTitle,
      FMTextView tvNoticeDesc, FMTextView tvNoticeGuide, FMTextView tvNoticeTitle,
      FMTextView tvShowWhileLockDesc, FMTextView tvShowWhileLockGuide,
      FMTextView tvShowWhileLockTitle, FMTextView tvStartBackgroundDesc,
      FMTextView tvStartBackgroundGuide, FMTextView tvStartBackgroundTitle) {
    // Plain assignments with no null checks; only bind makes sure each view exists.
    this.rootView = rootView;
    this.ivAutoStartArrow = ivAutoStartArrow;
    this.ivBatteryOptArrow = ivBatteryOptArrow;
    this.ivCallArrow = ivCallArrow;
    this.ivFloatWindowArrow = ivFloatWindowArrow;
    this.ivNoticeArrow = ivNoticeArrow;
    this.ivStartBackgroundArrow = ivStartBackgroundArrow;
    this.layoutAutoStart = layoutAutoStart;
    this.layoutBatteryOpt = layoutBatteryOpt;
    this.layoutCall = layoutCall;
    this.layoutFloatWindow = layoutFloatWindow;
    this.layoutNotice = layoutNotice;
    this.layoutShowWhileLock = layoutShowWhileLock;
    this.layoutStartBackground = layoutStartBackground;
    this.tvAutoStartDesc = tvAutoStartDesc;
    this.tvAutoStartGuide = tvAutoStartGuide;
    this.tvAutoStartTitle = tvAutoStartTitle;
    this.tvBatteryOptDesc = tvBatteryOptDesc;
    this.tvBatteryOptTitle = tvBatteryOptTitle;
    this.tvBtnSettingAutoStart = tvBtnSettingAutoStart;
    this.tvBtnSettingBatteryOpt = tvBtnSettingBatteryOpt;
    this.tvBtnSettingCall = tvBtnSettingCall;
    this.tvBtnSettingFloatWindow = tvBtnSettingFloatWindow;
    this.tvBtnSettingNotice = tvBtnSettingNotice;
    this.tvBtnSettingStartBackground = tvBtnSettingStartBackground;
    this.tvBtnShowWhileLock = tvBtnShowWhileLock;
    this.tvCallDesc = tvCallDesc;
    this.tvCallTitle = tvCallTitle;
    this.tvFloatWindowDesc = tvFloatWindowDesc;
    this.tvFloatWindowGuide = tvFloatWindowGuide;
    this.tvFloatWindowTitle = tvFloatWindowTitle;
    this.tvNoticeDesc = tvNoticeDesc;
    this.tvNoticeGuide = tvNoticeGuide;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvShowWhileLockDesc = tvShowWhileLockDesc;
    this.tvShowWhileLockGuide = tvShowWhileLockGuide;
    this.tvShowWhileLockTitle = tvShowWhileLockTitle;
    this.tvStartBackgroundDesc = tvStartBackgroundDesc;
    this.tvStartBackgroundGuide = tvStartBackgroundGuide;
    this.tvStartBackgroundTitle = tvStartBackgroundTitle;
  }

  /**
   * Callers get the root as a ScrollView directly, with no cast.
   */
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent may be null and the root is returned detached.
   */
  public static ActivityPermissionGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps the returned view equal to the layout
    // root; with true, LayoutInflater returns the parent instead, which bind could not use. Parent
    // is still passed so the inflater can build layout params that fit it.
    View root = inflater.inflate(R.layout.activity_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a layout lacking any required id fails here with bind's
    // NullPointerException.
    return bind(root);
  }

  /**
   * rootView must be the layout root itself: the lookups search among its children, and the
   * ScrollView cast at the end throws ClassCastException for any other root type.
   */
  public static ActivityPermissionGuideBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Leaving this labelled block with break skips the return, so control reaches the lines after
    // it only on a failed lookup.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that was not
      // found.
      id = R.id.ivAutoStartArrow;
      // ViewBindings.findChildViewById returns null when no child view has the id. The generic
      // result is cast to the variable's type, so a view of another class under this id throws
      // ClassCastException instead of breaking.
      FMImageView ivAutoStartArrow = ViewBindings.findChildViewById(rootView, id);
      // A null result leaves the block at once and the lookups below are never tried, so only the
      // first missing id in this order is reported. Example: if ivAutoStartArrow is found but
      // ivBatteryOptArrow is absent, id equals R.id.ivBatteryOptArrow when the block is left.
      if (ivAutoStartArrow == null) {
        break missingId;
      }

      id = R.id.ivBatteryOptArrow;
      FMImageView ivBatteryOptArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryOptArrow == null) {
        break missingId;
      }

      id = R.id.ivCallArrow;
      FMImageView ivCallArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCallArrow == null) {
        break missingId;
      }

      id = R.id.ivFloatWindowArrow;
      FMImageView ivFloatWindowArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatWindowArrow == null) {
        break missingId;
      }

      id = R.id.ivNoticeArrow;
      FMImageView ivNoticeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeArrow == null) {
        break missingId;
      }

      id = R.id.ivStartBackgroundArrow;
      FMImageView ivStartBackgroundArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStartBackgroundArrow == null) {
        break missingId;
      }

      id = R.id.layoutAutoStart;
      RelativeLayout layoutAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoStart == null) {
        break missingId;
      }

      id = R.id.layoutBatteryOpt;
      RelativeLayout layoutBatteryOpt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryOpt == null) {
        break missingId;
      }

      id = R.id.layoutCall;
      RelativeLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layoutFloatWindow;
      RelativeLayout layoutFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatWindow == null) {
        break missingId;
      }

      id = R.id.layoutNotice;
      RelativeLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.layoutShowWhileLock;
      RelativeLayout layoutShowWhileLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowWhileLock == null) {
        break missingId;
      }

      id = R.id.layoutStartBackground;
      RelativeLayout layoutStartBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartBackground == null) {
        break missingId;
      }

      // Text-view lookups run in alphabetical order of id name, the same order as the constructor
      // parameters; adding a view means adding a step here and a matching argument in the return
      // below.
      id = R.id.tvAutoStartDesc;
      FMTextView tvAutoStartDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoStartDesc == null) {
        break missingId;
      }

      id = R.id.tvAutoStartGuide;
      FMTextView tvAutoStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoStartGuide == null) {
        break missingId;
      }

      id = R.id.tvAutoStartTitle;
      FMTextView tvAutoStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoStartTitle == null) {
        break missingId;
      }

      id = R.id.tvBatteryOptDesc;
      FMTextView tvBatteryOptDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryOptDesc == null) {
        break missingId;
      }

      id = R.id.tvBatteryOptTitle;
      FMTextView tvBatteryOptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryOptTitle == null) {
        break missingId;
      }

      id = R.id.tvBtnSettingAutoStart;
      FMTextView tvBtnSettingAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSettingAutoStart == null) {
        break missingId;
      }

      id = R.id.tvBtnSettingBatteryOpt;
      FMTextView tvBtnSettingBatteryOpt = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSettingBatteryOpt == null) {
        break missingId;
      }

      id = R.id.tvBtnSettingCall;
      FMTextView tvBtnSettingCall = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSettingCall == null) {
        break missingId;
      }

      id = R.id.tvBtnSettingFloatWindow;
      FMTextView tvBtnSettingFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSettingFloatWindow == null) {
        break missingId;
      }

      id = R.id.tvBtnSettingNotice;
      FMTextView tvBtnSettingNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSettingNotice == null) {
        break missingId;
      }

      id = R.id.tvBtnSettingStartBackground;
      FMTextView tvBtnSettingStartBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSettingStartBackground == null) {
        break missingId;
      }

      id = R.id.tvBtnShowWhileLock;
      FMTextView tvBtnShowWhileLock = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnShowWhileLock == null) {
        break missingId;
      }

      id = R.id.tvCallDesc;
      FMTextView tvCallDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDesc == null) {
        break missingId;
      }

      id = R.id.tvCallTitle;
      FMTextView tvCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTitle == null) {
        break missingId;
      }

      id = R.id.tvFloatWindowDesc;
      FMTextView tvFloatWindowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatWindowDesc == null) {
        break missingId;
      }

      id = R.id.tvFloatWindowGuide;
      FMTextView tvFloatWindowGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatWindowGuide == null) {
        break missingId;
      }

      id = R.id.tvFloatWindowTitle;
      FMTextView tvFloatWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatWindowTitle == null) {
        break missingId;
      }

      id = R.id.tvNoticeDesc;
      FMTextView tvNoticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDesc == null) {
        break missingId;
      }

      id = R.id.tvNoticeGuide;
      FMTextView tvNoticeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeGuide == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      FMTextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvShowWhileLockDesc;
      FMTextView tvShowWhileLockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShowWhileLockDesc == null) {
        break missingId;
      }

      id = R.id.tvShowWhileLockGuide;
      FMTextView tvShowWhileLockGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvShowWhileLockGuide == null) {
        break missingId;
      }

      id = R.id.tvShowWhileLockTitle;
      FMTextView tvShowWhileLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowWhileLockTitle == null) {
        break missingId;
      }

      id = R.id.tvStartBackgroundDesc;
      FMTextView tvStartBackgroundDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBackgroundDesc == null) {
        break missingId;
      }

      id = R.id.tvStartBackgroundGuide;
      FMTextView tvStartBackgroundGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBackgroundGuide == null) {
        break missingId;
      }

      // Last of the 39 lookups; once it passes, every field of the new binding is non-null.
      id = R.id.tvStartBackgroundTitle;
      FMTextView tvStartBackgroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBackgroundTitle == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeed; the ScrollView cast is the final check, and its
      // failure surfaces as ClassCastException rather than the missing-view error.
      return new ActivityPermissionGuideBinding((ScrollView) rootView, ivAutoStartArrow,
          ivBatteryOptArrow, ivCallArrow, ivFloatWindowArrow, ivNoticeArrow, ivStartBackgroundArrow,
          layoutAutoStart, layoutBatteryOpt, layoutCall, layoutFloatWindow, layoutNotice,
          layoutShowWhileLock, layoutStartBackground, tvAutoStartDesc, tvAutoStartGuide,
          tvAutoStartTitle, tvBatteryOptDesc, tvBatteryOptTitle, tvBtnSettingAutoStart,
          tvBtnSettingBatteryOpt, tvBtnSettingCall, tvBtnSettingFloatWindow, tvBtnSettingNotice,
          tvBtnSettingStartBackground, tvBtnShowWhileLock, tvCallDesc, tvCallTitle,
          tvFloatWindowDesc, tvFloatWindowGuide, tvFloatWindowTitle, tvNoticeDesc, tvNoticeGuide,
          tvNoticeTitle, tvShowWhileLockDesc, tvShowWhileLockGuide, tvShowWhileLockTitle,
          tvStartBackgroundDesc, tvStartBackgroundGuide, tvStartBackgroundTitle);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so a
    // failed lookup of tvCallTitle yields a message ending in :id/tvCallTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
