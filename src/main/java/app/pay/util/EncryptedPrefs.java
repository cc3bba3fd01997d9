/*
 * Stores string preferences in the default SharedPreferences, encrypted with TriDes under a key
 * derived from the app's package name. writeEncrypted encrypts and saves a value, and
 * readEncrypted loads and decrypts it. Both are synchronized on the class, and a failed cipher
 * step is reported to PayStatistics instead of being thrown.
 */
package app.pay.util;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.pay.context.PayContext;
import app.pay.crypto.TriDes;
import app.pay.stat.PayStatistics;

public class EncryptedPrefs {
    public static String packageKey;

    // 24-character key taken from the package name, padded with zeros.
    public static String getPackageKey(Context context) {
        // Computed once and cached in the static field. For example, package "a.b.c" yields
        // "a.b.c" followed by 19 zeros, and names longer than 24 characters are truncated.
        if (TextUtils.isEmpty(packageKey)) {
            String str = "";
            try {
                str = context.getApplicationContext().getPackageName();
            } catch (Throwable th2) {
                AlipayLog.logException(th2);
            }
            String str2 = str + "0000000000000000000000000000";
            packageKey = str2.substring(0, 24);
        }
        return packageKey;
    }

    public static synchronized String readEncrypted(PayContext payContext, Context context, String str, String str2) {
        String str4 = null;
        try {
            String str3 = PreferenceManager.getDefaultSharedPreferences(context).getString(str, str2);
            // An absent or empty stored value skips decryption, and the method returns null.
            if (!TextUtils.isEmpty(str3)) {
                str4 = TriDes.decrypt(getPackageKey(context), str3, str);
            }
            // Stored text that decrypts to empty is reported as an error, and that empty or null
            // result is still returned.
            if (!TextUtils.isEmpty(str3) && TextUtils.isEmpty(str4)) {
                PayStatistics.recordError(payContext, "", "TriDesEncryptError", String.format("", new Object[]{str, str3}));
            }
        } catch (Exception e11) {
            AlipayLog.logException(e11);
        }
        return str4;
    }

    public static synchronized void writeEncrypted(PayContext payContext, Context context, String str, String str2) {
        try {
            String encrypted = TriDes.encrypt(getPackageKey(context), str2, str);
            if (!TextUtils.isEmpty(str2) && TextUtils.isEmpty(encrypted)) {
                PayStatistics.recordError(payContext, "", "TriDesDecryptError", String.format("", new Object[]{str, str2}));
            }
            // The encrypted value is saved even when it is empty; apply() persists it
            // asynchronously.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(str, encrypted).apply();
        } catch (Throwable th2) {
            AlipayLog.logException(th2);
        }
    }
}
