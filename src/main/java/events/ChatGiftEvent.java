package events;

import java.util.Map;

/** A link asks the chat to open the gift panel at a category and gift, with a count. */
public final class ChatGiftEvent {
    private final Integer categoryId;
    private final Long giftId;
    private final int count;

    /** Reads categoryId, giftId and count from link parameters; a missing or bad one stays unset (count 0). */
    public ChatGiftEvent(Map<String, String> params) {
        this.categoryId = parseInt(params.get("categoryId"));
        this.giftId = parseLong(params.get("giftId"));
        Integer c = parseInt(params.get("count"));
        this.count = c == null ? 0 : c;
    }

    private static Integer parseInt(String s) {
        try {
            return s == null ? null : Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Long parseLong(String s) {
        try {
            return s == null ? null : Long.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Long getGiftId() {
        return giftId;
    }

    public int getCount() {
        return count;
    }
}
