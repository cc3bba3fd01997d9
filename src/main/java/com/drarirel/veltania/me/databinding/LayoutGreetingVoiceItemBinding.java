/*
 * Binds a voice greeting row whose LinearLayout root holds a delete icon, an icon, a content
 * layout, an SVGA animation view, a duration text and an examine label. inflate creates the row
 * detached, optionally adds it to the parent, and passes the row to bind, which finds the six
 * children by id in that order. A missing child stops the lookup and raises an exception naming
 * its resource. Otherwise all six go to the constructor unchecked.
 */
package com.drarirel.veltania.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for one voice greeting row. The root is the inflated LinearLayout, so getRoot
 * returns the row itself.
 */
public final class LayoutGreetingVoiceItemBinding {
  public final LinearLayout rootView;

  public final FMImageView ivDel;

  public final FMImageView ivIcon;

  public final LinearLayout contentLayout;

  public final SVGAImageView svgaAnim;

  public final FMTextView duration;

  public final TextView tvExamine;

  public LayoutGreetingVoiceItemBinding(LinearLayout rootView, FMImageView deleteButton,
      FMImageView icon, LinearLayout contentLayout, SVGAImageView animation, FMTextView duration,
      TextView examine) {
    this.rootView = rootView;
    this.ivDel = deleteButton;
    this.ivIcon = icon;
    this.contentLayout = contentLayout;
    this.svgaAnim = animation;
    this.duration = duration;
    this.tvExamine = examine;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order decides which id the error reports. If both svgaAnim and tvExamine are missing,
   * only svgaAnim is named, because the first break ends the search.
   */
  public static LayoutGreetingVoiceItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivDel;
      FMImageView deleteButton = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      FMImageView icon = (FMImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.svgaAnim;
      SVGAImageView animation = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      FMTextView duration = (FMTextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.tvExamine;
      TextView examine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (examine == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a root that is not a LinearLayout raises a
      // ClassCastException instead of the missing-view message.
      return new LayoutGreetingVoiceItemBinding((LinearLayout) rootView, deleteButton, icon,
          contentLayout, animation, duration, examine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutGreetingVoiceItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the row itself, not the parent, which is what bind needs
    // as its root. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_greeting_voice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
