/*
 * Binds a header layout whose views are inflated straight into a caller-supplied parent, so the
 * parent itself becomes rootView. inflate adds the layout's children to that parent, and bind then
 * finds the index row and banner by id, throwing with the name of the first one missing.
 */
package com.drarirel.veltania.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.home.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class LayoutRecommendHeaderBinding {

  public final View rootView;

  public final LinearLayout layoutIndex;

  public final Banner vBanner;

  public LayoutRecommendHeaderBinding(View rootView, LinearLayout layoutIndex, Banner vBanner) {
    this.rootView = rootView;
    this.layoutIndex = layoutIndex;
    this.vBanner = vBanner;
  }

  public static LayoutRecommendHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The layout content is added into parent and parent is then bound, so a null parent is
    // rejected up front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, which is why bind runs on parent
    // rather than on a new root view.
    inflater.inflate(R.layout.layout_recommend_header, parent);
    return bind(parent);
  }

  public static LayoutRecommendHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutIndex;
      LinearLayout layoutIndex = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex == null) {
        break missingId;
      }

      id = R.id.vBanner;
      Banner vBanner = ViewBindings.findChildViewById(rootView, id);
      if (vBanner == null) {
        break missingId;
      }

      // rootView is the view passed in, with no cast, so any View type is accepted as the root.
      return new LayoutRecommendHeaderBinding(rootView, layoutIndex, vBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
