/*
 * Turns a file download's outcome into one callback: the stored local path when the download
 * completes, or null when it fails.
 */
package app.greeting;

import cn.com.dranelix.fileloader.download.FileDownloadData;

import app.download.DownloadListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoiceDownloadListener implements DownloadListener {
    public VoiceDownloadListener(Function1<? super String, Unit> callback,
        String path) {
        this.callback = (Function1<String, Unit>) callback;
        this.localPath = path;
    }

    @Override
    public void onFailed(FileDownloadData data, int err) {
        Function1<String, Unit> cb = this.callback;
        if (cb != null) {
            cb.invoke(null);
        }
    }

    @Override
    public void onCompleteBasic(FileDownloadData data, String url, String savePath) {
        Function1<String, Unit> cb = this.callback;
        if (cb != null) {
            cb.invoke(this.localPath);
        }
    }

    public final Function1<String, Unit> callback;
    public final String localPath;
}
