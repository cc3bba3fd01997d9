package app.moment.viewmodel;

import com.drarirel.veltania.moment.detail.CyviLixInputLayout;

import app.chat.emoji.EmojiKeyboardListener;
import emoji.EmojiKeyboardListenerDefaults;

/**
 * Feeds emoji keyboard events into the comment input. Only emoji selection is handled here, while
 * delete and sticker use the listener defaults.
 */
public final class CommentInputCallback implements EmojiKeyboardListener {
    public final CyviLixInputLayout layout;

    @Override
    public void onDeleteClicked() {
        EmojiKeyboardListenerDefaults.onDeleteClicked(this);
    }

    @Override
    public final void onEmojiSelected(String key) {
        CyviLixInputLayout.insertEmoji(layout, key);
    }

    @Override
    public void onStickerSelected(String packId, String stickerId) {
        EmojiKeyboardListenerDefaults.onStickerSelected(this, packId, stickerId);
    }

    public CommentInputCallback(CyviLixInputLayout layout) {
        this.layout = layout;
    }
}
