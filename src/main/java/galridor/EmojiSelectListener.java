package galridor;

import app.chat.emoji.EmojiKeyboardListener;
import emoji.EmojiKeyboardListenerDefaults;

import com.drarirel.veltania.moment.post.widget.GalriDorEmojiLayout;

/**
 * Only emoji selection is handled here, by inserting into the layout; delete and sticker events go
 * to the shared defaults.
 */
public final class EmojiSelectListener implements EmojiKeyboardListener {

    public final GalriDorEmojiLayout layout;

    public EmojiSelectListener(GalriDorEmojiLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onEmojiDelete() {
        EmojiKeyboardListenerDefaults.onEmojiDelete(this);
    }

    @Override
    public final void onEmojiSelected(String emoji) {
        GalriDorEmojiLayout.insertEmoji(layout, emoji);
    }

    @Override
    public void onStickerSelected(String stickerKey, String stickerPath) {
        EmojiKeyboardListenerDefaults.onStickerSelected(this, stickerKey, stickerPath);
    }

}
