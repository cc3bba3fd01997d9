package user.profile.edit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one edit outcome. Equality covers success, code and msg, although only success and msg
 * have getters.
 */
public final class UpdateResp {
   public final int code;
   public final String msg;
   public final boolean success;

   public UpdateResp(boolean var1, int var2, String var3) {
      this.success = var1;
      this.code = var2;
      this.msg = var3;
   }

   public final String getMsg() {
      return this.msg;
   }

   public final boolean isSuccess() {
      return this.success;
   }

   @Override
   public boolean equals(Object var1) {
      if (this == var1) {
         return true;
      } else if (!(var1 instanceof UpdateResp)) {
         return false;
      } else {
         UpdateResp var2 = (UpdateResp)var1;
         if (this.success != var2.success) {
            return false;
         } else if (this.code != var2.code) {
            return false;
         } else {
            return Intrinsics.areEqual(this.msg, var2.msg);
         }
      }
   }

   @Override
   public int hashCode() {
      int var1 = this.success ? 1 : 0;
      // msg must not be null because its hash is taken. With success=true, code=0 and msg hash h,
      // the result is (31+0)*31+h = 961+h.
      return (var1 * 31 + this.code) * 31 + this.msg.hashCode();
   }

   @Override
   public String toString() {
      return "UpdateResp(result=" + this.success + ", code=" + this.code + ", msg=" + this.msg + ")";
   }
}
