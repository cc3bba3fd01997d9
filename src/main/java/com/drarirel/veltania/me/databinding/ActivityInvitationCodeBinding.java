/*
 * Binds the invitation-code layout, a LinearLayout root with one EditText. inflate creates
 * R.layout.activity_invitation_code, and bind either finds that input or throws
 * NullPointerException naming its id.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.drarirel.veltania.me.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityInvitationCodeBinding {
  public final LinearLayout rootView;

  /**
   * Bound to the id etContentInput, the same id name the feedback layout uses for its content
   * input, so a search by that id finds it in both layouts.
   */
  public final EditText invitationCodeInput;

  public ActivityInvitationCodeBinding(LinearLayout rootView,
      EditText etContentInput) {
    this.rootView = rootView;
    this.invitationCodeInput = etContentInput;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityInvitationCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityInvitationCodeBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The only required view; if it is absent, the break reaches the throw with id still holding
      // R.id.etContentInput.
      id = R.id.etContentInput;
      EditText etContentInput = ViewBindings.findChildViewById(rootView, id);
      if (etContentInput == null) {
        break missingId;
      }

      return new ActivityInvitationCodeBinding((LinearLayout) rootView, etContentInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
