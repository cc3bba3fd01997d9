/*
 * Binds the photo-edit layout, whose only required child is a recycler view. inflate attaches the
 * layout to a non-null parent and binds that parent. bind fails with a message naming the id if
 * the child is absent.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMRecyclerView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserPhotoEditBinding {
  public final View rootView;

  public final FMRecyclerView recyclerView;

  public LayoutUserPhotoEditBinding(View rootView,
      FMRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public static LayoutUserPhotoEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_user_photo_edit, parent);
    return bind(parent);
  }

  public static LayoutUserPhotoEditBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the throw, while success returns from
    // inside the block.
    missingId: {
      // The child is looked up under the id mRv even though the field is named recyclerView, so
      // search the layout for mRv.
      id = R.id.mRv;
      FMRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutUserPhotoEditBinding(rootView, recyclerView);
    }
    // Reached only through the break, so id is always R.id.mRv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
