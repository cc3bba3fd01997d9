/*
 * Compression step for PictureSelector. The picked image URIs go to Luban, which writes compressed
 * copies into targetDir, applies the ignoreSize threshold and consults isCompressibleImage for
 * each path. Each image's outcome flows back through Callback to the selector's listener.
 */
package app.pictureselect;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import top.zibin.luban.Luban;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class ImageCompressEngine implements CompressFileEngine {
    public final String targetDir;
    public final int ignoreSize;

    public ImageCompressEngine(String targetDir, int ignoreSize) {
        this.targetDir = targetDir;
        this.ignoreSize = ignoreSize;
    }

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(source, "sourceList");
        // Callback checks the listener for null, so a null call simply drops the results.
        Luban.with(context)
                .load(source)
                .ignoreBy(ignoreSize)
                .setTargetDir(targetDir)
                .filter(path -> isCompressibleImage(path))
                .setCompressListener(new Callback(call))
                .launch();

    }

    // Empty paths and GIFs are not compressed.
    public static final boolean isCompressibleImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            // Lowercased with the default locale, so names such as .GIF or .Gif are matched as
            // well.
            String lowerPath =  path.toLowerCase(Locale.getDefault());
            // endsWith is case-sensitive here and relies on the lowercasing above. For example,
            // photo.JPG returns true and anim.Gif returns false.
            if (!(lowerPath != null && StringsKt.endsWith(lowerPath, ".gif", false))) return true;
        }

        return false;
    }
}
