/*
 * Gson-mapped holder for one banner: an image address with its pixel width and height, a jump
 * target, a name and a type code. equals and hashCode both cover all six fields and agree with
 * each other. As a result, two banners parsed from identical JSON compare equal and can serve as
 * map keys or be deduplicated in a set.
 */
package banner;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AppBannerInfo {

   @SerializedName("image")
   public String image;

   @SerializedName("image_height")
   public int imageHeight;

   @SerializedName("image_width")
   public int imageWidth;

   @SerializedName("jumpUrl")
   public String jumpUrl;

   @SerializedName("name")
   public String name;

   @SerializedName("type")
   public int type;

   public final String getImage() {
      return this.image;
   }

   public final int getImageHeight() {
      return this.imageHeight;
   }

   public final int getImageWidth() {
      return this.imageWidth;
   }

   public final String getJumpUrl() {
      return this.jumpUrl;
   }

   public final int getType() {
      return this.type;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppBannerInfo)) {
         return false;
      } else {
         AppBannerInfo that = (AppBannerInfo) other;
         // Strings go through Intrinsics.areEqual, which treats two nulls as equal and null
         // against any text as different.
         if (this.type != that.type) {
            return false;
         } else if (!Intrinsics.areEqual(this.image, that.image)) {
            return false;
         } else if (!Intrinsics.areEqual(this.jumpUrl, that.jumpUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (this.imageWidth != that.imageWidth) {
            return false;
         } else {
            return this.imageHeight == that.imageHeight;
         }
      }
   }

   public int hashCode() {
      int typeHash = this.type;
      // image, jumpUrl and name hash as 0 when null; equals accepts a null value for each of them.
      int imageHash = this.image == null ? 0 : this.image.hashCode();
      int jumpUrlHash = this.jumpUrl == null ? 0 : this.jumpUrl.hashCode();
      // Folds the fields in the same order as equals, multiplying by 31 each step and wrapping
      // silently on int overflow. For example, type 1 with null strings and zero size gives 31^5 =
      // 28629151.
      return ((((typeHash * 31 + imageHash) * 31 + jumpUrlHash) * 31 + (this.name == null ? 0 : this.name.hashCode())) * 31
         + this.imageWidth) * 31 + this.imageHeight;
   }

   public String toString() {
      // Null strings print as the text "null".
      return "AppBannerInfo(type=" + this.type + ", image=" + this.image + ", jumpUrl=" + this.jumpUrl + ", name=" + this.name + ", imageWidth=" + this.imageWidth + ", imageHeight=" + this.imageHeight + ")";
   }
}
