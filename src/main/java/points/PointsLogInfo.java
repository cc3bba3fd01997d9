/*
 * Immutable Gson-mapped record of one points log entry: its id, the user id, the current points
 * value, the points change, the remark text, the creation time text and the status. The
 * no-argument constructor starts every field at zero or an empty string. Equality and hashing
 * cover all seven fields.
 */
package points;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PointsLogInfo {

    @SerializedName("users_dot_log_id")
    public final long id;

    @SerializedName("users_dot_log_user_id")
    public final long uid;

    @SerializedName("users_dot_log_current_dot")
    public final float currentPoint;

    @SerializedName("users_dot_log_dot")
    public final float points;

    @SerializedName("users_dot_log_remark")
    public final String title;

    @SerializedName("users_dot_log_create_time_text")
    public final String time;

    @SerializedName("status")
    public final String status;

    public PointsLogInfo() {
        // 127 sets the low seven mask bits, one for each parameter, so every value passed here is
        // replaced by its default.
        this(0L, 0L, 0.0f, 0.0f, null, null, null, 127, null);
    }

    public PointsLogInfo(long id, long uid, float currentPoint, float points, String title, String time, String status) {
        // Title, time and status must be non-null; the Kotlin null checks throw a
        // NullPointerException naming the parameter.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.uid = uid;
        this.currentPoint = currentPoint;
        this.points = points;
        this.title = title;
        this.time = time;
        this.status = status;
    }

    public final float getCurrentPoint() {
        return this.currentPoint;
    }

    public final float getPoints() {
        return this.points;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointsLogInfo)) {
            return false;
        }
        PointsLogInfo pointsLogInfo = (PointsLogInfo) other;
        // Floats are compared boxed, which follows Float.equals: NaN equals NaN, while 0.0f and
        // -0.0f differ.
        return this.id == pointsLogInfo.id && this.uid == pointsLogInfo.uid && Intrinsics.areEqual(Float.valueOf(this.currentPoint), Float.valueOf(pointsLogInfo.currentPoint)) && Intrinsics.areEqual(Float.valueOf(this.points), Float.valueOf(pointsLogInfo.points)) && Intrinsics.areEqual(this.title, pointsLogInfo.title) && Intrinsics.areEqual(this.time, pointsLogInfo.time) && Intrinsics.areEqual(this.status, pointsLogInfo.status);
    }

    public final int hashCode() {
        // Combines all seven fields in declaration order, multiplying the running value by 31
        // before each addition.
        return (((((Long.hashCode(this.id) * 31 + Long.hashCode(this.uid)) * 31 + Float.hashCode(this.currentPoint)) * 31 + Float.hashCode(this.points)) * 31 + this.title.hashCode()) * 31 + this.time.hashCode()) * 31 + this.status.hashCode();
    }

    public final String toString() {
        return "PointsLogInfo(id=" + this.id + ", uid=" + this.uid + ", currPoint=" + this.currentPoint + ", points=" + this.points + ", title=" + this.title + ", time=" + this.time + ", status=" + this.status + ')';
    }

    public PointsLogInfo(long id, long uid, float currentPoint, float points, String title, String time, String status, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each mask bit picks the default for one parameter in order: 1 id, 2 uid, 4 currentPoint,
        // 8 points, 16 title, 32 time, 64 status. For example, mask 48 keeps the numbers and
        // blanks both title and time.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? 0L : uid, (mask & 4) != 0 ? 0.0f : currentPoint, (mask & 8) != 0 ? 0.0f : points, (mask & 16) != 0 ? "" : title, (mask & 32) != 0 ? "" : time, (mask & 64) != 0 ? "" : status);
    }
}
