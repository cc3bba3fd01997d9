package galridor;

import app.chat.emoji.EmojiKeyboardListener;
import app.chat.emoji.EmojiTextHelper;

import com.drarirel.veltania.moment.post.widget.GalriDorEmojiLayout;

/**
 * Only emoji selection (the delete key comes as one) is handled here, by inserting into the layout;
 * stickers go to the listener's default.
 */
public final class EmojiSelectListener implements EmojiKeyboardListener {

    public final GalriDorEmojiLayout layout;

    public EmojiSelectListener(GalriDorEmojiLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onEmojiSelected(String emoji) {
        EmojiTextHelper.insertEmoji(layout.getMEtInput(), emoji);
    }

    @Override
    public void onStickerSelected(String stickerKey, String stickerPath) {
        EmojiKeyboardListener.super.onStickerSelected(stickerKey, stickerPath);
    }

}
