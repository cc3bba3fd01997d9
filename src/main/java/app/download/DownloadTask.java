/*
 * Downloads one file over HTTP on its own thread and reports lifecycle events to the listener held
 * in the download data. downloadFile signals start, streams the response body into savePath plus
 * ".temp" in chunks and reports rising percentages. On success it renames the temp file and
 * signals completion; a non-success response or an exception signals failure, and a set destroy
 * flag signals cancel. Each notify method runs its dispatch method inline or on another executor,
 * per callbackInThread. Each dispatch method updates the data's status before calling the
 * listener.
 */
package app.download;

import cn.com.dranelix.fileloader.download.FileDownloadData;

import app.fileloader.FileLoader;
import app.stream.OctetStreamThread;

import appcontext.AppContextHolder;

import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;
import com.dorrolia.baseutil.thread.ThreadHelper;

import text.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;

import kotlin.collections.MapsKt;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadTask extends OctetStreamThread {
    public static final Companion companion = new Companion();
    /**
     * Shared by every method: it supplies the url, save path, buffer length and flags, holds the
     * listener, and receives status and progress updates.
     */
    public final FileDownloadData downloadData;

    public static final class Companion {
        public Companion() {
        }
    }

    public DownloadTask(FileDownloadData fileDownloadData) {
        super(fileDownloadData.getId());
        this.downloadData = fileDownloadData;
    }

    @Override
    public void run() {
        FMLog.INSTANCE.debug("FileDownloadTask", "run " + downloadData);
        downloadFile();
    }

    public final void downloadFile() {
        notifyStart();
        // Bytes go to a sibling ".temp" file first, so savePath is only written by the final
        // rename; a leftover temp file from an earlier run is deleted.
        File file = new File(downloadData.getSavePath() + ".temp");
        if (file.exists()) {
            file.delete();
        }
        Response response = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            // Missing parent directories are created here, otherwise opening the output stream
            // would throw and end in failure.
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            Request request = new Request.Builder().url(downloadData.getUrl()).build();
            FileLoader fileLoader = FileLoader.INSTANCE;
            OkHttpClient client = fileLoader.getClient();
            Call call;
            // With no client the response stays null, and the success check below routes to
            // notifyFailed.
            if (client == null || (call = client.newCall(request)) == null) {
                response = null;
            } else {
                response = call.execute();
            }
            FMLog.INSTANCE.info("FileDownloadTask", "downloadFile isSuccessful=" + (response != null ? Boolean.valueOf(response.isSuccessful()) : null));
            // Continues only for a non-null response whose isSuccessful is true, that is a 2xx
            // status in OkHttp; any other status falls through to notifyFailed.
            if ((response == null || !response.isSuccessful() ? 0 : 1) != 0) {
                // A missing or unparsable Content-Length falls back to -1, and progress is then not reported.
                long contentLength = StringUtils.parseLongOrDefault(response.header("Content-Length", "-1"), -1L);
                // With a null body, inputStream stays null and every read yields 0, so an empty
                // file is written, renamed and reported complete.
                ResponseBody body = response.body();
                if (body != null) {
                    inputStream = body.byteStream();
                }
                outputStream = new FileOutputStream(file);
                if (AppContextHolder.INSTANCE.isDebug()) {
                    fileLoader.getConfig().checkDebug();
                }
                // The buffer size comes from the download data and bounds how many bytes each read
                // and write moves.
                byte[] buffer = new byte[downloadData.getBuffLen()];
                int read = inputStream == null ? 0 : inputStream.read(buffer);
                int readProg = 0;
                long totalRead = 0;
                // Copies until the stream ends; a destroyed task stops with a cancel callback.
                while (read > 0) {
                    outputStream.write(buffer, 0, read);
                    // Progress is computed only when requested and when the length is known.
                    // Example: with contentLength 2000 and reads of 512, 512, 512 and 464 bytes,
                    // totalRead is 512, 1024, 1536 and 2000, giving progress 25, 51, 76 and 100.
                    // Multiplying by 100 before dividing keeps the integer result exact enough,
                    // and the long arithmetic avoids overflow on large files.
                    if (downloadData.getProgressCallback() && contentLength > 0) {
                        totalRead += (long) read;
                        int progress = (int) ((100 * totalRead) / contentLength);
                        if (AppContextHolder.INSTANCE.isDebug()) {
                            FileLoader.INSTANCE.getConfig().checkDebug();
                        }
                        FMLog.INSTANCE.debugIfEnabled("FileDownloadTask", "downloadFile progress totalRead=" + totalRead + ", readProg=" + progress);
                        // Only a higher percentage is sent, so chunks that leave the integer
                        // percentage unchanged produce no callback.
                        if (progress > readProg) {
                            notifyProgress(progress);
                            readProg = progress;
                        }
                    }
                    read = inputStream == null ? 0 : inputStream.read(buffer);
                    // The flag is checked after each read, before that chunk is written. On cancel
                    // the temp file is neither renamed nor deleted, and the finally block still
                    // closes the streams and removes the task.
                    if (downloadData.getDestroy()) {
                        // toMap hands listeners a copy of the extra parameters rather than the
                        // live map.
                        notifyCancel(MapsKt.toMap(downloadData.getExtParam()));
                        return;
                    }
                }
                file.renameTo(new File(downloadData.getSavePath()));
                notifyComplete(MapsKt.toMap(downloadData.getExtParam()));
                return;
            }
            notifyFailed();
        } catch (Exception exc) {
            notifyFailed();
            FMLog.INSTANCE.error("FileDownloadTask", "downloadFile exception", exc);
        } finally {
            if (response != null) {
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        body.close();
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
            downloadData.destroy();
            FileLoader.INSTANCE.removeDownload(downloadData);
        }
    }

    /**
     * All notify methods share this shape: log, wrap the matching static dispatch in a Runnable,
     * and run it inline when callbackInThread is set, which holds up the next read until the
     * listener returns. Otherwise start goes through ThreadHelper.run, while the other events are
     * posted to FMTaskExecutor.
     */
    public final void notifyStart() {
        FMLog.INSTANCE.debug("FileDownloadTask", "loadStart:" + downloadData.getUrl());
        final DownloadTask task = this;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                task.dispatchStart(task);
            }
        };
        if (downloadData.getCallbackInThread()) {
            runnable.run();
        } else {
            ThreadHelper.run(runnable);
        }
    }

    public final void notifyCancel(final Map<String, ? extends Object> map) {
        FMLog.INSTANCE.error("FileDownloadTask", "loadCancel: " + downloadData.getUrl());
        final DownloadTask task = this;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                task.dispatchCancel(task, map);
            }
        };
        if (downloadData.getCallbackInThread()) {
            runnable.run();
        } else {
            FMTaskExecutor.Companion.getInstanceLazy().post(runnable);
        }
    }

    public final void notifyComplete(final Map<String, ? extends Object> map) {
        FMLog.INSTANCE.debug("FileDownloadTask", "loadComplete: " + downloadData.getUrl());
        final DownloadTask task = this;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                task.dispatchComplete(task, map);
            }
        };
        if (downloadData.getCallbackInThread()) {
            runnable.run();
        } else {
            FMTaskExecutor.Companion.getInstanceLazy().post(runnable);
        }
    }

    public final void notifyFailed() {
        FMLog.INSTANCE.error("FileDownloadTask", "loadFailed: " + downloadData.getUrl());
        final DownloadTask task = this;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                task.dispatchFailed(task);
            }
        };
        if (downloadData.getCallbackInThread()) {
            runnable.run();
        } else {
            FMTaskExecutor.Companion.getInstanceLazy().post(runnable);
        }
    }

    public final void notifyProgress(final int progress) {
        FMLog fmLog = FMLog.INSTANCE;
        String url = downloadData.getUrl();
        fmLog.debug("FileDownloadTask", "progressUpdate: " + url + ", " + progress);
        final DownloadTask task = this;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                task.dispatchProgress(task, progress);
            }
        };
        if (downloadData.getCallbackInThread()) {
            runnable.run();
        } else {
            FMTaskExecutor.Companion.getInstanceLazy().post(runnable);
        }
    }

    /**
     * Every dispatch method writes a status code to the data before it looks up the listener, so
     * the status changes even when no listener is set; start writes 1.
     */
    public static final void dispatchStart(DownloadTask downloadTask) {
        downloadTask.downloadData.updateStatus(1);
        DownloadListener listener = downloadTask.downloadData.getListener();
        if (listener == null) {
            return;
        }
        listener.onStart(downloadTask.downloadData);
    }

    /**
     * Writes status 5, re-reads the listener for each call, and invokes the basic cancel callback
     * before the extra-map one.
     */
    public static final void dispatchCancel(DownloadTask downloadTask, Map map) {
        downloadTask.downloadData.updateStatus(5);
        DownloadListener listener = downloadTask.downloadData.getListener();
        if (listener != null) {
            listener.onCancelBasic(downloadTask.downloadData, downloadTask.downloadData.getUrl(), downloadTask.downloadData.getSavePath());
        }
        DownloadListener listener2 = downloadTask.downloadData.getListener();
        if (listener2 == null) {
            return;
        }
        listener2.onCancelWithExtra(downloadTask.downloadData, downloadTask.downloadData.getUrl(), downloadTask.downloadData.getSavePath(), map);
    }

    /**
     * Writes status 4 and uses the same two-call order as cancel, with the map copied in
     * downloadFile.
     */
    public static final void dispatchComplete(DownloadTask downloadTask, Map map) {
        downloadTask.downloadData.updateStatus(4);
        DownloadListener listener = downloadTask.downloadData.getListener();
        if (listener != null) {
            listener.onCompleteBasic(downloadTask.downloadData, downloadTask.downloadData.getUrl(), downloadTask.downloadData.getSavePath());
        }
        DownloadListener listener2 = downloadTask.downloadData.getListener();
        if (listener2 == null) {
            return;
        }
        listener2.onCompleteWithExtra(downloadTask.downloadData, downloadTask.downloadData.getUrl(), downloadTask.downloadData.getSavePath(), map);
    }

    /**
     * Failure always passes code 0; here the extra map is copied at dispatch time, not when the
     * event is raised.
     */
    public static final void dispatchFailed(DownloadTask downloadTask) {
        downloadTask.downloadData.updateStatus(2);
        DownloadListener listener = downloadTask.downloadData.getListener();
        if (listener != null) {
            listener.onFailed(downloadTask.downloadData, 0);
        }
        DownloadListener listener2 = downloadTask.downloadData.getListener();
        if (listener2 == null) {
            return;
        }
        listener2.onFailedWithExtra(downloadTask.downloadData, 0, MapsKt.toMap(downloadTask.downloadData.getExtParam()));
    }

    /**
     * Writes status 3 and stores the percentage on the data before the listener is called.
     */
    public static final void dispatchProgress(DownloadTask downloadTask, int progress) {
        downloadTask.downloadData.updateStatus(3);
        downloadTask.downloadData.updateProgress(progress);
        DownloadListener listener = downloadTask.downloadData.getListener();
        if (listener == null) {
            return;
        }
        listener.onProgress(downloadTask.downloadData, progress);
    }
}
