/*
 * Builds the emoji panel entirely in code: a vertical layout whose weighted scroll area holds an
 * eight-column grid of square keys, with a send button aligned to the end below it. Each key and
 * the send button pass their clicks to the listener set at click time, so setListener may be
 * called after construction; while no listener is set, clicks do nothing.
 */
package com.drarirel.veltania.appbase.biz.im.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.drarirel.veltania.appbase.R;

import app.chat.emoji.EmojiKeyboardListener;
import app.chat.emoji.EmojiManager;

/**
 * The emoji panel: a grid of the chat emoji, a delete key and a send button, reported to the
 * {@link EmojiKeyboardListener}. The sticker tab exists only when stickers are on; there are none.
 */
public class EmojiPickerView extends LinearLayout {
    /**
     * Keys are 40dp wide, so each row of the grid is 8 × 40 = 320dp wide.
     */
    private static final int COLUMNS = 8;

    private EmojiKeyboardListener listener;
    private boolean withSticker = true;

    public EmojiPickerView(Context context) {
        this(context, null);
    }

    public EmojiPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // This runs before the emoji list is read for the grid below.
        EmojiManager.init(context);
        ScrollView scroll = new ScrollView(context);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        for (String emoji : EmojiManager.getEmojis()) {
            // The emoji text is both the visible label and the key passed to onEmojiSelected.
            grid.addView(key(context, emoji, emoji));
        }
        // The delete key is the last cell, after every emoji; its label comes from resources, but
        // it reports EmojiManager.KEY_DELETE.
        grid.addView(key(context, context.getString(R.string.chat_emoji_delete), EmojiManager.KEY_DELETE));
        scroll.addView(grid);
        // Height 0 with weight 1 gives the scroll area all the height the send button leaves, so
        // the button stays on screen however many rows the grid has.
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button send = new Button(context);
        send.setText(R.string.chat_emoji_send);
        send.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSendClick();
            }
        });
        LayoutParams sendParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sendParams.gravity = Gravity.END;
        addView(send, sendParams);
    }

    private TextView key(Context context, String label, String key) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        // 40dp is converted to pixels for this display and rounded; at density 2.75 that is 110px.
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
        // Wrapping plain size params gives every key the same fixed square cell in the grid.
        view.setLayoutParams(new GridLayout.LayoutParams(new ViewGroup.LayoutParams(size, size)));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEmojiSelected(key);
            }
        });
        return view;
    }

    public void setListener(EmojiKeyboardListener listener) {
        this.listener = listener;
    }

    public void setWithSticker(boolean withSticker) {
        this.withSticker = withSticker;
    }
}
