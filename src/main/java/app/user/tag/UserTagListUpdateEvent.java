/*
 * An event carrying a tag list together with its type and maximum. It has value equality over all
 * three fields and a readable string form.
 */
package app.user.tag;

import com.drarirel.veltania.appbase.biz.user.UserTagItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UserTagListUpdateEvent {
    public final int type;
    public final int max;
    public final List<UserTagItem> tagList;

    public UserTagListUpdateEvent(int type, int max, List<UserTagItem> tagList) {
        this.type = type;
        this.max = max;
        this.tagList = tagList;
    }

    public final int getMax() {
        return max;
    }

    public final List<UserTagItem> getTagList() {
        return tagList;
    }

    public final int getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserTagListUpdateEvent)) return false;

        UserTagListUpdateEvent that = (UserTagListUpdateEvent) other;

        if (type != that.type) return false;
        if (max != that.max) return false;
        // Intrinsics.areEqual tolerates null lists on either side.
        if (!Intrinsics.areEqual(tagList, that.tagList)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // For example, type 1 and max 3 give 31*1+3 = 34, then 34*31 plus the list's hash. Unlike
        // equals, this method requires a non-null tagList.
        int result = type;
        result = 31 * result + max;
        result = 31 * result + tagList.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UserTagListUpdateEvent(type=" + type + ", max=" + max + ", tagList=" + tagList + ')';
    }
}
