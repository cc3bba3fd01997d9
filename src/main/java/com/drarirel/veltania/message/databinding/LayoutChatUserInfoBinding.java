/*
 * Collects the views of a chat user-info layout: the LinearLayout layoutRealPeople, a
 * UserLevelLayout, a ConstraintLayout photo wall, an FMRecyclerView list and two text views for
 * info and nickname. inflate attaches the layout to a non-null parent and passes that parent to
 * bind. bind resolves the six ids in declared order. It either returns a holder whose final fields
 * reference the found views or throws a NullPointerException naming the first absent id.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.widget.UserLevelLayout;
import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMRecyclerView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutChatUserInfoBinding {
  public final android.view.View rootView;

  public final LinearLayout layoutRealPeople;

  public final UserLevelLayout layoutUserLevel;

  public final ConstraintLayout layoutUserPhotoWall;

  public final FMRecyclerView rvList;

  public final FMTextView tvInfo;

  public final FMTextView tvNickname;

  /**
   * Takes the views already resolved by bind and stores them as is, so code building the holder
   * directly must supply non-null views itself.
   */
  public LayoutChatUserInfoBinding(android.view.View rootView, LinearLayout layoutRealPeople,
      UserLevelLayout layoutUserLevel, ConstraintLayout layoutUserPhotoWall,
      FMRecyclerView rvList, FMTextView tvInfo, FMTextView tvNickname) {
    this.rootView = rootView;
    this.layoutRealPeople = layoutRealPeople;
    this.layoutUserLevel = layoutUserLevel;
    this.layoutUserPhotoWall = layoutUserPhotoWall;
    this.rvList = rvList;
    this.tvInfo = tvInfo;
    this.tvNickname = tvNickname;
  }

  public static LayoutChatUserInfoBinding bind(android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.layoutRealPeople;
      LinearLayout layoutRealPeople = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealPeople == null) {
        break missingId;
      }

      id = R.id.layoutUserLevel;
      UserLevelLayout layoutUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserLevel == null) {
        break missingId;
      }

      // The photo wall is typed as ConstraintLayout, so the view with this id must be that class
      // or a subclass, or the assignment fails with a ClassCastException.
      id = R.id.layoutUserPhotoWall;
      ConstraintLayout layoutUserPhotoWall = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPhotoWall == null) {
        break missingId;
      }

      id = R.id.rvList;
      FMRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      FMTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      FMTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new LayoutChatUserInfoBinding(rootView, layoutRealPeople, layoutUserLevel,
          layoutUserPhotoWall, rvList, tvInfo, tvNickname);
    }
    // For example, with layoutRealPeople and layoutUserLevel present but layoutUserPhotoWall
    // absent, id equals R.id.layoutUserPhotoWall and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutChatUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent is required because inflate attaches the layout into it and bind uses it as the
    // search root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_chat_user_info, parent);
    return bind(parent);
  }
}
