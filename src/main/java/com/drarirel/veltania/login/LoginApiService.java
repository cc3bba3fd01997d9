/*
 * Opens the login screen on request through ILoginApiService, passing the agree and kick flags to
 * it as intent extras.
 */
package com.drarirel.veltania.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.drarirel.veltania.login.api.ILoginApiService;
import com.dorrolia.annotation.ServiceRegister;

import kotlin.jvm.internal.Intrinsics;

@Keep
@ServiceRegister(
        serviceInterface = ILoginApiService.class
)
public final class LoginApiService implements ILoginApiService {
    @Override
    public void toLogin(Context context, boolean agree, boolean kick) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, LoginActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Both flags travel under fixed extra keys that the receiving screen has to use to read
        // them back.
        intent.putExtra("key_agree", agree);
        intent.putExtra("key_kick", kick);
        context.startActivity(intent);
    }
}
