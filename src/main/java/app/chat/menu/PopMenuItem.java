/*
 * Holds one menu entry: a label, an icon resource id and a click callback. The int-label
 * constructor resolves the string resource during construction, so the label text is fixed from
 * then on.
 */
package app.chat.menu;

import app.keyboard.ResourceUtils;

public class PopMenuItem {
    public String label;
    public int iconRes;
    public ItemAction action;

    public PopMenuItem(int label, int iconRes, ItemAction clickAction) {
        this(ResourceUtils.getString(label), iconRes, clickAction);
    }

    public PopMenuItem(String label, int iconRes, ItemAction clickAction) {
        this.label = label;
        this.iconRes = iconRes;
        this.action = clickAction;
    }

    public ItemAction getAction() {
        return action;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getLabel() {
        return label;
    }

    @FunctionalInterface
    public interface ItemAction {
        void onClick();
    }
}
