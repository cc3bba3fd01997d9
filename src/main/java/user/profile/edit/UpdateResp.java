/*
 * Immutable result of a profile content update, carrying the success flag, a numeric code and a
 * message. Equality and hashing use all three fields, which lets LiveData observers compare
 * results by value.
 */
package user.profile.edit;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateResp {
   public final int code;
   public final String msg;
   public final boolean success;

   public UpdateResp(boolean success, int code, String msg) {
      this.success = success;
      this.code = code;
      this.msg = msg;
   }

   public final String getMsg() {
      return this.msg;
   }

   public final boolean isSuccess() {
      return this.success;
   }

   /**
    * Checks success, then code, then message, and a null message equals only another null message.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateResp)) {
         return false;
      } else {
         UpdateResp resp = (UpdateResp)other;
         if (this.success != resp.success) {
            return false;
         } else if (this.code != resp.code) {
            return false;
         } else {
            return Intrinsics.areEqual(this.msg, resp.msg);
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: success false and code 5 give (0 * 31 + 5) * 31 = 155 plus the message hash;
      // hashing requires a non-null msg.
      int result = this.success ? 1 : 0;
      return (result * 31 + this.code) * 31 + this.msg.hashCode();
   }

   @Override
   public String toString() {
      // The success flag is printed under the label "result".
      return "UpdateResp(result=" + this.success + ", code=" + this.code + ", msg=" + this.msg + ")";
   }
}
