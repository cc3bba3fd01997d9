/*
 * Binds the user search screen to typed fields. bind finds the input field, action bar, list and
 * two text buttons under the root, stops at the first missing id and throws NullPointerException
 * with its resource name. inflate builds the layout detached and adds it to parent only when
 * asked. The root ConstraintLayout is stored twice, as rootView and as container.
 */
package com.drarirel.veltania.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.home.R;
import com.dorrolia.baseui.widget.FMRecyclerView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserSearchBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FMRecyclerView rv;

  @NonNull
  public final FMTextView tvCancel;

  @NonNull
  public final FMTextView tvSearch;

  /**
   * Parameter order differs from field order. root fills container, layoutActionBar fills
   * actionBar, and bind passes the same root object as both rootView and root.
   */
  public ActivityUserSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull LinearLayout layoutActionBar,
      @NonNull ConstraintLayout root, @NonNull FMRecyclerView rv, @NonNull FMTextView tvCancel,
      @NonNull FMTextView tvSearch) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.actionBar = layoutActionBar;
    this.container = root;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. Passing parent with attach off still
    // lets the inflater use parent's layout params for the root.
    View root = inflater.inflate(R.layout.activity_user_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Lookups run in the order etInput, layoutActionBar, rv, tvCancel, tvSearch. When several
    // views are missing, the error names the first of these.
    missingId: {
      id = R.id.etInput;
      EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      LinearLayout layoutActionBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      // The container field is the root itself, so it needs no lookup. The cast requires a
      // ConstraintLayout root and throws ClassCastException before the remaining lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv;
      FMRecyclerView rv = (FMRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      FMTextView tvCancel = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      FMTextView tvSearch = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivityUserSearchBinding(root, etInput, layoutActionBar,
          root, rv, tvCancel, tvSearch);
    }
    // getResourceName turns the stored id back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
