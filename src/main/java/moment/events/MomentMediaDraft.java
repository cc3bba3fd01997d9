/*
 * Holds one picked media item together with a selection flag and optional text. The media
 * reference cannot be reassigned, text can be changed through setText, and selected is a public
 * field that can be changed directly.
 */
package moment.events;

import com.luck.picture.lib.entity.LocalMedia;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MomentMediaDraft {
    public final LocalMedia media;
    public boolean selected;
    public String text;

    public MomentMediaDraft(boolean selected, LocalMedia media, String text) {
        this.selected = selected;
        this.media = media;
        this.text = text;
    }

    // Bits 2 and 4 of the mask make media and text fall back to null.
    public MomentMediaDraft(boolean selected, LocalMedia media, String text, int mask, DefaultConstructorMarker marker) {
        // The mask's bit 1 is not checked, so selected is always taken as passed.
        this(selected, (mask & 2) != 0 ? null : media, (mask & 4) != 0 ? null : text);
    }

    public final String getText() {
        return this.text;
    }

    public final LocalMedia getMedia() {
        return this.media;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
