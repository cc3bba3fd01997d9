/*
 * Binds the activity_price_setting layout, whose root must be a LinearLayout, to typed references
 * for its seven id-bearing children: a LinearLayout, a LabelSwitchLayout, two FMTextView fields
 * and three FMSettingItemView fields. inflate hands the new root to bind. bind looks the ids up in
 * alphabetical order and returns an instance only when all seven exist; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.widget.LabelSwitchLayout;
import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMSettingItemView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityPriceSettingBinding {

  public final LinearLayout rootView;

  public final LinearLayout layoutFreeIxlaRio;

  /**
   * Typed as LabelSwitchLayout from the appbase widget package, so bind fails with
   * ClassCastException if the layout puts a different view class under this id.
   */
  public final LabelSwitchLayout layoutFreeIxlaRioSwitch;

  public final FMTextView tvDesc;

  public final FMTextView tvFreeIxlaRioSwitchDesc;

  /**
   * The three FMSettingItemView fields share one type, so the audio, message and video arguments
   * can be swapped without a compile error; their order here matches the return call in bind.
   */
  public final FMSettingItemView vItemAudioCallPrice;

  public final FMSettingItemView vItemMessagePrice;

  public final FMSettingItemView vItemVideoCallPrice;

  public ActivityPriceSettingBinding(LinearLayout rootView, LinearLayout layoutFreeIxlaRio,
      LabelSwitchLayout layoutFreeIxlaRioSwitch, FMTextView tvDesc,
      FMTextView tvFreeIxlaRioSwitchDesc, FMSettingItemView vItemAudioCallPrice,
      FMSettingItemView vItemMessagePrice, FMSettingItemView vItemVideoCallPrice) {
    this.rootView = rootView;
    this.layoutFreeIxlaRio = layoutFreeIxlaRio;
    this.layoutFreeIxlaRioSwitch = layoutFreeIxlaRioSwitch;
    this.tvDesc = tvDesc;
    this.tvFreeIxlaRioSwitchDesc = tvFreeIxlaRioSwitchDesc;
    this.vItemAudioCallPrice = vItemAudioCallPrice;
    this.vItemMessagePrice = vItemMessagePrice;
    this.vItemVideoCallPrice = vItemVideoCallPrice;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPriceSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view equal to the layout root; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_price_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPriceSettingBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // layoutFreeIxlaRio is checked first, so if several ids are absent it is the one reported.
      id = R.id.layoutFreeIxlaRio;
      LinearLayout layoutFreeIxlaRio = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeIxlaRio == null) {
        break missingId;
      }

      id = R.id.layoutFreeIxlaRioSwitch;
      LabelSwitchLayout layoutFreeIxlaRioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeIxlaRioSwitch == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      FMTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFreeIxlaRioSwitchDesc;
      FMTextView tvFreeIxlaRioSwitchDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeIxlaRioSwitchDesc == null) {
        break missingId;
      }

      id = R.id.vItemAudioCallPrice;
      FMSettingItemView vItemAudioCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (vItemAudioCallPrice == null) {
        break missingId;
      }

      id = R.id.vItemMessagePrice;
      FMSettingItemView vItemMessagePrice = ViewBindings.findChildViewById(rootView, id);
      if (vItemMessagePrice == null) {
        break missingId;
      }

      id = R.id.vItemVideoCallPrice;
      FMSettingItemView vItemVideoCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (vItemVideoCallPrice == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed.
      return new ActivityPriceSettingBinding((LinearLayout) rootView, layoutFreeIxlaRio,
          layoutFreeIxlaRioSwitch, tvDesc, tvFreeIxlaRioSwitchDesc, vItemAudioCallPrice,
          vItemMessagePrice, vItemVideoCallPrice);
    }
    // Example: with vItemMessagePrice absent, five lookups pass, id holds R.id.vItemMessagePrice,
    // and the message ends with :id/vItemMessagePrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
