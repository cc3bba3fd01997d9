/*
 * Binds the four LabelSwitchLayout rows of the activity_no_disturb_setting layout under a
 * LinearLayout root. inflate builds the tree and defers to bind. bind resolves each id among the
 * root's descendants in a fixed order and constructs the binding only if all four exist; otherwise
 * it throws, naming the first missing id. The class holds no other state.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.widget.LabelSwitchLayout;
import com.drarirel.veltania.me.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNoDisturbSettingBinding {
  public final LinearLayout rootView;

  public final LabelSwitchLayout layoutCallInvite;

  public final LabelSwitchLayout layoutCallPair;

  public final LabelSwitchLayout layoutStrangerMessage;

  public final LabelSwitchLayout layoutSysGreet;

  /**
   * Assigns the references as given, without checks; only bind ensures they are non-null and
   * belong to one tree.
   */
  public ActivityNoDisturbSettingBinding(LinearLayout rootView,
      LabelSwitchLayout layoutCallInvite, LabelSwitchLayout layoutCallPair,
      LabelSwitchLayout layoutStrangerMessage,
      LabelSwitchLayout layoutSysGreet) {
    this.rootView = rootView;
    this.layoutCallInvite = layoutCallInvite;
    this.layoutCallPair = layoutCallPair;
    this.layoutStrangerMessage = layoutStrangerMessage;
    this.layoutSysGreet = layoutSysGreet;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityNoDisturbSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so parent only supplies layout parameters; the addView below
    // attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_no_disturb_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNoDisturbSettingBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Leaving the labeled block with break skips construction and goes to the exception, with id
    // set to the lookup that returned null.
    missingId: {
      id = R.id.layoutCallInvite;
      LabelSwitchLayout layoutCallInvite = (LabelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCallInvite == null) {
        break missingId;
      }

      id = R.id.layoutCallPair;
      LabelSwitchLayout layoutCallPair = (LabelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCallPair == null) {
        break missingId;
      }

      id = R.id.layoutStrangerMessage;
      LabelSwitchLayout layoutStrangerMessage = (LabelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStrangerMessage == null) {
        break missingId;
      }

      id = R.id.layoutSysGreet;
      LabelSwitchLayout layoutSysGreet = (LabelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSysGreet == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded; a root of
      // another type throws ClassCastException.
      return new ActivityNoDisturbSettingBinding((LinearLayout) rootView, layoutCallInvite,
          layoutCallPair, layoutStrangerMessage, layoutSysGreet);
    }
    // getResourceName turns the failed id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
