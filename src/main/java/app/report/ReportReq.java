/*
 * Immutable request body for a report submission, serialized by Gson under the names in each
 * SerializedName annotation. The constructor requires all eight values to be non-null. equals,
 * hashCode and toString cover every field in the same order.
 */
package app.report;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReportReq {
    @SerializedName("category")
    public final String category;
    @SerializedName("content")
    public final String content;
    @SerializedName("id")
    public final String id;
    @SerializedName("phone")
    public final String phone;
    @SerializedName("pictures")
    public final List<String> pictures;
    @SerializedName("source")
    public final String source;

    /**
     * Sent as "sub_category", not under the Java field name.
     */
    @SerializedName("sub_category")
    public final String subCategory;

    /**
     * Sent under the JSON key "compliant_user_id", so the Java name does not appear in the body.
     */
    @SerializedName("compliant_user_id")
    public final String targetUid;

    /**
     * Parameter order differs from field declaration order: source comes first and pictures last.
     * Seven parameters are Strings, so a swapped argument still compiles.
     */
    public ReportReq(String source, String category, String subCategory, String targetUid, String id, String content, String phone, List<String> pictures) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(subCategory, "subCategory");
        Intrinsics.checkNotNullParameter(targetUid, "targetUid");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(pictures, "pictures");
        this.source = source;
        this.category = category;
        this.subCategory = subCategory;
        this.targetUid = targetUid;
        this.id = id;
        this.content = content;
        this.phone = phone;
        this.pictures = pictures;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportReq)) {
            return false;
        }
        ReportReq that = (ReportReq) other;
        // Compared field by field; pictures uses the list's own equals, so two lists with the same
        // elements in the same order match.
        return Intrinsics.areEqual(this.source, that.source) && Intrinsics.areEqual(this.category, that.category) && Intrinsics.areEqual(this.subCategory, that.subCategory) && Intrinsics.areEqual(this.targetUid, that.targetUid) && Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.content, that.content) && Intrinsics.areEqual(this.phone, that.phone) && Intrinsics.areEqual(this.pictures, that.pictures);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, in the
        // order equals checks them; no null check is needed because the constructor rejects nulls.
        return (((((((((((((this.source.hashCode() * 31) + this.category.hashCode()) * 31) + this.subCategory.hashCode()) * 31) + this.targetUid.hashCode()) * 31) + this.id.hashCode()) * 31) + this.content.hashCode()) * 31) + this.phone.hashCode()) * 31) + this.pictures.hashCode();
    }

    @Override
    public String toString() {
        return "ReportReq(source=" + this.source + ", category=" + this.category + ", subCategory=" + this.subCategory + ", targetUid=" + this.targetUid + ", id=" + this.id + ", content=" + this.content + ", phone=" + this.phone + ", pictures=" + this.pictures + ')';
    }
}
