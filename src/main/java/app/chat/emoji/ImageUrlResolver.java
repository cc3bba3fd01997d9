package app.chat.emoji;

/** Where sticker images live: the app's assets, one folder per pack. */
public final class ImageUrlResolver {
    private static final ImageUrlResolver INSTANCE = new ImageUrlResolver();

    private ImageUrlResolver() {
    }

    public static ImageUrlResolver getInstance() {
        return INSTANCE;
    }

    public String getStickerPath(String category, String name) {
        return "file:///android_asset/sticker/" + category + "/" + name;
    }
}
