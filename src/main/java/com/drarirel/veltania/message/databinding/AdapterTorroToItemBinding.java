/*
 * Binds the adapter_visit_me_item layout to a holder with its ConstraintLayout root and nine
 * children: a LinearLayout, a RoundedImageView, six FMTextViews and a plain View. inflate creates
 * the tree, attaches it to a parent only on request, and passes the root to bind. bind resolves
 * the children by id in field order and returns the holder once all nine are found. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterTorroToItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutRealPeople;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final FMTextView tvCount;

  @NonNull
  public final FMTextView tvInfo;

  @NonNull
  public final FMTextView tvName;

  @NonNull
  public final FMTextView tvTagActiveRecently;

  @NonNull
  public final FMTextView tvTagCallable;

  @NonNull
  public final FMTextView tvTime;

  /**
   * Looked up as a plain View, so the layout may give this id to any view type.
   */
  @NonNull
  public final View vOnlineTag;

  /**
   * Stores the arguments in the same order that bind passes them. Several share the FMTextView
   * type, so changing the order would still compile yet mix up the fields.
   */
  public AdapterTorroToItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutRealPeople, @NonNull RoundedImageView rivAvatar,
      @NonNull FMTextView tvCount, @NonNull FMTextView tvInfo, @NonNull FMTextView tvName,
      @NonNull FMTextView tvTagActiveRecently, @NonNull FMTextView tvTagCallable,
      @NonNull FMTextView tvTime, @NonNull View vOnlineTag) {
    this.rootView = rootView;
    this.layoutRealPeople = layoutRealPeople;
    this.rivAvatar = rivAvatar;
    this.tvCount = tvCount;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTagActiveRecently = tvTagActiveRecently;
    this.tvTagCallable = tvTagCallable;
    this.tvTime = tvTime;
    this.vOnlineTag = vOnlineTag;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTorroToItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false gives the root the parent's layout params without adding it. The addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_visit_me_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTorroToItemBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks to the code after this block with id still naming the failed lookup.
    // For example, if tvCount is absent the exception names tvCount, and tvInfo onward are never
    // searched.
    missingId: {
      id = R.id.layoutRealPeople;
      LinearLayout layoutRealPeople = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealPeople == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      FMTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      FMTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      FMTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTagActiveRecently;
      FMTextView tvTagActiveRecently = ViewBindings.findChildViewById(rootView, id);
      if (tvTagActiveRecently == null) {
        break missingId;
      }

      id = R.id.tvTagCallable;
      FMTextView tvTagCallable = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCallable == null) {
        break missingId;
      }

      id = R.id.tvTime;
      FMTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vOnlineTag;
      View vOnlineTag = ViewBindings.findChildViewById(rootView, id);
      if (vOnlineTag == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind was given a different root
      // type.
      return new AdapterTorroToItemBinding((ConstraintLayout) rootView, layoutRealPeople, rivAvatar,
          tvCount, tvInfo, tvName, tvTagActiveRecently, tvTagCallable, tvTime, vOnlineTag);
    }
    // Converts the integer id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
