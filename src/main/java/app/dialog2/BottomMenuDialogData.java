/*
 * Holds one bottom-menu entry: an id, a title with its color and size, an optional subtitle with
 * its color, and a map of extra data. equals and hashCode cover all seven fields, so two entries
 * match only when every field matches, with the map compared by its own equality. The two color
 * fields can change after construction, and changing them changes the hash too. The masked
 * constructor supplies defaults for every argument after the title, and the two-argument
 * constructor calls it with all of those defaults on.
 */
package app.dialog2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class BottomMenuDialogData {
    public final Map<String, Object> extData;
    public final int id;
    public final String subTitle;
    /**
     * Mutable through setSubTitleColor; changing it on an entry already held in a hash-based
     * collection moves its hash away from the one it was stored under.
     */
    public int subTitleColor;
    public final String title;
    public int titleColor;
    public final float titleSize;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomMenuDialogData)) {
            return false;
        }
        BottomMenuDialogData bottomMenuDialogData = (BottomMenuDialogData) obj;
        if (this.id != bottomMenuDialogData.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, bottomMenuDialogData.title)) {
            return false;
        }
        if (this.titleColor != bottomMenuDialogData.titleColor) {
            return false;
        }
        // Boxing to Float compares bit patterns, so NaN equals NaN and 0.0f differs from -0.0f,
        // which matches the floatToIntBits term in hashCode.
        if (!Intrinsics.areEqual(Float.valueOf(this.titleSize), Float.valueOf(bottomMenuDialogData.titleSize))) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTitle, bottomMenuDialogData.subTitle)) {
            return false;
        }
        if (this.subTitleColor != bottomMenuDialogData.subTitleColor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extData, bottomMenuDialogData.extData)) {
            return false;
        }
        return true;
    }

    public final int getId() {
        return this.id;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final int getSubTitleColor() {
        return this.subTitleColor;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getTitleColor() {
        return this.titleColor;
    }

    public final float getTitleSize() {
        return this.titleSize;
    }

    @Override
    public int hashCode() {
        int subTitleHash;
        // title and extData are dereferenced without a null check, so both must be non-null for
        // hashing; only subTitle may be null, and then it adds 0.
        int hashCode = (((((((this.id * 31) + this.title.hashCode()) * 31) + this.titleColor) * 31) + Float.floatToIntBits(this.titleSize)) * 31) + 0;
        String subTitle = this.subTitle;
        if (subTitle == null) {
            subTitleHash = 0;
        } else {
            subTitleHash = subTitle.hashCode();
        }
        return ((((hashCode + subTitleHash) * 31) + this.subTitleColor) * 31) + this.extData.hashCode();
    }

    public final void setSubTitleColor(int subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    @Override
    public String toString() {
        return "BottomMenuDialogData(id=" + this.id + ", title=" + this.title + ", titleColor=" + this.titleColor + ", titleSize=" + this.titleSize + ", subTitle=" + this.subTitle + ", subTitleColor=" + this.subTitleColor + ", extData=" + this.extData + ")";
    }

    public BottomMenuDialogData(int id, String title, int titleColor, float titleSize, String subTitle, int subTitleColor, Map<String, ? extends Object> extData) {
        this.id = id;
        this.title = title;
        this.titleColor = titleColor;
        this.titleSize = titleSize;
        this.subTitle = subTitle;
        this.subTitleColor = subTitleColor;
        // Keeps the caller's map reference rather than a copy, so later changes to that map show
        // up in equals, hashCode and toString.
        this.extData = (Map<String, Object>) extData;
    }

    /** An item with the default title style, no subtitle and no extra data. */
    public BottomMenuDialogData(int id, String title) {
        // Mask 124 is 4+8+16+32+64, so the zeros and nulls passed here are all replaced by the
        // defaults in the masked constructor.
        this(id, title, 0, 0f, null, 0, null, 124, null);
    }

    // Bits of defaultsMask mark the arguments that take their default values
    public BottomMenuDialogData(int id, String title, int titleColor, float titleSize, String subTitle, int subTitleColor, Map extData, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 4 selects the default titleColor, 8 titleSize, 16 subTitle, 32 subTitleColor and 64
        // extData; id and title are always taken as given. For example, mask 8 keeps the caller's
        // color but sets the size to 16f.
        this(id, title, (defaultsMask & 4) != 0 ? -13421773 : titleColor, (defaultsMask & 8) != 0 ? 16.0f : titleSize, (defaultsMask & 16) != 0 ? null : subTitle, (defaultsMask & 32) != 0 ? -6710887 : subTitleColor, (defaultsMask & 64) != 0 ? MapsKt.emptyMap() : extData);
    }
}
