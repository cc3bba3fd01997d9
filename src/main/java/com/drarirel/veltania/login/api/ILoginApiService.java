/*
 * Declares the login entry point, plus a helper that sets omitted boolean arguments to false
 * before delegating to toLogin.
 */
package com.drarirel.veltania.login.api;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public interface ILoginApiService {

    void toLogin(Context context, boolean fromTaskNotification, boolean newTask);

   final class DefaultImpls {
      // Bits 2 and 4 of the mask mark arguments left at their default value
      public static void toLogin$default(ILoginApiService service, Context context, boolean fromTaskNotification, boolean newTask, int defaultsMask, Object defaultsMarker) {
         // A non-null marker means a super call, which is rejected.
         if (defaultsMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toLogin");
         }
         if ((defaultsMask & 2) != 0) {
            fromTaskNotification = false;
         }
         if ((defaultsMask & 4) != 0) {
            newTask = false;
         }
         // For example, mask 6 sets both flags to false, and mask 0 passes both through unchanged.
         service.toLogin(context, fromTaskNotification, newTask);
      }
   }
}
