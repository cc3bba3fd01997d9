/*
 * Binds adapter_message_user_say_hi_item, whose root is a ViewSwitcher holding two
 * MessageUserSayHiLayout children, layout1 and layout2. inflate creates the tree and passes the
 * root to bind. bind finds both children by id and builds the holder only if both exist; otherwise
 * it throws a NullPointerException naming the id that was not found.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.conversation.adapter.MessageUserSayHiLayout;

import androidx.viewbinding.ViewBindings;

public final class AdapterMessageUserSayHiItemBinding {
  @NonNull
  public final ViewSwitcher rootView;

  /**
   * A ViewSwitcher shows one of its children at a time, so only one of layout1 and layout2 is
   * displayed at any moment while both stay referenced here.
   */
  @NonNull
  public final MessageUserSayHiLayout layout1;

  @NonNull
  public final MessageUserSayHiLayout layout2;

  public AdapterMessageUserSayHiItemBinding(@NonNull ViewSwitcher rootView,
      @NonNull MessageUserSayHiLayout layout1, @NonNull MessageUserSayHiLayout layout2) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
  }

  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageUserSayHiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. When attachToParent is true the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_message_user_say_hi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageUserSayHiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout1 is checked first, so if both children are absent the exception names layout1.
      id = R.id.layout1;
      MessageUserSayHiLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      MessageUserSayHiLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a ViewSwitcher.
      return new AdapterMessageUserSayHiItemBinding((ViewSwitcher) rootView, layout1, layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
