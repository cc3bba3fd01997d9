package app.chat.emoji;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

/** Shows text holding chat emoji: each emoji of the set gets a size span so it draws at the given size. */
public final class EmojiTextHelper {
    private EmojiTextHelper() {
    }

    /** Sets {@code text} on {@code view}, its emoji at the view's text size. */
    public static void setEmojiText(Context context, TextView view, CharSequence text) {
        if (text == null) {
            view.setText(null);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        processEmojiText(context, spannable, 0, spannable.length(), Math.round(view.getTextSize()));
        view.setText(spannable);
    }

    /** Marks the emoji in {@code count} chars of {@code text} from {@code start} to draw {@code sizePx} high. */
    public static void processEmojiText(Context context, Spannable text, int start, int count, int sizePx) {
        EmojiManager.init(context);
        int end = Math.min(text.length(), start + count);
        int i = Math.max(start, 0);
        while (i < end) {
            int length = EmojiManager.emojiLengthAt(text, i);
            if (length > 0) {
                text.setSpan(new AbsoluteSizeSpan(sizePx), i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                i += length;
            } else {
                i++;
            }
        }
    }

    /** Puts {@code emoji} in place of the selection of {@code input} (or at its cursor), drawn at the input's text size. */
    public static void insertEmoji(EditText input, String emoji) {
        if (input == null || emoji == null || emoji.isEmpty()) {
            return;
        }
        Editable text = input.getText();
        int start = Math.max(0, Math.min(input.getSelectionStart(), input.getSelectionEnd()));
        int end = Math.max(0, Math.max(input.getSelectionStart(), input.getSelectionEnd()));
        text.replace(start, end, emoji);
        processEmojiText(input.getContext(), text, start, emoji.length(), Math.round(input.getTextSize()));
    }
}
