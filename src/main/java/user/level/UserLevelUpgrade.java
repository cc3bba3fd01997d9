/*
 * Gson-mapped data for a user level upgrade notice, with fields bound to their SerializedName keys
 * and a Companion fromJson that parses through JsonConverter. Equality, hashing and toString cover
 * all five fields, so two instances built from the same values compare equal.
 */
package user.level;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.keyboard.JsonConverter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserLevelUpgrade {
    public static final Companion Companion = new Companion(null);
    /**
     * Fields are public and mutable for Gson; changing one after the object is used as a hash key
     * changes its hash code.
     */
    @SerializedName("level")
    public int level;
    @SerializedName("level_icon")
    public String levelIcon;
    @SerializedName("icon")
    public String icon;
    @SerializedName("message")
    public String message;
    @SerializedName("privilege_desc")
    public String privilegeDesc;

    public final String getIcon() {
        return this.icon;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getLevelIcon() {
        return this.levelIcon;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserLevelUpgrade)) {
            return false;
        }
        UserLevelUpgrade upgrade = (UserLevelUpgrade) other;
        // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal, so
        // fields missing from both objects still match.
        if (this.level != upgrade.level || !Intrinsics.areEqual(this.levelIcon, upgrade.levelIcon) || !Intrinsics.areEqual(this.icon, upgrade.icon) || !Intrinsics.areEqual(this.message, upgrade.message) || !Intrinsics.areEqual(this.privilegeDesc, upgrade.privilegeDesc)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31, counting null strings as 0; level 2 with all
        // strings null gives 2 * 31^4 = 1847042.
        return (((((((this.level * 31) + (this.levelIcon == null ? 0 : this.levelIcon.hashCode())) * 31) + (this.icon == null ? 0 : this.icon.hashCode())) * 31) + (this.message == null ? 0 : this.message.hashCode())) * 31) + (this.privilegeDesc == null ? 0 : this.privilegeDesc.hashCode());
    }

    @Override
    public String toString() {
        // The text begins with NtfUserLevelUpgrade rather than the class name, so search logs for
        // that prefix.
        return "NtfUserLevelUpgrade(level=" + this.level + ", levelIcon=" + this.levelIcon + ", icon=" + this.icon + ", message=" + this.message + ", privilegeDesc=" + this.privilegeDesc + ')';
    }

    public static final class Companion {
        public Companion() {
        }

        public static UserLevelUpgrade fromJson(String json) {
            // A null json fails the parameter check before any parsing.
            Intrinsics.checkNotNullParameter(json, "json");
            return JsonConverter.INSTANCE.fromJson(json, UserLevelUpgrade.class);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
