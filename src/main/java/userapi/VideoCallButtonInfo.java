/*
 * Describes the text of a video-call button: a title, a subtitle and an integer
 * subtitle_show_duration, which Gson maps from the keys of the same names. All fields are final.
 * The no-argument constructor passes mask 7 through the default-argument constructor, so an
 * instance built without arguments holds empty strings and 0 until Gson writes the decoded values.
 */
package userapi;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class VideoCallButtonInfo {
    @SerializedName("title")
    public final String title;
    @SerializedName("subtitle")
    public final String subtitle;
    @SerializedName("subtitle_show_duration")
    public final int subtitleShowDuration;

    public VideoCallButtonInfo(String title, String subtitle, int subtitleShowDuration) {
        this.title = title;
        this.subtitle = subtitle;
        this.subtitleShowDuration = subtitleShowDuration;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final int getSubtitleShowDuration() {
        return this.subtitleShowDuration;
    }

    public final String getTitle() {
        return this.title;
    }

    // Default-argument constructor: each set bit in mask replaces that argument with its default.
    public VideoCallButtonInfo(String title, String subtitle, int subtitleShowDuration, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : subtitle, (mask & 4) != 0 ? 0 : subtitleShowDuration);
    }

    public VideoCallButtonInfo() {
        // Mask 7 sets bits 1, 2 and 4 and so replaces all three arguments: the nulls passed here
        // become empty strings and the duration stays 0.
        this(null, null, 0, 7, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoCallButtonInfo)) {
            return false;
        }
        VideoCallButtonInfo videoCallButtonInfo = (VideoCallButtonInfo) other;
        if (!Intrinsics.areEqual(this.title, videoCallButtonInfo.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, videoCallButtonInfo.subtitle)) {
            return false;
        }
        if (this.subtitleShowDuration != videoCallButtonInfo.subtitleShowDuration) {
            return false;
        }
        return true;
    }

    /**
     * Null strings contribute 0, which matches the null-safe comparison in equals. Example: title
     * null, subtitle "a" (hash 97) and duration 3 give (0*31+97)*31+3 = 3010.
     */
    @Override
    public int hashCode() {
        int hashCode;
        String title = this.title;
        int subtitleHash = 0;
        if (title == null) {
            hashCode = 0;
        } else {
            hashCode = title.hashCode();
        }
        int result = hashCode * 31;
        String subtitle = this.subtitle;
        if (subtitle != null) {
            subtitleHash = subtitle.hashCode();
        }
        return ((result + subtitleHash) * 31) + Integer.hashCode(this.subtitleShowDuration);
    }

    @Override
    public String toString() {
        return "VideoCallButtonInfo(title=" + this.title + ", subtitle=" + this.subtitle + ", subtitleShowDuration=" + this.subtitleShowDuration + ")";
    }
}
