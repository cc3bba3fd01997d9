/*
 * Binds the activity_fill_in_info layout to typed view fields. inflate builds the layout with
 * parent layout params, optionally attaches it, then hands it to bind. bind looks up ten child
 * views by id in a fixed order and stops at the first one missing, throwing an exception that
 * names it. On success every field is non-null and the root is a ScrollView.
 */
package com.drarirel.veltania.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.drarirel.veltania.login.R;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityFillInInfoBinding {
   /**
    * The layout root, also returned by getRoot.
    */
   public final ScrollView rootView;

   public final EditText etNicknameInput;
   public final LinearLayout layoutNicknameInput;
   public final RoundedImageView rivAvatar;
   public final FMTextView tvAge;
   public final FMTextView tvBtnComplete;
   public final FMTextView tvBtnFemale;
   public final FMTextView tvBtnMale;
   public final FMTextView tvBtnRandom;
   public final FMTextView tvGenderModifyTips;
   public final FMTextView tvRewardTips;

   /**
    * Stores the views as given without null checks; only bind guarantees that none is null.
    */
   public ActivityFillInInfoBinding(ScrollView rootView,
                                    EditText etNicknameInput, LinearLayout layoutNicknameInput,
                                    RoundedImageView rivAvatar, FMTextView tvAge,
                                    FMTextView tvBtnComplete, FMTextView tvBtnFemale,
                                    FMTextView tvBtnMale, FMTextView tvBtnRandom,
                                    FMTextView tvGenderModifyTips, FMTextView tvRewardTips) {
         this.rootView = rootView;
        this.etNicknameInput = etNicknameInput;
        this.layoutNicknameInput = layoutNicknameInput;
        this.rivAvatar = rivAvatar;
        this.tvAge = tvAge;
        this.tvBtnComplete = tvBtnComplete;
        this.tvBtnFemale = tvBtnFemale;
        this.tvBtnMale = tvBtnMale;
        this.tvBtnRandom = tvBtnRandom;
        this.tvGenderModifyTips = tvGenderModifyTips;
        this.tvRewardTips = tvRewardTips;
   }

   public ScrollView getRoot() {
      return rootView;
   }

   public static ActivityFillInInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent with false lets the inflater apply the parent's layout params without
      // attaching. Attaching happens below only when asked, and then parent must be non-null or
      // addView throws.
      View root = inflater.inflate(R.layout.activity_fill_in_info, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ActivityFillInInfoBinding bind(View rootView) {
      // id always holds the view being looked up, so when a lookup returns null it still names
      // that view for the error below.
      int id = R.id.etNicknameInput;
      EditText etNicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (etNicknameInput != null) {
         id = R.id.layoutNicknameInput;
         LinearLayout layoutNicknameInput = ViewBindings.findChildViewById(rootView, id);
         if (layoutNicknameInput != null) {
            id = R.id.rivAvatar;
            RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rivAvatar != null) {
               id = R.id.tvAge;
               FMTextView tvAge = ViewBindings.findChildViewById(rootView, id);
               if (tvAge != null) {
                  id = R.id.tvBtnComplete;
                  FMTextView tvBtnComplete = ViewBindings.findChildViewById(rootView, id);
                  if (tvBtnComplete != null) {
                     id = R.id.tvBtnFemale;
                     FMTextView tvBtnFemale = ViewBindings.findChildViewById(rootView, id);
                     if (tvBtnFemale != null) {
                        id = R.id.tvBtnMale;
                        FMTextView tvBtnMale = ViewBindings.findChildViewById(rootView, id);
                        if (tvBtnMale != null) {
                           id = R.id.tvBtnRandom;
                           FMTextView tvBtnRandom = ViewBindings.findChildViewById(rootView, id);
                           if (tvBtnRandom != null) {
                              id = R.id.tvGenderModifyTips;
                              FMTextView tvGenderModifyTips = ViewBindings.findChildViewById(rootView, id);
                              if (tvGenderModifyTips != null) {
                                 id = R.id.tvRewardTips;
                                 FMTextView tvRewardTips = ViewBindings.findChildViewById(rootView, id);
                                 if (tvRewardTips != null) {
                                    // All ten lookups succeeded; a root that is not a ScrollView
                                    // makes this cast throw ClassCastException.
                                    return new ActivityFillInInfoBinding((ScrollView) rootView, etNicknameInput, layoutNicknameInput, rivAvatar, tvAge, tvBtnComplete, tvBtnFemale, tvBtnMale, tvBtnRandom, tvGenderModifyTips, tvRewardTips);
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
      // Reached on the first null lookup. For example, if tvAge is absent, id is still R.id.tvAge
      // and the message carries its full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
