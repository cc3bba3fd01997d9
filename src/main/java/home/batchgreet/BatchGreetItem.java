/*
 * Pairs a user with a mutable checked flag for the batch-greet list. Equality and hashing cover
 * both fields, so toggling an item changes its equals result and its hash.
 */
package home.batchgreet;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;

import kotlin.jvm.internal.Intrinsics;

public final class BatchGreetItem {
   public boolean checked;
   public final UserInfo userInfo;

   public BatchGreetItem(boolean checked, UserInfo userInfo) {
      this.checked = checked;
      this.userInfo = userInfo;
   }

   public final boolean isChecked() {
      return this.checked;
   }

   public final UserInfo getUserInfo() {
      return this.userInfo;
   }

   public final void setChecked(boolean checked) {
      this.checked = checked;
   }

   /**
    * Compares the flag first, then the user info, and two null user infos count as equal here.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BatchGreetItem)) {
         return false;
      } else {
         BatchGreetItem item = (BatchGreetItem)other;
         if (this.checked != item.checked) {
            return false;
         } else {
            return Intrinsics.areEqual(this.userInfo, item.userInfo);
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: checked true with a user-info hash of 10 gives 1 * 31 + 10 = 41; hashing requires
      // a non-null userInfo.
      int result = this.checked ? 1 : 0;
      return result * 31 + this.userInfo.hashCode();
   }

   @Override
   public String toString() {
      // The flag is printed under the label "check".
      return "BatchGreetItem(check=" + this.checked + ", userInfo=" + this.userInfo + ")";
   }
}
