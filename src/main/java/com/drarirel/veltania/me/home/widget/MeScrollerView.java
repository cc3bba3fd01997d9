/*
 * A ScrollView that reports each scroll-position change to at most one optional listener, after
 * the standard ScrollView handling has run.
 */
package com.drarirel.veltania.me.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public final class MeScrollerView extends ScrollView {
   public static final Companion Companion = new Companion();
   /**
    * Setting a new listener replaces the old one, and setting null turns the callbacks off.
    */
   public ScrollerListener mScrollerListener;

   public final ScrollerListener getMScrollerListener() {
      return this.mScrollerListener;
   }

   public final void setMScrollerListener(ScrollerListener listener) {
      this.mScrollerListener = listener;
   }

   @Override
   public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
      // Read once into a local so the null check and the call use the same reference.
      ScrollerListener listener = this.mScrollerListener;
      if (listener != null) {
         listener.onScroll(scrollX, scrollY, oldScrollX, oldScrollY);
      }

   }

   public MeScrollerView(Context context) {
      super(context);
   }

   public MeScrollerView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public MeScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   /**
    * Receives the new and the previous scroll offsets exactly as onScrollChanged gets them.
    */
   public interface ScrollerListener {
      void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
