/*
 * Holds the close icon, countdown text and label text of a matchmaking notice layout. inflate
 * attaches that layout to a non-null parent and binds against the parent. bind looks up ivClose,
 * tvCountdown and tvLabel in turn and throws a NullPointerException naming the first absent id.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutMatchmakingCollingNoticeBinding {
  public final android.view.View rootView;

  public final FMImageView ivClose;

  public final TextView tvCountdown;

  public final TextView tvLabel;

  public LayoutMatchmakingCollingNoticeBinding(android.view.View rootView, FMImageView ivClose,
      TextView tvCountdown, TextView tvLabel) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCountdown = tvCountdown;
    this.tvLabel = tvLabel;
  }

  /**
   * Each found view is kept in a local only inside the labeled block. Breaking out discards those
   * locals and leaves id holding the lookup that failed, for example R.id.tvCountdown when the
   * countdown view is missing.
   */
  public static LayoutMatchmakingCollingNoticeBinding bind(android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      FMImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new LayoutMatchmakingCollingNoticeBinding(rootView, ivClose, tvCountdown, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutMatchmakingCollingNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Fails at once with a NullPointerException labeled parent, before any inflation, since bind
    // needs parent as its root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_matchmaking_colling_notice, parent);
    return bind(parent);
  }
}
