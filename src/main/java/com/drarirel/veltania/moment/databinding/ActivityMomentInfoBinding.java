/*
 * Binds the five required children of the activity_moment_info layout under a FrameLayout root: an
 * FMImageView, a CyviLixInputLayout, a SmartRefreshLayout, an FMRecyclerView and a plain View.
 * inflate creates the view tree and passes its root to bind, and bind can also be called alone on
 * a tree inflated elsewhere. The binding only holds references and adds no listeners or state of
 * its own.
 */
package com.drarirel.veltania.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.moment.R;
import com.drarirel.veltania.moment.detail.CyviLixInputLayout;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityMomentInfoBinding {
  public final FrameLayout rootView;

  public final FMImageView ivBtnBack;

  public final CyviLixInputLayout layoutCommentInput;

  public final SmartRefreshLayout layoutSrl;

  public final FMRecyclerView rv;

  public final View vUnderLine;

  public ActivityMomentInfoBinding(@NonNull FrameLayout rootView, @NonNull FMImageView ivBtnBack,
      @NonNull CyviLixInputLayout layoutCommentInput,
      @NonNull SmartRefreshLayout layoutSrl, @NonNull FMRecyclerView rv,
      @NonNull View vUnderLine) {
    this.rootView = rootView;
    this.ivBtnBack = ivBtnBack;
    this.layoutCommentInput = layoutCommentInput;
    this.layoutSrl = layoutSrl;
    this.rv = rv;
    this.vUnderLine = vUnderLine;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The explicit addView below attaches only
    // when asked, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_moment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching, so breaking out on a null leaves id at the view that
    // was missing. For example, if only the underline view is absent, id is R.id.v_under_line.
    missingId: {
      id = R.id.ivBtnBack;
      FMImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.layoutCommentInput;
      CyviLixInputLayout layoutCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentInput == null) {
        break missingId;
      }

      id = R.id.layoutSrl;
      SmartRefreshLayout layoutSrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutSrl == null) {
        break missingId;
      }

      id = R.id.rv;
      FMRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.v_under_line;
      View vUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. If bind is called on any other root
      // type, it throws ClassCastException here after all five lookups succeed.
      return new ActivityMomentInfoBinding((FrameLayout) rootView, ivBtnBack, layoutCommentInput,
          layoutSrl, rv, vUnderLine);
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
