package model;

/**
 * One sticker of the beauty panel: its icon and its bundle path (null removes every sticker).
 */
public final class StringKeyIconNormalStringValueItem {
    public final int iconRes;
    public final String bundlePath;

    public StringKeyIconNormalStringValueItem(int iconRes, String bundlePath) {
        this.iconRes = iconRes;
        this.bundlePath = bundlePath;
    }
}
