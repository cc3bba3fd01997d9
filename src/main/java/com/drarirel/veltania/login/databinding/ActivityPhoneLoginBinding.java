/*
 * Binds the activity_phone_login layout to typed fields for the phone login screen. inflate builds
 * the layout with parent layout params and adds it to parent only when asked, then delegates to
 * bind. bind looks up thirteen children by id in a fixed nested order, from the agreement checkbox
 * down to the agreement text. The first lookup that fails ends the chain with an exception naming
 * that id; only a full match produces a binding.
 */
package com.drarirel.veltania.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.drarirel.veltania.login.R;
import com.drarirel.veltania.login.phonelogin.widget.GetSmsVerificationButton;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_phone_login with a ScrollView root; all fourteen fields are
 * non-null once bind returns.
 */
public final class ActivityPhoneLoginBinding {
   /**
    * The layout root, returned by getRoot.
    */
   public final ScrollView rootView;

   public final CheckBox cbAgreementAndPrivacy;
   /**
    * Typed as plain View, so bind accepts any view type under this id.
    */
   public final View cbAgreementAndPrivacyRange;
   public final EditText etPhoneNumInput;
   public final EditText etVerificationCodeInput;
   public final FMImageView ivBtnBack;
   public final FMImageView ivTopBg;
   public final FMImageView ivWechatIcon;
   public final LinearLayout layoutCustomService;
   public final LinearLayout layoutVerificationCodeInput;
   /**
    * Lookup result assigned to GetSmsVerificationButton, so the view under this id must be of that
    * class.
    */
   public final GetSmsVerificationButton tvBtnGetVerificationCode;
   public final FMTextView tvBtnLogin;
   public final FMTextView tvTitle;
   public final FMTextView tvUserAgreementPrivacy;

   /**
    * Assigns each view unchanged; a caller using this constructor directly gets no null checks.
    */
   public ActivityPhoneLoginBinding(ScrollView rootView,
                                    CheckBox cbAgreementAndPrivacy, View cbAgreementAndPrivacyRange,
                                    EditText etPhoneNumInput, EditText etVerificationCodeInput,
                                    FMImageView ivBtnBack, FMImageView ivTopBg, FMImageView ivWechatIcon,
                                    LinearLayout layoutCustomService, LinearLayout layoutVerificationCodeInput,
                                    GetSmsVerificationButton tvBtnGetVerificationCode, FMTextView tvBtnLogin,
                                    FMTextView tvTitle, FMTextView tvUserAgreementPrivacy) {
         this.rootView = rootView;
         this.cbAgreementAndPrivacy = cbAgreementAndPrivacy;
         this.cbAgreementAndPrivacyRange = cbAgreementAndPrivacyRange;
        this.etPhoneNumInput = etPhoneNumInput;
        this.etVerificationCodeInput = etVerificationCodeInput;
        this.ivBtnBack = ivBtnBack;
        this.ivTopBg = ivTopBg;
        this.ivWechatIcon = ivWechatIcon;
        this.layoutCustomService = layoutCustomService;
        this.layoutVerificationCodeInput = layoutVerificationCodeInput;
        this.tvBtnGetVerificationCode = tvBtnGetVerificationCode;
        this.tvBtnLogin = tvBtnLogin;
        this.tvTitle = tvTitle;
        this.tvUserAgreementPrivacy = tvUserAgreementPrivacy;
   }

   public ScrollView getRoot() {
      return rootView;
   }

   public static ActivityPhoneLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates against parent for layout params without attaching; attaching follows only when
      // attachToParent is true, and a null parent then fails in addView.
      View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ActivityPhoneLoginBinding bind(View rootView) {
      // id is reassigned before every lookup, so when a lookup returns null it still holds the id
      // that failed.
      int id = R.id.cbAgreementAndPrivacy;
      CheckBox cbAgreementAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreementAndPrivacy != null) {
         id = R.id.cbAgreementAndPrivacyRange;
         View cbAgreementAndPrivacyRange = ViewBindings.findChildViewById(rootView, id);
         if (cbAgreementAndPrivacyRange != null) {
            id = R.id.etPhoneNumInput;
            EditText etPhoneNumInput = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumInput != null) {
               id = R.id.etVerificationCodeInput;
               EditText etVerificationCodeInput = ViewBindings.findChildViewById(rootView, id);
               if (etVerificationCodeInput != null) {
                  id = R.id.ivBtnBack;
                  FMImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
                  if (ivBtnBack != null) {
                      id = R.id.ivTopBg;
                      FMImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
                      if (ivTopBg != null) {
                          id = R.id.ivWechatIcon;
                          FMImageView ivWechatIcon = ViewBindings.findChildViewById(rootView, id);
                          if (ivWechatIcon != null) {
                              id = R.id.layoutCustomService;
                              LinearLayout layoutCustomService = ViewBindings.findChildViewById(rootView, id);
                              if (layoutCustomService != null) {
                                  id = R.id.layoutVerificationCodeInput;
                                  LinearLayout layoutVerificationCodeInput = ViewBindings.findChildViewById(rootView, id);
                                  if (layoutVerificationCodeInput != null) {
                                      id = R.id.tvBtnGetVerificationCode;
                                      GetSmsVerificationButton tvBtnGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
                                      if (tvBtnGetVerificationCode != null) {
                                          id = R.id.tvBtnLogin;
                                          FMTextView tvBtnLogin = ViewBindings.findChildViewById(rootView, id);
                                          if (tvBtnLogin != null) {
                                              id = R.id.tvTitle;
                                              FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                              if (tvTitle != null) {
                                                  id = R.id.tvUserAgreementPrivacy;
                                                  FMTextView tvUserAgreementPrivacy = ViewBindings.findChildViewById(rootView, id);
                                                  if (tvUserAgreementPrivacy != null) {
                                                      // The root view must be a ScrollView; any
                                                      // other root type makes this cast throw
                                                      // ClassCastException.
                                                      return new ActivityPhoneLoginBinding((ScrollView) rootView, cbAgreementAndPrivacy, cbAgreementAndPrivacyRange, etPhoneNumInput, etVerificationCodeInput, ivBtnBack, ivTopBg, ivWechatIcon, layoutCustomService, layoutVerificationCodeInput, tvBtnGetVerificationCode, tvBtnLogin, tvTitle, tvUserAgreementPrivacy);
                                                  }
                                              }
                                          }
                                      }
                                  }
                              }
                          }
                      }
                  }
               }
            }
         }
      }
      // Reached on the first missing child; for example, an absent tvTitle leaves id as
      // R.id.tvTitle, and the message carries its full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
