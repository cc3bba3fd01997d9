/*
 * Immutable pair of an integer type and a display name. Gson fills it from the JSON keys type and
 * name. Equality is by value over both fields, so lists and selections can match entries by
 * content.
 */
package paylog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DordaNorType {
    @SerializedName("type")
    public final int type;
    @SerializedName("name")
    public final String name;

    public DordaNorType(int type, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.type = type;
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final int getType() {
        return this.type;
    }

    // Default-argument constructor: bit 0 of mask defaults type, bit 1 defaults name
    public DordaNorType(int type, String name, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : type, (mask & 2) != 0 ? "" : name);
    }

    /**
     * Mask 3 sets both bits, giving type 0 and an empty name.
     */
    public DordaNorType() {
        this(0, null, 3, null);
    }

    public int hashCode() {
        // Example: type 2 with name "Gift" hashes to 62 plus the name's hash. It uses the same two
        // fields that equals compares.
        return (this.type * 31) + this.name.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DordaNorType)) {
            return false;
        }
        DordaNorType dordaNorType = (DordaNorType) obj;
        if (this.type != dordaNorType.type) {
            return false;
        }
        return Intrinsics.areEqual(this.name, dordaNorType.name);
    }

    public String toString() {
        return "GetLogTypesResp(type=" + this.type + ", name=" + this.name + ')';
    }
}
