package app.moment.viewmodel;

import com.drarirel.veltania.moment.detail.CyviLixInputLayout;

import app.chat.emoji.EmojiKeyboardListener;

/**
 * Feeds emoji keyboard events into the comment input. Only emoji selection (the delete key comes as
 * one) is handled here, while stickers use the listener's default.
 */
public final class CommentInputCallback implements EmojiKeyboardListener {
    public final CyviLixInputLayout layout;


    @Override
    public final void onEmojiSelected(String key) {
        CyviLixInputLayout.insertEmoji(layout, key);
    }

    @Override
    public void onStickerSelected(String packId, String stickerId) {
        EmojiKeyboardListener.super.onStickerSelected(packId, stickerId);
    }

    public CommentInputCallback(CyviLixInputLayout layout) {
        this.layout = layout;
    }
}
