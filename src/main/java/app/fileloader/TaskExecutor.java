/*
 * Runs transfer tasks on a fixed pool of MAX_LOADING_SIZE worker threads, created once in the
 * constructor. enqueueDownload and enqueueUpload wrap a transfer record in a DownloadTask or a
 * FileUploadTask and pass it through execute to the pool. At most ten transfers therefore run at
 * once, and later ones wait in the pool's queue until a worker frees up.
 */
package app.fileloader;

import cn.com.dranelix.fileloader.download.FileDownloadData;
import cn.com.dranelix.fileloader.uploader.FileUploadData;

import app.download.DownloadTask;
import app.stream.OctetStreamThread;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import upload.FileUploadTask;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final int MAX_LOADING_SIZE = 10;
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    public final Executor executor;

    public TaskExecutor() {
        ExecutorService executorNewFixedThreadPool = Executors.newFixedThreadPool(MAX_LOADING_SIZE);
        Intrinsics.checkNotNullExpressionValue(executorNewFixedThreadPool, "newFixedThreadPool(MAX_LOADING_SIZE)");
        this.executor = executorNewFixedThreadPool;
    }

    public final void execute(OctetStreamThread octetStreamThread) {
        // The pool calls run on one of its workers instead of the caller starting a separate
        // thread for each task.
        this.executor.execute(octetStreamThread);
    }

    public final void enqueueDownload(FileDownloadData fileDownloadData) {
        Intrinsics.checkNotNullParameter(fileDownloadData, "data");
        execute(new DownloadTask(fileDownloadData));
    }

    public final void enqueueUpload(FileUploadData fileUploadData) {
        Intrinsics.checkNotNullParameter(fileUploadData, "data");
        execute(new FileUploadTask(fileUploadData));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
