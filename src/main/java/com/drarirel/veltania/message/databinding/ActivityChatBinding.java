/*
 * Gives typed access to the root and six child views of the activity_chat layout. A caller either
 * calls inflate, which builds the layout and hands its root to bind, or calls bind on a root view
 * it already has. bind looks up each child by id and returns a binding only when all six are
 * found. The fields are final, so callers read views straight from them instead of repeating
 * lookups.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.biz.ad.ADBannerLayout;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.chat.ui.ChatContentView;
import com.drarirel.veltania.message.chat.ui.ChatTopBar;
import com.drarirel.veltania.message.chat.ui.input.MessageBottomLayout;
import com.drarirel.veltania.message.chat.widget.NextUnreadUserButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityChatBinding {
  /**
   * The layout's top view, which getRoot returns. bind casts the given root to ConstraintLayout,
   * so a root of another type fails there with a ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final ADBannerLayout adBanner;

  public final MessageBottomLayout chatBottom;

  public final ChatContentView chatContent;

  public final ChatTopBar chatTopBar;

  public final FrameLayout giftContainer;

  public final NextUnreadUserButton nextUnreadUserButton;

  public ActivityChatBinding(ConstraintLayout rootView,
      ADBannerLayout adBanner, MessageBottomLayout chatBottom,
      ChatContentView chatContent, ChatTopBar chatTopBar,
      FrameLayout giftContainer, NextUnreadUserButton nextUnreadUserButton) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.chatBottom = chatBottom;
    this.chatContent = chatContent;
    this.chatTopBar = chatTopBar;
    this.giftContainer = giftContainer;
    this.nextUnreadUserButton = nextUnreadUserButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the inflater returns the layout's own root
    // rather than the parent. When attachToParent is true, the root is then added with addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChatBinding bind(View rootView) {
    // id is set before each lookup, so when a lookup returns null it still holds the id of the
    // missing view for the code after the block to report.
    int id;
    missingId: {
      id = R.id.layoutAdBanner;
      ADBannerLayout adBanner = (ADBannerLayout) ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.layoutChatBottom;
      MessageBottomLayout chatBottom = (MessageBottomLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatBottom == null) {
        break missingId;
      }

      id = R.id.layoutChatContent;
      ChatContentView chatContent = (ChatContentView) ViewBindings.findChildViewById(rootView, id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.layoutChatTopBar;
      ChatTopBar chatTopBar = (ChatTopBar) ViewBindings.findChildViewById(rootView, id);
      if (chatTopBar == null) {
        break missingId;
      }

      id = R.id.mGiftLayoutContainer;
      FrameLayout giftContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.vNextUnreadUserBtn;
      NextUnreadUserButton nextUnreadUserButton = (NextUnreadUserButton) ViewBindings.findChildViewById(rootView, id);
      if (nextUnreadUserButton == null) {
        break missingId;
      }

      return new ActivityChatBinding((ConstraintLayout) rootView, adBanner, chatBottom, chatContent,
          chatTopBar, giftContainer, nextUnreadUserButton);
    }
    // Reached only by a break. The lookups run in field order, so with both the ad banner and the
    // top bar missing, the message names layoutAdBanner, the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
