/*
 * Binds the activity_phone_auth layout, whose root must be a FrameLayout, to typed references for
 * its twelve id-bearing children. inflate builds the tree and passes its root to bind. bind looks
 * each id up in a fixed order and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.phoneauth.widget.GetSmsVerificationButton;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityPhoneAuthBinding {

  public final FrameLayout rootView;

  public final CheckBox cbAgreementAndPrivacy;

  /**
   * Declared as plain View, so any view class under this id passes bind without a cast failure.
   */
  public final View cbAgreementAndPrivacyRange;

  public final EditText etCodeInput;

  public final EditText etPhoneInput;

  public final FMImageView ivBtnBack;

  public final LinearLayout layoutInputPhone;

  public final RelativeLayout layoutPrivacy;

  /**
   * Typed as GetSmsVerificationButton from this module's phoneauth.widget package; a view of
   * another class under this id makes bind throw ClassCastException rather than report a missing
   * id.
   */
  public final GetSmsVerificationButton tvBtnGetVerificationCode;

  public final FMTextView tvBtnVerify;

  public final FMTextView tvTips;

  public final FMTextView tvTitle;

  public final FMTextView tvUserAgreementPrivacy;

  /**
   * Parameter order matches the return call in bind; the two EditText and four FMTextView
   * parameters can be swapped without a compile error, so keep names aligned when editing.
   */
  public ActivityPhoneAuthBinding(FrameLayout rootView, CheckBox cbAgreementAndPrivacy,
      View cbAgreementAndPrivacyRange, EditText etCodeInput, EditText etPhoneInput,
      FMImageView ivBtnBack, LinearLayout layoutInputPhone, RelativeLayout layoutPrivacy,
      GetSmsVerificationButton tvBtnGetVerificationCode, FMTextView tvBtnVerify, FMTextView tvTips,
      FMTextView tvTitle, FMTextView tvUserAgreementPrivacy) {
    this.rootView = rootView;
    this.cbAgreementAndPrivacy = cbAgreementAndPrivacy;
    this.cbAgreementAndPrivacyRange = cbAgreementAndPrivacyRange;
    this.etCodeInput = etCodeInput;
    this.etPhoneInput = etPhoneInput;
    this.ivBtnBack = ivBtnBack;
    this.layoutInputPhone = layoutInputPhone;
    this.layoutPrivacy = layoutPrivacy;
    this.tvBtnGetVerificationCode = tvBtnGetVerificationCode;
    this.tvBtnVerify = tvBtnVerify;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUserAgreementPrivacy = tvUserAgreementPrivacy;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityPhoneAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout root as the return value; parent must
    // be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.activity_phone_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only rootView's children are searched, and the root is cast to FrameLayout after all twelve
   * lookups pass.
   */
  public static ActivityPhoneAuthBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // A missing checkbox is reported before any other id because this lookup runs first.
      id = R.id.cbAgreementAndPrivacy;
      CheckBox cbAgreementAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreementAndPrivacy == null) {
        break missingId;
      }

      id = R.id.cbAgreementAndPrivacyRange;
      View cbAgreementAndPrivacyRange = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreementAndPrivacyRange == null) {
        break missingId;
      }

      id = R.id.etCodeInput;
      EditText etCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = R.id.etPhoneInput;
      EditText etPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneInput == null) {
        break missingId;
      }

      id = R.id.ivBtnBack;
      FMImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.layoutInputPhone;
      LinearLayout layoutInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputPhone == null) {
        break missingId;
      }

      id = R.id.layoutPrivacy;
      RelativeLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.tvBtnGetVerificationCode;
      GetSmsVerificationButton tvBtnGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tvBtnVerify;
      FMTextView tvBtnVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnVerify == null) {
        break missingId;
      }

      id = R.id.tvTips;
      FMTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserAgreementPrivacy;
      FMTextView tvUserAgreementPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreementPrivacy == null) {
        break missingId;
      }

      return new ActivityPhoneAuthBinding((FrameLayout) rootView, cbAgreementAndPrivacy,
          cbAgreementAndPrivacyRange, etCodeInput, etPhoneInput, ivBtnBack, layoutInputPhone,
          layoutPrivacy, tvBtnGetVerificationCode, tvBtnVerify, tvTips, tvTitle,
          tvUserAgreementPrivacy);
    }
    // Example: with etCodeInput absent, the first two lookups pass, id holds R.id.etCodeInput, and
    // the message ends with :id/etCodeInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
