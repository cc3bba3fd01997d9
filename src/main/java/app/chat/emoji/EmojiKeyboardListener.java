package app.chat.emoji;

/**
 * Receives the emoji panel's keys: an emoji, or {@link EmojiManager#KEY_DELETE} for the delete key.
 */
@FunctionalInterface
public interface EmojiKeyboardListener {
    void onEmojiSelected(String key);

    /** A sticker of the category was picked. */
    default void onStickerSelected(String categoryName, String stickerName) {
    }

    /** The panel's send button. */
    default void onSendClick() {
    }
}
