/*
 * Describes one share request: the target, the content type and the source, plus optional text,
 * picture, file path, web link, title, description, target package, thumbnail bitmap and extra
 * string pairs. Values come in through a constructor and are read through getters, but every field
 * stays public and mutable. equals, hashCode and toString cover all twelve fields in the same
 * order, so instances with matching fields compare equal and hash alike. The mask constructor
 * fills in defaults for omitted arguments and then delegates to the full constructor.
 */
package share;

import android.graphics.Bitmap;

import com.dorrolia.share.ShareSource;
import com.dorrolia.share.ShareTarget;
import com.dorrolia.share.ShareType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Map;

public final class ShareEntity {

    public Map<String, String> extras;
    public String filePath;
    public String picture;
    public ShareSource source;
    public String text;
    public Bitmap thumbImage;

    public ShareTarget target;
    public String shareDesc;
    public String shareTargetPkg;
    public String shareTitle;
    public ShareType type;
    public String web;


    /**
     * Only shareType and shareSource are checked here, and checkNotNullParameter throws if either
     * is null; every other argument, shareTarget included, may be null and is stored unchanged.
     */
    public ShareEntity(ShareTarget shareTarget, ShareType shareType, ShareSource shareSource, String text, String picture, String filePath, String web, String shareTitle, String shareDesc, String shareTargetPkg, Bitmap bitmap, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(shareType, "shareType");
        Intrinsics.checkNotNullParameter(shareSource, "shareSource");
        target = shareTarget;
        type = shareType;
        source = shareSource;
        this.text = text;
        this.picture = picture;
        this.filePath = filePath;
        this.web = web;
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareTargetPkg = shareTargetPkg;
        thumbImage = bitmap;
        extras = map;
    }

    public final Map<String, String> getExtras() {
        return extras;
    }

    public final String getPicture() {
        return picture;
    }

    public final String getShareDesc() {
        return shareDesc;
    }

    public final ShareTarget getTarget() {
        return target;
    }

    public final String getShareTitle() {
        return shareTitle;
    }

    public final ShareType getType() {
        return type;
    }

    public final Bitmap getThumbImage() {
        return thumbImage;
    }

    public final String getWeb() {
        return web;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first value,
     * so a field that is null on both sides still matches.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareEntity)) {
            return false;
        }
        // target, type and source are compared by reference; the remaining fields go through
        // Intrinsics.areEqual.
        if (target != ((ShareEntity) obj).target) {
            return false;
        }
        if (type != ((ShareEntity) obj).type) {
            return false;
        }
        if (source != ((ShareEntity) obj).source) {
            return false;
        }
        if (!Intrinsics.areEqual(text, ((ShareEntity) obj).text)) {
            return false;
        }
        if (!Intrinsics.areEqual(picture, ((ShareEntity) obj).picture)) {
            return false;
        }
        if (!Intrinsics.areEqual(filePath, ((ShareEntity) obj).filePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(web, ((ShareEntity) obj).web)) {
            return false;
        }
        if (!Intrinsics.areEqual(shareTitle, ((ShareEntity) obj).shareTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(shareDesc, ((ShareEntity) obj).shareDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual(shareTargetPkg, ((ShareEntity) obj).shareTargetPkg)) {
            return false;
        }
        if (!Intrinsics.areEqual(thumbImage, ((ShareEntity) obj).thumbImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(extras, ((ShareEntity) obj).extras)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in constructor order with multiplier 31, adding 0 for each null field; type
     * and source need no null check because the constructor rejects null for both. Example: with
     * only type and source set, the result is (typeHash * 31 + sourceHash) * 31^9, wrapping on int
     * overflow. Because the fields are public, reassigning one changes the hash of an instance
     * already stored in a hash-based collection.
     */
    @Override
    public int hashCode() {
        ShareTarget shareTarget = target;
        // i carries the extras hash and stays 0 when extras is null.
        int i = 0;
        int result = (((((((shareTarget == null ? 0 : shareTarget.hashCode()) * 31) + type.hashCode()) * 31) + source.hashCode()) * 31) + (text == null ? 0 : text.hashCode())) * 31;
        String picture = this.picture;
        result = (result + (picture == null ? 0 : picture.hashCode())) * 31;
        String filePath = this.filePath;
        result = (result + (filePath == null ? 0 : filePath.hashCode())) * 31;
        String web = this.web;
        result = (((((result + (web == null ? 0 : web.hashCode())) * 31) + (shareTitle == null ? 0 : shareTitle.hashCode())) * 31) + (shareDesc == null ? 0 : shareDesc.hashCode())) * 31;
        String shareTargetPkg = this.shareTargetPkg;
        result = (result + (shareTargetPkg == null ? 0 : shareTargetPkg.hashCode())) * 31;
        Bitmap bitmap = thumbImage;
        result = (result + (bitmap == null ? 0 : bitmap.hashCode())) * 31;
        Map<String, String> map = extras;
        if (map != null) {
            i = map.hashCode();
        }
        return result + i;
    }

    /**
     * Each field prints through string concatenation, so null fields appear as null, and the
     * extras map is labelled ext.
     */
    @Override
    public String toString() {
        return "ShareEntity(shareTarget=" + target + ", shareType=" + type + ", shareSource=" + source + ", text=" + text + ", picture=" + picture + ", filePath=" + filePath + ", web=" + web + ", shareTitle=" + shareTitle + ", shareDesc=" + shareDesc + ", shareTargetPkg=" + shareTargetPkg + ", thumbImage=" + thumbImage + ", ext=" + extras + ')';
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ShareEntity(ShareTarget shareTarget, ShareType shareType, ShareSource shareSource, String text, String picture, String filePath, String web, String shareTitle, String shareDesc, String shareTargetPkg, Bitmap bitmap, Map map, int mask, DefaultConstructorMarker marker) {
        // Bit 2 is never tested, so shareType is always passed through and must be non-null. Bit 4
        // substitutes ShareSource.System rather than null, and every other bit substitutes null.
        // Example: mask 12 (4 | 8) keeps the given target and type, uses ShareSource.System as the
        // source and sets text to null.
        this((mask & 1) != 0 ? null : shareTarget, shareType, (mask & 4) != 0 ? ShareSource.System : shareSource, (mask & 8) != 0 ? null : text, (mask & 16) != 0 ? null : picture, (mask & 32) != 0 ? null : filePath, (mask & 64) != 0 ? null : web, (mask & 128) != 0 ? null : shareTitle, (mask & 256) != 0 ? null : shareDesc, (mask & 512) != 0 ? null : shareTargetPkg, (mask & 1024) != 0 ? null : bitmap, (mask & 2048) != 0 ? null : map);
    }
}
