/*
 * Binds the gift panel layout's views to typed fields. inflate adds the layout's views into a
 * caller's parent group, then bind looks up fourteen required children by ID under that group and
 * passes them to the constructor. A successful bind yields an object whose every field is
 * non-null. A single missing view aborts with an exception instead of returning a partial binding.
 * The fields are final and set once, so the binding is a fixed record of the views found at bind
 * time.
 */
package com.drarirel.veltania.mix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.drarirel.veltania.mix.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutGiftPanelBinding {
  /**
   * The view the lookups ran under. When created through inflate, this is the caller's parent
   * group, not a view created here.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FMImageView ivGiftBanner;

  @NonNull
  public final FMImageView ivIntimacyIcon;

  @NonNull
  public final FMImageView ivLuckyGiftActivityIcon;

  @NonNull
  public final LinearLayout layoutCurrDiamond;

  @NonNull
  public final LinearLayout layoutIntimacy;

  @NonNull
  public final ConstraintLayout layoutLuckyValue;

  @NonNull
  public final ProgressBar pbLuckyValue;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final FMTextView tvBtnGive;

  @NonNull
  public final FMTextView tvCurrDiamond;

  @NonNull
  public final FMTextView tvIntimacy;

  @NonNull
  public final FMTextView tvLuckyValue;

  @NonNull
  public final FMTextView tvLuckyValueLabel;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each one was
   * actually found.
   */
  public LayoutGiftPanelBinding(@NonNull View rootView, @NonNull FMImageView ivGiftBanner,
      @NonNull FMImageView ivIntimacyIcon, @NonNull FMImageView ivLuckyGiftActivityIcon,
      @NonNull LinearLayout layoutCurrDiamond, @NonNull LinearLayout layoutIntimacy,
      @NonNull ConstraintLayout layoutLuckyValue, @NonNull ProgressBar pbLuckyValue,
      @NonNull SlidingTabLayout tabLayout, @NonNull FMTextView tvBtnGive,
      @NonNull FMTextView tvCurrDiamond, @NonNull FMTextView tvIntimacy,
      @NonNull FMTextView tvLuckyValue, @NonNull FMTextView tvLuckyValueLabel,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivGiftBanner = ivGiftBanner;
    this.ivIntimacyIcon = ivIntimacyIcon;
    this.ivLuckyGiftActivityIcon = ivLuckyGiftActivityIcon;
    this.layoutCurrDiamond = layoutCurrDiamond;
    this.layoutIntimacy = layoutIntimacy;
    this.layoutLuckyValue = layoutLuckyValue;
    this.pbLuckyValue = pbLuckyValue;
    this.tabLayout = tabLayout;
    this.tvBtnGive = tvBtnGive;
    this.tvCurrDiamond = tvCurrDiamond;
    this.tvIntimacy = tvIntimacy;
    this.tvLuckyValue = tvLuckyValue;
    this.tvLuckyValueLabel = tvLuckyValueLabel;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LayoutGiftPanelBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break out of the labeled block the
    // error can name exactly which view was missing.
    int id;
    // Any failed lookup breaks out of this block past the return, so control reaches the throw
    // only on a missing view. Lookups run in field order and stop at the first miss: if both
    // tabLayout and tvBtnGive are absent, only tabLayout is reported.
    missingId: {
      id = R.id.ivGiftBanner;
      FMImageView ivGiftBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBanner == null) {
        break missingId;
      }

      id = R.id.ivIntimacyIcon;
      FMImageView ivIntimacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacyIcon == null) {
        break missingId;
      }

      id = R.id.ivLuckyGiftActivityIcon;
      FMImageView ivLuckyGiftActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyGiftActivityIcon == null) {
        break missingId;
      }

      id = R.id.layoutCurrDiamond;
      LinearLayout layoutCurrDiamond = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrDiamond == null) {
        break missingId;
      }

      id = R.id.layoutIntimacy;
      LinearLayout layoutIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntimacy == null) {
        break missingId;
      }

      id = R.id.layoutLuckyValue;
      ConstraintLayout layoutLuckyValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutLuckyValue == null) {
        break missingId;
      }

      id = R.id.pbLuckyValue;
      ProgressBar pbLuckyValue = ViewBindings.findChildViewById(rootView, id);
      if (pbLuckyValue == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBtnGive;
      FMTextView tvBtnGive = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnGive == null) {
        break missingId;
      }

      id = R.id.tvCurrDiamond;
      FMTextView tvCurrDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrDiamond == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      FMTextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvLuckyValue;
      FMTextView tvLuckyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyValue == null) {
        break missingId;
      }

      id = R.id.tvLuckyValueLabel;
      FMTextView tvLuckyValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyValueLabel == null) {
        break missingId;
      }

      // The viewPager field is filled from the view with ID vp, so renaming either side must keep
      // this pairing intact.
      id = R.id.vp;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new LayoutGiftPanelBinding(rootView, ivGiftBanner, ivIntimacyIcon,
          ivLuckyGiftActivityIcon, layoutCurrDiamond, layoutIntimacy, layoutLuckyValue, pbLuckyValue,
          tabLayout, tvBtnGive, tvCurrDiamond, tvIntimacy, tvLuckyValue, tvLuckyValueLabel,
          viewPager);
    }
    // Turns the numeric ID into its resource name so the message identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Builds the panel inside an existing group; the returned binding's rootView is that group
   * itself.
   */
  @NonNull
  public static LayoutGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, with a message naming it, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this LayoutInflater overload attaches the inflated views to parent,
    // which is why bind searches parent instead of a returned view.
    inflater.inflate(R.layout.layout_gift_panel, parent);
    return bind(parent);
  }
}
