/*
 * Binds the five LabelSwitchLayout rows of the activity_message_notify_setting layout to final
 * fields under a LinearLayout root. inflate builds the tree from the layout and calls bind. bind
 * searches the root's children for each id in turn and stops at the first absent one, throwing an
 * exception that names it. A returned binding therefore has every field set, and its state does
 * not change after construction.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.widget.LabelSwitchLayout;
import com.drarirel.veltania.me.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMessageNotifySettingBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; getRoot hands back this same
   * object.
   */
  public final LinearLayout rootView;

  public final LabelSwitchLayout layoutCallNotify;

  public final LabelSwitchLayout layoutCallRing;

  public final LabelSwitchLayout layoutMessageNotify;

  public final LabelSwitchLayout layoutMessageSound;

  public final LabelSwitchLayout layoutVibrate;

  public ActivityMessageNotifySettingBinding(LinearLayout rootView,
      LabelSwitchLayout layoutCallNotify, LabelSwitchLayout layoutCallRing,
      LabelSwitchLayout layoutMessageNotify,
      LabelSwitchLayout layoutMessageSound, LabelSwitchLayout layoutVibrate) {
    this.rootView = rootView;
    this.layoutCallNotify = layoutCallNotify;
    this.layoutCallRing = layoutCallRing;
    this.layoutMessageNotify = layoutMessageNotify;
    this.layoutMessageSound = layoutMessageSound;
    this.layoutVibrate = layoutVibrate;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMessageNotifySettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can take parent's layout parameters; when
    // attachToParent is true, the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_notify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMessageNotifySettingBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // break missingId skips the return and lands on the exception below, with id holding the
    // lookup that failed.
    missingId: {
      id = R.id.layoutCallNotify;
      // findChildViewById searches only beneath the root and returns null for a root that is not a
      // ViewGroup; in that case this first id is the one reported.
      LabelSwitchLayout layoutCallNotify = (LabelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCallNotify == null) {
        break missingId;
      }

      id = R.id.layoutCallRing;
      LabelSwitchLayout layoutCallRing = (LabelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCallRing == null) {
        break missingId;
      }

      id = R.id.layoutMessageNotify;
      LabelSwitchLayout layoutMessageNotify = (LabelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageNotify == null) {
        break missingId;
      }

      id = R.id.layoutMessageSound;
      LabelSwitchLayout layoutMessageSound = (LabelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageSound == null) {
        break missingId;
      }

      id = R.id.layoutVibrate;
      LabelSwitchLayout layoutVibrate = (LabelSwitchLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVibrate == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of the wrong type surfaces
      // here as a ClassCastException.
      return new ActivityMessageNotifySettingBinding((LinearLayout) rootView, layoutCallNotify,
          layoutCallRing, layoutMessageNotify, layoutMessageSound, layoutVibrate);
    }
    // Converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
