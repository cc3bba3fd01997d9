package app.chat.emoji;

import android.content.Context;

import com.drarirel.veltania.appbase.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The chat emoji set: the emoji are Unicode characters (the platform draws them), listed in the
 * {@code chat_emoji_list} array and loaded once by {@link #init}.
 */
public final class EmojiManager {
    /** The key the panel sends for its delete button. */
    public static final String KEY_DELETE = "/DEL";

    private static final List<String> emojis = new ArrayList<>();

    private EmojiManager() {
    }

    public static synchronized void init(Context context) {
        if (emojis.isEmpty()) {
            emojis.addAll(Arrays.asList(context.getResources().getStringArray(R.array.chat_emoji_list)));
        }
    }

    public static synchronized List<String> getEmojis() {
        return Collections.unmodifiableList(new ArrayList<>(emojis));
    }

    /** True if {@code text} holds an emoji of the set at {@code index}; returns its length there, else 0. */
    public static synchronized int emojiLengthAt(CharSequence text, int index) {
        for (String emoji : emojis) {
            int end = index + emoji.length();
            if (end <= text.length() && emoji.contentEquals(text.subSequence(index, end))) {
                return emoji.length();
            }
        }
        return 0;
    }
}
