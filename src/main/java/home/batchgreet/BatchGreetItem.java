package home.batchgreet;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash cover both the checked flag and the user, so toggling checked changes both.
 */
public final class BatchGreetItem {
   public boolean checked;
   public final UserInfo userInfo;

   public BatchGreetItem(boolean var1, UserInfo var2) {
      this.checked = var1;
      this.userInfo = var2;
   }

   public final boolean isChecked() {
      return this.checked;
   }

   public final UserInfo getUserInfo() {
      return this.userInfo;
   }

   public final void setChecked(boolean var1) {
      this.checked = var1;
   }

   @Override
   public boolean equals(Object var1) {
      if (this == var1) {
         return true;
      } else if (!(var1 instanceof BatchGreetItem)) {
         return false;
      } else {
         BatchGreetItem var2 = (BatchGreetItem)var1;
         if (this.checked != var2.checked) {
            return false;
         } else {
            return Intrinsics.areEqual(this.userInfo, var2.userInfo);
         }
      }
   }

   @Override
   public int hashCode() {
      int var1 = this.checked ? 1 : 0;
      // userInfo is dereferenced here, so it must not be null. With checked true, the result is 31
      // plus the user's hash.
      return var1 * 31 + this.userInfo.hashCode();
   }

   @Override
   public String toString() {
      return "BatchGreetItem(check=" + this.checked + ", userInfo=" + this.userInfo + ")";
   }
}
