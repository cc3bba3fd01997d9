/*
 * Binds the privacy-setting layout, a LinearLayout root with two LabelSwitchLayout children, so
 * callers reach those children as fields instead of looking them up. inflate builds the view tree
 * and hands it to bind. bind finds both children by id and either returns a filled instance or
 * throws on the first one that is absent.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.drarirel.veltania.appbase.widget.LabelSwitchLayout;
import com.drarirel.veltania.me.R;

public final class ActivityPrivacySettingBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LabelSwitchLayout hideBusyCallLayout;

  @NonNull
  public final LabelSwitchLayout personalizedRecommendLayout;

  public ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LabelSwitchLayout layoutHideBusyCall,
      @NonNull LabelSwitchLayout layoutPersonalizedRecommend) {
    this.rootView = rootView;
    this.hideBusyCallLayout = layoutHideBusyCall;
    this.personalizedRecommendLayout = layoutPersonalizedRecommend;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater apply the parent's
    // layout params. Attaching happens separately below, and only there is parent dereferenced, so
    // a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.layoutHideBusyCall;
      LabelSwitchLayout layoutHideBusyCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutHideBusyCall == null) {
        break missingId;
      }

      id = R.id.layoutPersonalizedRecommend;
      LabelSwitchLayout layoutPersonalizedRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalizedRecommend == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityPrivacySettingBinding((LinearLayout) rootView, layoutHideBusyCall,
          layoutPersonalizedRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
