/*
 * Binds a search-result item layout: a ConstraintLayout root with nine children, namely two
 * images, a container, an avatar and five text views. inflate creates the view tree from the item
 * layout and always passes it to bind, which looks up the nine children one after another and
 * stops at the first absent one. Because every field is final and filled only from bind's
 * successful lookups, code holding an instance from bind can use any field without null checks.
 * bind may also be called on its own with a root inflated elsewhere.
 */
package com.drarirel.veltania.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.home.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterUserSearchListItemBinding {
  public final ConstraintLayout rootView;

  public final FMImageView ivBtnGreeting;

  public final FMImageView ivUserOnlineTag;

  public final LinearLayout layoutRealPeople;

  public final RoundedImageView rivAvatar;

  public final FMTextView tvDeclaration;

  public final FMTextView tvInfo;

  public final FMTextView tvName;

  public final FMTextView tvTagActiveRecently;

  public final FMTextView tvTagCallable;

  public AdapterUserSearchListItemBinding(ConstraintLayout rootView,
      FMImageView ivBtnGreeting, FMImageView ivUserOnlineTag,
      LinearLayout layoutRealPeople, RoundedImageView rivAvatar,
      FMTextView tvDeclaration, FMTextView tvInfo, FMTextView tvName,
      FMTextView tvTagActiveRecently, FMTextView tvTagCallable) {
    this.rootView = rootView;
    this.ivBtnGreeting = ivBtnGreeting;
    this.ivUserOnlineTag = ivUserOnlineTag;
    this.layoutRealPeople = layoutRealPeople;
    this.rivAvatar = rivAvatar;
    this.tvDeclaration = tvDeclaration;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTagActiveRecently = tvTagActiveRecently;
    this.tvTagCallable = tvTagCallable;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterUserSearchListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the item root with layout params taken from
    // parent; when attachToParent is true the root is added with addView, and a null parent in
    // that case throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_user_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterUserSearchListItemBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The order of lookups below decides which id is reported when several children are missing:
    // if both tvInfo and tvTagCallable are absent, the break happens at tvInfo, so the message
    // names only tvInfo and later lookups never run.
    missingId: {
      id = R.id.ivBtnGreeting;
      FMImageView ivBtnGreeting = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnGreeting == null) {
        break missingId;
      }

      id = R.id.ivUserOnlineTag;
      FMImageView ivUserOnlineTag = ViewBindings.findChildViewById(rootView, id);
      if (ivUserOnlineTag == null) {
        break missingId;
      }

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

      id = R.id.tvDeclaration;
      FMTextView tvDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclaration == null) {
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

      // Reaching this return means all nine lookups succeeded; the cast to ConstraintLayout is the
      // only remaining way for bind to fail.
      return new AdapterUserSearchListItemBinding((ConstraintLayout) rootView, ivBtnGreeting,
          ivUserOnlineTag, layoutRealPeople, rivAvatar, tvDeclaration, tvInfo, tvName,
          tvTagActiveRecently, tvTagCallable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
