package app.greeting;

import cn.com.dranelix.fileloader.download.FileDownloadData;

import app.download.DownloadListener;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reports one result per download to callback: the local path on completion, null on failure.
 * Other events fall back to the interface defaults. callback may be null.
 */
public final class VoiceDownloadListener implements DownloadListener {
    public VoiceDownloadListener(Function1<? super String, Unit> callback,
        String path) {
        // Narrowing the wildcard is fine because the callback only consumes a String.
        this.callback = (Function1<String, Unit>) callback;
        this.localPath = path;
    }

    @Override
    public void onProgress(FileDownloadData data, int progress) {
        DownloadListener.DefaultImpls.onProgress(this, data, progress);
    }

    @Override
    public void onCompleteWithExtras(FileDownloadData data, String url, String savePath, Map<String, ? extends Object> extras) {
        DownloadListener.DefaultImpls.onCompleteWithExtras(this, data, url, savePath, extras);
    }

    @Override
    public void onStartWithExtras(FileDownloadData data, String url, String savePath, Map<String, ? extends Object> extras) {
        DownloadListener.DefaultImpls.onStartWithExtras(this, data, url, savePath, extras);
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
            // Passes the path chosen by VoiceFileCache, not savePath from the downloader.
            cb.invoke(this.localPath);
        }
    }

    @Override
    public void onStart(FileDownloadData data, String url, String savePath) {
        DownloadListener.DefaultImpls.onStart(this, data, url, savePath);
    }

    @Override
    public void onFailedWithExtras(FileDownloadData data, int err, Map<String, ? extends Object> extras) {
        // Only onFailed reports failure; this variant keeps the default behaviour.
        DownloadListener.DefaultImpls.onFailedWithExtras(this, data, err, extras);
    }

    @Override
    public void onCancel(FileDownloadData data) {
        DownloadListener.DefaultImpls.onCancel(this, data);
    }

    public final Function1<String, Unit> callback;
    public final String localPath;
}
