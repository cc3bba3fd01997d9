/*
 * Response holder for an icon string and its menu width and height, mapped from JSON by Gson and
 * Serializable. The no-arg constructor gives an empty icon and sizes of 0, and Gson keeps those
 * defaults for any key missing from the JSON.
 */
package com.drarirel.veltania.recommend.home.activity.protocol;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TalroZoActivityResp implements Serializable {
    @SerializedName("icon")
    private final String icon;
    @SerializedName("menu_icon_width")
    private final int iconWidth;
    @SerializedName("menu_icon_height")
    private final int iconHeight;

    public TalroZoActivityResp(@NonNull String icon, int iconWidth, int iconHeight) {
        this.icon = icon;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
    }

    public TalroZoActivityResp() {
        this("", 0, 0);
    }

    public final String getIcon() {
        return icon;
    }
    public final int getIconHeight() {
        return iconHeight;
    }
    public final int getIconWidth() {
        return iconWidth;
    }

}
