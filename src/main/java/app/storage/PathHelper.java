/*
 * Builds a per-account path by placing a file name under a folder named after the current
 * account's uid.
 */
package app.storage;

import app.account.AccountManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PathHelper {
    @NotNull
    public static final PathHelper instance = new PathHelper();

    @NotNull
    public final String buildPath(@NotNull String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "path");
        return "/" + AccountManager.instance.getUid() + "/" + fileName;
    }
}
