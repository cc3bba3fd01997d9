package user.api.task;

import java.util.List;

/**
 * Request body for picture edits; the list goes out under the singular key "picture", though the
 * tasks call it pictures.
 */
public final class UserPhotoEditReq {
    @ln.c_2(value="uid")
    public final long uid;
    @ln.c_2(value="operation")
    public final String operation;
    @ln.c_2(value="picture")
    public final List<String> picture;

    public UserPhotoEditReq(long uid, String operation, List<String> picture) {
        super();
        eq.h_2.f(operation, "operation");
        eq.h_2.f(picture, "picture");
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
        // Different uids return false at once, before operation and picture are compared.
        return this.uid != userPhotoEditReq.uid ? false : eq.h_2.a(this.operation, userPhotoEditReq.operation) && eq.h_2.a(this.picture, userPhotoEditReq.picture);
    }

    public int hashCode() {
        // Mixes uid, operation and picture with the 31 multiplier, using the same fields as
        // equals.
        return (((Long.hashCode(this.uid) * 31 + this.operation.hashCode()) * 31) + this.picture.hashCode());
    }

    public String toString() {
        return "UserPhotoEditReq(" + "uid=" + this.uid + ", " + "operation=" + this.operation + ", " + "picture=" + this.picture + ')';
    }
}
