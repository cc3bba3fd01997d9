/*
 * Wraps the pop menu layout, a FrameLayout root holding one FMRecyclerView, in an object whose
 * final fields give typed access to its views. Callers either use an inflate overload or pass an
 * already inflated view to bind. Both paths end in bind, which resolves the views once and throws
 * if the recycler view is absent.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ChatPopMenuLayoutBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root to FrameLayout and passes it for both fields.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FMRecyclerView recyclerView;

  public ChatPopMenuLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull FMRecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent, if given,
    // only supplies layout params, and addView below does the attaching, so bind receives the
    // layout itself rather than the parent. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.chat_pop_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPopMenuLayoutBinding bind(@NonNull View rootView) {
    // Unchecked cast: a root that is not a FrameLayout throws ClassCastException before any id is
    // looked up.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.recyclerView;
      FMRecyclerView recyclerView = (FMRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ChatPopMenuLayoutBinding((FrameLayout) rootView, container, recyclerView);
    }
    // Reached only by break, with id holding the resource that was not found. getResourceName
    // turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
