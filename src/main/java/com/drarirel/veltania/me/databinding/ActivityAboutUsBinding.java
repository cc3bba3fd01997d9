/*
 * Wraps the about-us layout. inflate builds the view tree from R.layout.activity_about_us and
 * hands its root to bind, which looks up ten required child views by id and stores them in final
 * public fields next to the ConstraintLayout root. Callers reach the views through these fields
 * and attach getRoot() to a window or parent. If the layout lacks any of the ten ids, bind throws
 * NullPointerException rather than returning a partly filled binding, so the layout and this class
 * must change together.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMSettingItemView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutUsBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to ConstraintLayout, so a root of
   * any other type throws ClassCastException.
   */
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id ivLogo; several fields are named apart from their ids:
   * checkUpgradeLayout is layoutCheckUpgrade, bottomLabel is tvBottomLabel, versionText is
   * tvVersion, caseNumberItem is vCaseNumber.
   */
  public final RoundedImageView logoImage;

  public final FMImageView ivRedPoint;

  public final LinearLayout checkUpgradeLayout;

  public final FMTextView bottomLabel;

  public final FMTextView versionText;

  public final FMSettingItemView caseNumberItem;

  public final FMTextView vCheckUpgrade;

  public final FMSettingItemView privacyItem;

  public final FMSettingItemView thirdProtocolItem;

  public final FMSettingItemView userAgreementItem;

  public ActivityAboutUsBinding(ConstraintLayout rootView,
      RoundedImageView ivLogo, FMImageView ivRedPoint,
      LinearLayout layoutCheckUpgrade, FMTextView tvBottomLabel,
      FMTextView tvVersion, FMSettingItemView vCaseNumber,
      FMTextView vCheckUpgrade, FMSettingItemView vItemPrivacy,
      FMSettingItemView vItemThirdProtocol, FMSettingItemView vItemUserAgreement) {
    this.rootView = rootView;
    this.logoImage = ivLogo;
    this.ivRedPoint = ivRedPoint;
    this.checkUpgradeLayout = layoutCheckUpgrade;
    this.bottomLabel = tvBottomLabel;
    this.versionText = tvVersion;
    this.caseNumberItem = vCaseNumber;
    this.vCheckUpgrade = vCheckUpgrade;
    this.privacyItem = vItemPrivacy;
    this.thirdProtocolItem = vItemThirdProtocol;
    this.userAgreementItem = vItemUserAgreement;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutUsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout params from the parent,
    // while the attach itself is left to addView below; parent must be non-null when
    // attachToParent is true, or that call throws.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutUsBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so with tvVersion and
      // vItemPrivacy both absent only tvVersion is reported.
      id = R.id.ivLogo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivRedPoint;
      FMImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.layoutCheckUpgrade;
      LinearLayout layoutCheckUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckUpgrade == null) {
        break missingId;
      }

      id = R.id.tvBottomLabel;
      FMTextView tvBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLabel == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      FMTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.vCaseNumber;
      FMSettingItemView vCaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (vCaseNumber == null) {
        break missingId;
      }

      id = R.id.vCheckUpgrade;
      FMTextView vCheckUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (vCheckUpgrade == null) {
        break missingId;
      }

      id = R.id.vItemPrivacy;
      FMSettingItemView vItemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (vItemPrivacy == null) {
        break missingId;
      }

      id = R.id.vItemThirdProtocol;
      FMSettingItemView vItemThirdProtocol = ViewBindings.findChildViewById(rootView, id);
      if (vItemThirdProtocol == null) {
        break missingId;
      }

      id = R.id.vItemUserAgreement;
      FMSettingItemView vItemUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (vItemUserAgreement == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the throw below runs only through a break.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, ivLogo, ivRedPoint,
          layoutCheckUpgrade, tvBottomLabel, tvVersion, vCaseNumber, vCheckUpgrade, vItemPrivacy,
          vItemThirdProtocol, vItemUserAgreement);
    }
    // getResourceName turns the recorded int id back into its package:type/entry name, such as the
    // id/tvVersion entry, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
