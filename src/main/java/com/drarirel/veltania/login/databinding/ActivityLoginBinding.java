/*
 * Binds the activity_login layout to typed view fields under a ConstraintLayout root. inflate
 * creates the layout with the parent's layout params, attaches it only on request, and passes it
 * to bind. bind resolves eleven children by id one after another, including a Guideline, an SVGA
 * animation view and a LoginWxLoginButton. It builds the binding only when all eleven are found;
 * otherwise it throws with the resource name of the first one missing.
 */
package com.drarirel.veltania.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.drarirel.veltania.login.R;
import com.drarirel.veltania.login.widget.LoginWxLoginButton;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding {
   /**
    * Root of the layout, handed out by getRoot.
    */
   public final ConstraintLayout rootView;

   public final CheckBox cbAgreementAndPrivacy;
   public final View cbAgreementAndPrivacyRange;
   public final Guideline guideline;
   public final FMImageView ivLogo;
   public final LoginWxLoginButton layoutBtnWxLogin;
   public final LinearLayout layoutWechatLogin;
   public final SVGAImageView svgaImg;
   public final FMTextView tvCustomService;
   public final FMTextView tvDevBtn;
   public final FMTextView tvPhoneLogin;
   public final FMTextView tvUserAgreementPrivacy;

   /**
    * Takes the views as given; non-null fields are only ensured when the binding comes from bind.
    */
   public ActivityLoginBinding(ConstraintLayout rootView,
                               CheckBox cbAgreementAndPrivacy, View cbAgreementAndPrivacyRange,
                               Guideline guideline, FMImageView ivLogo,
                               LoginWxLoginButton layoutBtnWxLogin, LinearLayout layoutWechatLogin,
                               SVGAImageView svgaImg, FMTextView tvCustomService, FMTextView tvDevBtn,
                               FMTextView tvPhoneLogin, FMTextView tvUserAgreementPrivacy) {
         this.rootView = rootView;
         this.cbAgreementAndPrivacy = cbAgreementAndPrivacy;
         this.cbAgreementAndPrivacyRange = cbAgreementAndPrivacyRange;
        this.guideline = guideline;
         this.ivLogo = ivLogo;
        this.layoutBtnWxLogin = layoutBtnWxLogin;
        this.layoutWechatLogin = layoutWechatLogin;
        this.svgaImg = svgaImg;
        this.tvCustomService = tvCustomService;
        this.tvDevBtn = tvDevBtn;
        this.tvPhoneLogin = tvPhoneLogin;
        this.tvUserAgreementPrivacy = tvUserAgreementPrivacy;
   }

   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflated view is never attached here; the check below adds it to parent only when
      // attachToParent is true, which needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_login, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ActivityLoginBinding bind(View rootView) {
      // Each step overwrites id before its lookup, so after a failed lookup id identifies the view
      // that was not found.
      int id = R.id.cbAgreementAndPrivacy;
      CheckBox cbAgreementAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreementAndPrivacy != null) {
         id = R.id.cbAgreementAndPrivacyRange;
         View cbAgreementAndPrivacyRange = ViewBindings.findChildViewById(rootView, id);
         if (cbAgreementAndPrivacyRange != null) {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline != null) {
                id = R.id.ivLogo;
                FMImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
                if (ivLogo != null) {
                    id = R.id.layoutBtnWxLogin;
                    // This lookup needs the view with this id to be a LoginWxLoginButton, since
                    // the result is assigned to that type.
                    LoginWxLoginButton layoutBtnWxLogin = ViewBindings.findChildViewById(rootView, id);
                    if (layoutBtnWxLogin != null) {
                        id = R.id.layoutWechatLogin;
                        LinearLayout layoutWechatLogin = ViewBindings.findChildViewById(rootView, id);
                        if (layoutWechatLogin != null) {
                           id = R.id.svgaImg;
                           SVGAImageView svgaImg = ViewBindings.findChildViewById(rootView, id);
                           if (svgaImg != null) {
                            id = R.id.tvCustomService;
                            FMTextView tvCustomService = ViewBindings.findChildViewById(rootView, id);
                            if (tvCustomService != null) {
                              id = R.id.tvDevBtn;
                              FMTextView tvDevBtn = ViewBindings.findChildViewById(rootView, id);
                              if (tvDevBtn != null) {
                                  id = R.id.tvPhoneLogin;
                                  FMTextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
                                  if (tvPhoneLogin != null) {
                                      id = R.id.tvUserAgreementPrivacy;
                                      FMTextView tvUserAgreementPrivacy = ViewBindings.findChildViewById(rootView, id);
                                      if (tvUserAgreementPrivacy != null) {
                                          // Built only after all eleven lookups succeed; the root
                                          // must be a ConstraintLayout for this cast.
                                          return new ActivityLoginBinding((ConstraintLayout) rootView, cbAgreementAndPrivacy, cbAgreementAndPrivacyRange, guideline, ivLogo, layoutBtnWxLogin, layoutWechatLogin, svgaImg, tvCustomService, tvDevBtn, tvPhoneLogin, tvUserAgreementPrivacy);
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
      // For example, if svgaImg is missing, the loop of lookups stops there, id is R.id.svgaImg,
      // and the thrown message names that resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
