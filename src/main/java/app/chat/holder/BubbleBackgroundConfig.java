/*
 * Holds the drawable resource ids for chat bubble backgrounds, one for received messages and one
 * for your own. They default to the shape drawables and can be replaced through the setters.
 */
package app.chat.holder;

import com.drarirel.veltania.message.R;

public final class BubbleBackgroundConfig {
    public int receiveBubbleBg = R.drawable.shape_chat_receive_bubble_bg;
    public int selfBubbleBg = R.drawable.shape_chat_self_bubble_bg;

  public final int getReceiveBubbleBg() {
    return this.receiveBubbleBg;
  }

  public final int getSelfBubbleBg() {
    return this.selfBubbleBg;
  }

  public final void setReceiveBubbleBg(int receiveBubbleBg) {
    this.receiveBubbleBg = receiveBubbleBg;
  }

  public final void setSelfBubbleBg(int selfBubbleBg) {
    this.selfBubbleBg = selfBubbleBg;
  }
}
