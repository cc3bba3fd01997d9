/*
 * Acts as a single process-wide file transfer hub. init stores the shared OkHttpClient and
 * configuration, createDownload and createUpload build transfer records and enqueue them, and
 * removeDownload and removeUpload take records off the lists. Each enqueue first records the item
 * in the matching list under a shared lock, then hands it to a TaskExecutor that runs it on a
 * worker thread. Config reads go through getConfig, which throws until init or setConfig has
 * supplied a FileLoaderConfig, so init must run before any config lookup.
 */
package app.fileloader;

import cn.com.dranelix.fileloader.download.FileDownloadData;
import cn.com.dranelix.fileloader.uploader.FileUploadData;

import app.download.DownloadListener;
import kotlin.jvm.internal.Intrinsics;
import upload.FileUploadListener;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;

public final class FileLoader {
    public static final FileLoader INSTANCE;
    public static OkHttpClient client;
    public static FileLoaderConfig config;
    /**
     * Both lists are changed only inside synchronized blocks on lock, and each one holds the
     * records that have been enqueued and not yet removed.
     */
    public static final List<FileUploadData> uploadQueue;
    public static final List<FileDownloadData> downloadQueue;
    public static final TaskExecutor taskExecutor;
    /**
     * One monitor guards both queues, so an upload change and a download change never run at the
     * same time.
     */
    public static final Object lock;
    static {
        FileLoader fileLoader = new FileLoader();
        INSTANCE = fileLoader;
        uploadQueue = new ArrayList();
        downloadQueue = new ArrayList();
        taskExecutor = new TaskExecutor();
        lock = new Object();
    }

    /**
     * Builds a record from the caller's url, savePath, flags and listener and leaves the other
     * fields to the record's own defaults. It then enqueues the record and returns the same
     * object, so the caller can later pass it to removeDownload.
     */
    public final FileDownloadData createDownload(String url, String savePath, boolean progressCallback, boolean callbackInThread, DownloadListener downloadListener) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(savePath, "savePath");
        FileDownloadData fileDownloadData = new FileDownloadData(0L, url, savePath, 0, 0, 0, null, progressCallback, callbackInThread, null, 0, false, null, downloadListener, 7801, null);
        enqueueDownload(fileDownloadData);
        return fileDownloadData;
    }

    /**
     * Bits 4, 8 and 16 of mask reset progressCallback, callbackInThread and the listener; url and savePath always come from the
     * caller. For example, mask = 24 makes callbackInThread false and the listener null but keeps progressCallback.
     */
    public static FileDownloadData createDownload$default(FileLoader fileLoader, String url, String savePath, boolean progressCallback, boolean callbackInThread, DownloadListener downloadListener, int mask, Object handler) {
        if ((mask & 4) != 0) {
            progressCallback = false;
        }
        if ((mask & 8) != 0) {
            callbackInThread = false;
        }
        if ((mask & 16) != 0) {
            downloadListener = null;
        }
        return fileLoader.createDownload(url, savePath, progressCallback, callbackInThread, downloadListener);
    }

    public final void enqueueDownload(FileDownloadData fileDownloadData) {
        Intrinsics.checkNotNullParameter(fileDownloadData, "data");
        synchronized (lock) {
            downloadQueue.add(fileDownloadData);
        }
        // The list add comes first, so the item is already listed before a worker can start on it;
        // submission happens after the lock is released, so the executor call never holds it.
        taskExecutor.enqueueDownload(fileDownloadData);
    }
    public final FileLoaderConfig getConfig() {
        FileLoaderConfig fileLoaderConfig = config;
        if (fileLoaderConfig != null) {
            return fileLoaderConfig;
        }
        // This Kotlin intrinsic throws, so the null return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("fileLoaderConfig");
        return null;
    }

    public final String getConfigValue(String key) {
        return getConfig().getValue(key);
    }

    public final OkHttpClient getClient() {
        // Returns null until init has run.
        return client;
    }

    public final void init(OkHttpClient okHttpClient, FileLoaderConfig fileLoaderConfig) {
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(fileLoaderConfig, "config");
        client = okHttpClient;
        setConfig(fileLoaderConfig);
    }
    public final boolean hasConfigKey(String key) {
        return getConfig().hasKey(key);
    }

    public final void removeDownload(FileDownloadData fileDownloadData) {
        Intrinsics.checkNotNullParameter(fileDownloadData, "data");
        synchronized (lock) {
            // List.remove removes the first element equal to the argument; if none matches, the
            // list is unchanged and no error is raised.
            downloadQueue.remove(fileDownloadData);
        }
    }

    public final void removeUpload(FileUploadData fileUploadData) {
        Intrinsics.checkNotNullParameter(fileUploadData, "data");
        synchronized (lock) {
            uploadQueue.remove(fileUploadData);
        }
    }
    public final void setConfig(FileLoaderConfig fileLoaderConfig) {
        Intrinsics.checkNotNullParameter(fileLoaderConfig, "<set-?>");
        config = fileLoaderConfig;
    }

    public final FileUploadData createUpload(String localPath, FileUploadListener fileUploadListener) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        // Only localPath and the listener come from the caller, and the record's remaining fields
        // take their defaults. The new record is queued before it is returned.
        FileUploadData fileUploadData = new FileUploadData(0L, localPath, null, 0, 0, 0, null, null, false, false, null, null, fileUploadListener, false, null, 28669, null);
        enqueueUpload(fileUploadData);
        return fileUploadData;
    }

    public final void enqueueUpload(FileUploadData fileUploadData) {
        Intrinsics.checkNotNullParameter(fileUploadData, "data");
        synchronized (lock) {
            uploadQueue.add(fileUploadData);
        }
        taskExecutor.enqueueUpload(fileUploadData);
    }
}
