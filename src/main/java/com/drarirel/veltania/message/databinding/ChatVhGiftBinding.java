/*
 * Holds the gift message view's parts under a LinearLayout root: start and end icons, a label
 * layout, and two text views for the gift name and the send label. inflate creates the layout from
 * its resource and optionally attaches it. bind then resolves the five children in a set order,
 * returning a binding only when all are present and otherwise throwing with the first missing id.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class ChatVhGiftBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * iconEnd is looked up before iconStart, so if both are missing the error names ivGiftIconEnd.
   */
  @NonNull
  public final FMImageView iconEnd;

  @NonNull
  public final FMImageView iconStart;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final FMTextView giftName;

  @NonNull
  public final FMTextView sendGiftLabel;

  public ChatVhGiftBinding(@NonNull LinearLayout rootView, @NonNull FMImageView iconEnd,
      @NonNull FMImageView iconStart, @NonNull LinearLayout labelLayout,
      @NonNull FMTextView giftName, @NonNull FMTextView sendGiftLabel) {
    this.rootView = rootView;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.labelLayout = labelLayout;
    this.giftName = giftName;
    this.sendGiftLabel = sendGiftLabel;
  }

  @NonNull
  public static ChatVhGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise. With attachToRoot false, bind always sees the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.chat_vh_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVhGiftBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.ivGiftIconEnd;
      FMImageView iconEnd = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.ivGiftIconStart;
      FMImageView iconStart = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      LinearLayout labelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      FMTextView giftName = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.tvSendGiftLabel;
      FMTextView sendGiftLabel = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (sendGiftLabel == null) {
        break missingId;
      }

      // The root is cast only after all five lookups, so a wrong root type is reported as
      // ClassCastException, not as a missing view.
      return new ChatVhGiftBinding((LinearLayout) rootView, iconEnd, iconStart, labelLayout,
          giftName, sendGiftLabel);
    }
    // id names the lookup that broke out, for example tvGiftName when the two icons and
    // layoutLabel were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
