/*
 * Binds a module item whose views are inflated straight into a supplied parent, so rootView is
 * that parent and no root cast takes place. bind requires rv, topLayout and tvButtonMore under the
 * root. It stops at the first one missing and throws NullPointerException with that id's resource
 * name.
 */
package com.drarirel.veltania.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drarirel.veltania.home.R;
import com.dorrolia.baseui.widget.FMRecyclerView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class AdapterRecommendDiscountVideoCallModuleItemBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FMRecyclerView recyclerView;

  @NonNull
  public final View topLayout;

  @NonNull
  public final FMTextView moreButton;

  /**
   * rv becomes recyclerView and tvButtonMore becomes moreButton; topLayout keeps its name.
   */
  public AdapterRecommendDiscountVideoCallModuleItemBinding(@NonNull View rootView,
      @NonNull FMRecyclerView rv, @NonNull View topLayout, @NonNull FMTextView tvButtonMore) {
    this.rootView = rootView;
    this.recyclerView = rv;
    this.topLayout = topLayout;
    this.moreButton = tvButtonMore;
  }

  @NonNull
  public static AdapterRecommendDiscountVideoCallModuleItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the children to parent, so parent is what bind receives
    // and searches.
    inflater.inflate(R.layout.adapter_recommend_discount_video_call_module_item, parent);
    return bind(parent);
  }

  @NonNull
  public static AdapterRecommendDiscountVideoCallModuleItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.rv;
      FMRecyclerView rv = (FMRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // topLayout is kept as a plain View with no cast, so a view of any type with that id
      // satisfies the lookup.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvButtonMore;
      FMTextView tvButtonMore = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButtonMore == null) {
        break missingId;
      }

      return new AdapterRecommendDiscountVideoCallModuleItemBinding(rootView, rv, topLayout,
          tvButtonMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
