/*
 * Request body whose fields Gson writes under the keys uid, operation and picture, with value
 * equality over all three.
 */
package user.api.task;

import java.util.List;

public final class UserPhotoEditReq {
    @com.google.gson.annotations.SerializedName(value="uid")
    public final long uid;
    @com.google.gson.annotations.SerializedName(value="operation")
    public final String operation;
    @com.google.gson.annotations.SerializedName(value="picture")
    public final List<String> picture;

    /**
     * operation and picture are null-checked by Kotlin, which keeps hashCode from failing on a
     * null field.
     */
    public UserPhotoEditReq(long uid, String operation, List<String> picture) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "operation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picture, "picture");
        this.uid = uid;
        this.operation = operation;
        this.picture = picture;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserPhotoEditReq)) {
            return false;
        }
        final UserPhotoEditReq userPhotoEditReq = (UserPhotoEditReq)other;
        // uid is compared first, so differing ids return false without comparing the other fields.
        return this.uid != userPhotoEditReq.uid ? false : kotlin.jvm.internal.Intrinsics.areEqual(this.operation, userPhotoEditReq.operation) && kotlin.jvm.internal.Intrinsics.areEqual(this.picture, userPhotoEditReq.picture);
    }

    public int hashCode() {
        // Combines the three hashes with multiplier 31; for example, uid 0, operation "a" (hash
        // 97) and an empty list (hash 1) give (0*31+97)*31+1 = 3008.
        return (((Long.hashCode(this.uid) * 31 + this.operation.hashCode()) * 31) + this.picture.hashCode());
    }

    public String toString() {
        return "UserPhotoEditReq(" + "uid=" + this.uid + ", " + "operation=" + this.operation + ", " + "picture=" + this.picture + ')';
    }
}
